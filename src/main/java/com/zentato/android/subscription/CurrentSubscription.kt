/*
 * Holds one subscription record decoded from JSON, with the keys start, end, products and
 * next-bill mapped onto fields; every field is nullable, so an absent key leaves null.
 */
package com.zentato.android.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class CurrentSubscription(
    @Json(name = "start") val subscriptionStartDate: Date?,
    @Json(name = "end") val subscriptionEndDate: Date?,
    @Json(name = "products") val products: List<Products>?,
    @Json(name = "next-bill") val renewData: SubscriptionRenewData?,
    val provider: String?,
    val status: String?
)
