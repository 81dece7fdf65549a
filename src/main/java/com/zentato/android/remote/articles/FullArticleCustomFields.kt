/*
 * Holds an article's custom fields. Every field has a default, so any of them may be missing, and
 * image_carousel accepts a boolean in place of its array as an empty list.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FullArticleCustomFields(
        @Json(name = "read_or_view_time")
        val read_or_view_time: String = "",
        @Json(name = "block_content")
        val block_content: List<ArticleTextBlock> = emptyList(),
        @FalseAsEmptyList
        @Json(name = "image_carousel")
        val image_carousel: List<ImageCarouselItem>? = emptyList(),
        @Json(name = "guest_post_details")
        val guest_post_details: String? = "")
