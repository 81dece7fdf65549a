/*
 * Holds one image's metadata as eleven text properties read from snake_case JSON keys. Each
 * property defaults to an empty string when its key is absent.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only caption is nullable, so a JSON null is kept for it, while every other property needs a real
 * string.
 */
@JsonClass(generateAdapter = true)
data class ImageMeta(

    @Json(name = "aperture")
    val aperture: String = "",

    @Json(name = "copyright")
    val copyright: String = "",

    @Json(name = "orientation")
    val orientation: String = "",

    @Json(name = "focal_length")
    val focalLength: String = "",

    @Json(name = "iso")
    val iso: String = "",

    @Json(name = "caption")
    val caption: String? = "",

    @Json(name = "created_timestamp")
    val createdTimestamp: String = "",

    @Json(name = "credit")
    val credit: String = "",

    @Json(name = "camera")
    val camera: String = "",

    @Json(name = "title")
    val title: String = "",

    @Json(name = "shutter_speed")
    val shutterSpeed: String = ""
)
