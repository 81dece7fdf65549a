/*
 * Rendered text plus a protected flag read from JSON; absent keys default to empty and false.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Content(
    @param:Json(name = "rendered")
    val rendered: String = "",
    @param:Json(name = "protected")
    val protected: Boolean = false
)
