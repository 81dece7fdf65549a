/*
 * Describes one purchasable product, with its SKU read from the google-sku key; every property has
 * a default except entitlements.
 */
package com.zentato.android.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zentato.android.remote.subscriptions.Entitlement

@JsonClass(generateAdapter = true)
data class AvailableProduct(
    val id: String? = "no id",
    @Json(name = "google-sku") val sku: String = "no sku",
    val name: String? = "no name",
    val description: String? = "no description",
    val type: String? = "no type",
    val rank: Int? = -1,
    val entitlements: List<Entitlement>
)
