/*
 * Holds up to five optional size variants of one media item, each mapped from its JSON key (for
 * example "blog-list" to blogList), and any of them may be null.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sizes(
    @Json(name = "thumbnail")
    val thumbnail: MediaSizeDetail?,
    @Json(name = "medium")
    val medium: MediaSizeDetail?,
    @Json(name = "medium_large")
    val mediumLarge: MediaSizeDetail?,
    @Json(name = "blog-list")
    val blogList: MediaSizeDetail?,
    @Json(name = "full")
    val full: MediaSizeDetail?
)
