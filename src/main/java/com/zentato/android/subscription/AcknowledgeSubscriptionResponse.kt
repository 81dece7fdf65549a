/*
 * Models the reply to a subscription acknowledgement: a success flag, a message and an optional
 * entitlement list, each with a default. The companion hands out one shared adapter, built on
 * first use.
 */
package com.zentato.android.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zentato.android.remote.subscriptions.Entitlement
import com.zentato.android.util.EnumListJsonAdapter

@JsonClass(generateAdapter = true)
data class AcknowledgeSubscriptionResponse(
    @Json val succeeded: Boolean = false,
    @Json val message: String = "",
    @Json val entitlements: List<Entitlement>? = null
) {
    companion object {
        // Entitlement lists are read through the enum list adapter.
        private object AdapterInitializer : () -> JsonAdapter<AcknowledgeSubscriptionResponse> {
            /**
             * Registering an adapter for the exact List<Entitlement> type makes lookups of that
             * type through this Moshi return the enum list adapter.
             */
            override fun invoke(): JsonAdapter<AcknowledgeSubscriptionResponse> =
                Moshi.Builder()
                    .add(
                        Types.newParameterizedType(List::class.java, Entitlement::class.java),
                        EnumListJsonAdapter(Entitlement::class.java)
                    )
                    .build()
                    .adapter(AcknowledgeSubscriptionResponse::class.java)
        }

        @JvmStatic
        val adapter: JsonAdapter<AcknowledgeSubscriptionResponse> get() = lazyAdapter.value

        /**
         * lazy runs AdapterInitializer once, on the first read of adapter; later reads return the
         * same instance.
         */
        private val lazyAdapter: Lazy<JsonAdapter<AcknowledgeSubscriptionResponse>> =
            lazy(AdapterInitializer)
    }
}
