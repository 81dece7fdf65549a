/*
 * Holds one term link: a taxonomy name, an href and an embeddable flag, each with a default.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class WpTermItem(
  @Json(name = "taxonomy") public val taxonomy: kotlin.String = "",
  @Json(name = "href") public val href: kotlin.String = "",
  @Json(name = "embeddable") public val embeddable: kotlin.Boolean = false,
)
