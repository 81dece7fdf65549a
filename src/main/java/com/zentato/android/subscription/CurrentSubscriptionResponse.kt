/*
 * Top-level subscription response holding the list under the subscriptions key, with a factory for
 * its JSON adapter.
 */
package com.zentato.android.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date

@JsonClass(generateAdapter = true)
class CurrentSubscriptionResponse(
    @Json(name = "subscriptions") val subscriptionInfo: List<CurrentSubscription>?
) {

    companion object {
        /**
         * Each call builds a new Moshi that parses Date values as RFC 3339 strings, which the
         * start and end fields of each subscription need.
         */
        fun createAdapter(): JsonAdapter<CurrentSubscriptionResponse> {
            return Moshi.Builder()
                .add(Date::class.java, Rfc3339DateJsonAdapter()).build()
                .adapter(CurrentSubscriptionResponse::class.java)
        }
    }
}
