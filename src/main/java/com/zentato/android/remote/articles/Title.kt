/*
 * Holds an article's rendered title, empty when the key is missing (read and written by
 * TitleJsonAdapter).
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Title(
    @Json(name = "rendered")
    val renderedTitle: String = ""
)
