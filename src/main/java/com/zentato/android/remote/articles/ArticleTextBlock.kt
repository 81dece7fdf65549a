/*
 * Holds one layout-tagged text block from JSON, with each field defaulting to empty.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleTextBlock(
    @Json(name = "acf_fc_layout") val acfFcLayout: String = "",
    @Json(name = "text") val text: String = ""
)
