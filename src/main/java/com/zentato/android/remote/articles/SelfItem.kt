/*
 * A single link holding an href, which defaults to empty.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelfItem(
    @param:Json(name = "href")
    val href: String = "",
)
