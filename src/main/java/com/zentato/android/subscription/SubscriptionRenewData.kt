/*
 * Holds a renewal amount, currency and date; each may be null.
 */
package com.zentato.android.subscription

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class SubscriptionRenewData(val amount: Double?, val currency: String?, val date: Date?)
