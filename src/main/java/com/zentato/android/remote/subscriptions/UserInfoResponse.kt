/*
 * Holds a decoded user account record and hands out one Moshi adapter for it. The adapter is built
 * on the first getSerializer call and then shared by every later caller.
 */
package com.zentato.android.remote.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zentato.android.util.EnumListJsonAdapter

@JsonClass(generateAdapter = true)
data class UserInfoResponse(
    val id: String,
    val contract: Contract,
    val sponsor: Sponsor?,
    val entitlements: List<Entitlement>?,
    val roles: List<String>?,
    val contactInfo: ContactInfo?,
    val cmeProviderId: Int?,
    val referralUrl: String?,
    val excludeFromAnalytics: Boolean,
) {
    companion object {
        @JvmStatic
        fun getSerializer(): JsonAdapter<UserInfoResponse> = serializerLazy.value

        /**
         * Registers EnumListJsonAdapter for List<Entitlement>, so the entitlements field is read
         * through that adapter instead of Moshi's default list handling.
         */
        private val serializerLazy = lazy {
            Moshi.Builder()
                .add(
                    Types.newParameterizedType(List::class.java, Entitlement::class.java),
                    EnumListJsonAdapter(Entitlement::class.java)
                )
                .build()
                .adapter(UserInfoResponse::class.java)
        }
    }
}
