/*
 * Pairs a count with a link, which default to 0 and "" when they are absent from the JSON.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionHistoryItem(
    @Json(name = "count")
    val count: Int = 0,
    @Json(name = "href")
    val href: String = ""
)
