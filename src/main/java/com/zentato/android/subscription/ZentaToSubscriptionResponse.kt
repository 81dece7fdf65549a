/*
 * Wraps the list of subscription products found under the "googleProducts" key.
 */
package com.zentato.android.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ZentaToSubscriptionResponse(
    @Json(name = "googleProducts") val subs: List<ZentaToSubscriptionInfo>
) {
    companion object
}
