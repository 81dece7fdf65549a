/*
 * Holds one href string, defaulting to empty when JSON omits it.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectionItem(
    @Json(name = "href")
    val href: String = ""
)
