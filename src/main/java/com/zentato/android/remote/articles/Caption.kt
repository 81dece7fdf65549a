/*
 * Wraps one rendered string from JSON, empty when the key is missing.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Caption(
    @Json(name = "rendered")
    val rendered: String = ""
)
