/*
 * Read-or-view time string and a list of ArticleTextBlock items; absent keys default to an empty
 * string and an empty list.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomFields(
    @param:Json(name = "read_or_view_time")
    val read_or_view_time: String = "",
    @param:Json(name = "block_content")
    val block_content: List<ArticleTextBlock> = emptyList()
)
