/*
 * Holds one link target read from a JSON href field, empty when the key is absent.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AboutItem(@Json(name = "href") val href: String = "")
