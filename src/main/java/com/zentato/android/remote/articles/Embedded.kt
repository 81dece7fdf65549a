/*
 * Featured media list under the JSON key wp:featuredmedia; may be null, with no default.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Embedded(
    @param:Json(name = "wp:featuredmedia")
    val wpFeaturedmedia: List<WpFeaturedMediaItem>?
)
