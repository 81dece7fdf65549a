/*
 * Holds one diagnosis id with its confidence, as read and written by DiagnosisJsonAdapter.
 */
package com.zentato.android.remote.recentItems

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Diagnosis(
    @Json(name = "diagnosisId")
    val diagnosisId: Int,
    @Json(name = "confidence")
    val confidence: Float
)
