/*
 * Subscription status record in which every field has a default, so a key missing from the JSON
 * falls back to false, -1 or the placeholder sku.
 */
package com.zentato.android.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleSubscriptionResponse(
    @Json(name = "active") val active: Boolean = false,
    @Json(name = "addon") val addon: Boolean = false,
    @Json(name = "priceId") val priceId: Int = -1,
    @Json(name = "renewable") val renewable: Boolean = false,
    @Json(name = "sku") val sku: String = "No sku"
)
