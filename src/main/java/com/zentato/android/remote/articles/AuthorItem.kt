/*
 * Holds a link target and an embeddable flag, each defaulted when JSON omits it.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorItem(
    @Json(name = "href")
    val href: String = "",
    @Json(name = "embeddable")
    val embeddable: Boolean = false
)
