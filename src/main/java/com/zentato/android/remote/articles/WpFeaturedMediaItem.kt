/*
 * Holds one featured media entry decoded from JSON, with each property bound to its snake_case key
 * by @Json; WpLinks lists these under "wp:featuredmedia".
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All properties are nullable, but caption, title and mediaDetails have no defaults, so code that
 * constructs one must pass them, even as null.
 */
@JsonClass(generateAdapter = true)
data class WpFeaturedMediaItem(

    @Json(name = "date")
    val date: String? = "",

    @Json(name = "author")
    val author: Int? = 0,

    @Json(name = "link")
    val link: String? = "",

    @Json(name = "caption")
    val caption: Caption?,

    @Json(name = "type")
    val type: String? = "",

    @Json(name = "title")
    val title: Title?,

    @Json(name = "media_details")
    val mediaDetails: MediaDetails?,

    @Json(name = "source_url")
    val sourceUrl: String? = "",

    @Json(name = "alt_text")
    val altText: String? = "",

    @Json(name = "media_type")
    val mediaType: String? = "",

    @Json(name = "mime_type")
    val mimeType: String? = "",

    @Json(name = "id")
    val id: Int? = 0,

    @Json(name = "slug")
    val slug: String? = ""
)
