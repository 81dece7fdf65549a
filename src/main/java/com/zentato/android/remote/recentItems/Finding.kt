/*
 * Holds one finding id, its confidence and whether it is required, handled by FindingJsonAdapter.
 */
package com.zentato.android.remote.recentItems

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Finding(
    @Json(name = "required")
    val required: Boolean,
    @Json(name = "findingId")
    val findingId: Int,
    @Json(name = "confidence")
    val confidence: Float
)
