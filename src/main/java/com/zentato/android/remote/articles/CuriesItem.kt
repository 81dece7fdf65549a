/*
 * Templated flag, name and href read from JSON; each missing key defaults to false or an empty
 * string.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CuriesItem(
    @param:Json(name = "templated")
    val templated: Boolean = false,
    @param:Json(name = "name")
    val name: String = "",
    @param:Json(name = "href")
    val href: String = ""
)
