/*
 * Holds text and an acf_fc_layout tag, each empty when missing from JSON.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlockContentItem(
    @Json(name = "text")
    val text: String = "",
    @Json(name = "acf_fc_layout")
    val acfFcLayout: String = ""
)
