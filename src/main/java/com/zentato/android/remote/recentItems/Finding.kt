/*
 * Holds one finding id, its confidence and whether it is required, handled by FindingJsonAdapter.
 */
package com.zentato.android.remote.recentItems

import app.reflect.g_2
import app.reflect.i_2

@i_2(generateAdapter = true)
data class Finding(
    @g_2(name = "required")
    val required: Boolean,
    @g_2(name = "findingId")
    val findingId: Int,
    @g_2(name = "confidence")
    val confidence: Float
)
