/*
 * Groups the products into base and addons lists, both required. Each read of adapter builds a
 * fresh Moshi and adapter.
 */
package com.zentato.android.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
data class AvailableProducts(
    @Json(name = "base") val base: List<AvailableProduct>,
    @Json(name = "addons") val addons: List<AvailableProduct>
) {
    companion object {
        val adapter: JsonAdapter<AvailableProducts>
            get() = Moshi.Builder().build().adapter(AvailableProducts::class.java)
    }
}
