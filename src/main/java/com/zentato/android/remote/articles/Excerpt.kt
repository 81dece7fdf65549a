/*
 * Holds an excerpt's rendered text and protected flag, each with a default when absent from JSON.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Excerpt(
    @Json(name = "rendered")
    val excerptText: String = "",
    @Json(name = "protected")
    val `protected`: Boolean = false
)
