/*
 * Holds one product entry parsed from JSON. When a key is absent, every field except sku and
 * entitlements gets a placeholder default. An explicit JSON null still yields null.
 */
package com.zentato.android.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zentato.android.remote.subscriptions.Entitlement

@JsonClass(generateAdapter = true)
data class Products(
    val id: String? = "no id",
    @Json(name = "google-sku") val sku: String?,
    val name: String? = "no name",
    val description: String? = "no description",
    val type: String? = "no type",
    val rank: Int? = -1,
    val entitlements: List<Entitlement>
)
