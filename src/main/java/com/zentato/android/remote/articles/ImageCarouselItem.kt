/*
 * Declares the immutable value that one carousel image entry from JSON is read into, mapping each
 * property to its JSON key through @Json. Every property has a default, so an object that lacks
 * any key still builds an item, with empty strings or zero in the missing places.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter depends on these defaults through the Kotlin constructor's
 * default-argument mask.
 */
@JsonClass(generateAdapter = true)
data class ImageCarouselItem(
        @Json(name = "date")
        val date: String = "",
        @Json(name = "menu_order")
        val menuOrder: Int = 0,
        @Json(name = "author")
        val author: String = "",
        @Json(name = "link")
        val link: String = "",
        @Json(name = "alt")
        val alt: String = "",
        @Json(name = "icon")
        val icon: String = "",
        @Json(name = "description")
        val description: String = "", // Description of carousel item
        @Json(name = "caption")
        val caption: String = "", // Caption for carousel item
        @Json(name = "title")
        val title: String = "",
        @Json(name = "url")
        val url: String = "",
        @Json(name = "filename")
        val filename: String = "",
        @Json(name = "subtype")
        val subtype: String = "",
        @Json(name = "name")
        val name: String = "",
        @Json(name = "id")
        val id: Int = 0
)
