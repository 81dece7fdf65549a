/*
 * Describes one sized rendition of a media file, with its file, MIME type, dimensions, byte size
 * and source URL.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so JSON missing a key still yields an instance.
 */
@JsonClass(generateAdapter = true)
data class MediaSizeDetail(
    @param:Json(name = "file")
    val file: String = "",
    @param:Json(name = "mime_type")
    val mimeType: String = "",
    @param:Json(name = "width")
    val width: Int = 0,
    @param:Json(name = "filesize")
    val filesize: Int = 0,
    @param:Json(name = "source_url")
    val sourceUrl: String = "",
    @param:Json(name = "height")
    val height: Int = 0,
)
