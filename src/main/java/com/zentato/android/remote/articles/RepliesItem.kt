/*
 * A link entry holding an href and a flag for whether it is embeddable.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RepliesItem(
    @param:Json(name = "href")
    val href: String = "",
    @param:Json(name = "embeddable")
    val embeddable: Boolean = false,
)
