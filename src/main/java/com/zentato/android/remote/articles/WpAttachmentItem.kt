/*
 * Wraps one attachment link, which defaults to "" when it is absent.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WpAttachmentItem(
    @Json(name = "href")
    val href: String = ""
)
