/*
 * Describes one media file. The file name, width, height and filesize fall back to empty or zero,
 * but sizes and imageMeta have no defaults and must be supplied.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaDetails(

    @Json(name = "file")
    val file: String = "",

    @Json(name = "sizes")
    val sizes: Sizes?,

    @Json(name = "image_meta")
    val imageMeta: ImageMeta,

    @Json(name = "width")
    val width: Int = 0,

    @Json(name = "filesize")
    val filesize: Int = 0,

    @Json(name = "height")
    val height: Int = 0
)
