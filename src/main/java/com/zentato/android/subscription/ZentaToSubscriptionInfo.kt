/*
 * Holds one subscription product as read from JSON. Every field has a default, so a key missing
 * from the payload falls back to that value.
 */
package com.zentato.android.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZentaToSubscriptionInfo(
    @Json(name = "active") val active: Boolean = false,
    @Json(name = "addon") val addon: Boolean = false,
    @Json(name = "priceId") val priceId: Int = -1,
    @Json(name = "renewable") val renewable: Boolean = false,
    @Json(name = "sku") val sku: String = "No sku",
)
