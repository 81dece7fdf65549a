/*
 * Holds one diagnosis id with its confidence, as read and written by DiagnosisJsonAdapter.
 */
package com.zentato.android.remote.recentItems

import app.reflect.g_2
import app.reflect.i_2

@i_2(generateAdapter = true)
data class Diagnosis(
    @g_2(name = "diagnosisId")
    val diagnosisId: Int,
    @g_2(name = "confidence")
    val confidence: Float
)
