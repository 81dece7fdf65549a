/*
 * Converts a subscription into a flat display record, starting either from a CurrentSubscription
 * or from a billing Purchase paired with its SkuDetails. Each factory fills the same fields,
 * chooses a renew-or-expire date and decides whether the manage link shows, using View visibility
 * constants.
 */
package app.display.subscription

import android.content.Context
import android.view.View
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.zentato.android.R
import com.zentato.android.subscription.CurrentSubscription
import java.util.Calendar
import java.util.Date

data class DisplaySubscription(
    val productId: String,
    var title: String,
    val provider: String,
    val status: String,
    val renewExpireDate: Date,
    val rank: Int?,
    val manageLinkVisibility: Int,
    val isAddon: Boolean,

    )  {
    companion object {
        /**
         * Maps a known SKU to a fixed number and any other SKU to -1. fromPurchase stores this
         * value as rank.
         */
        private fun manageLinkVisibilityForSku(sku: String) = when (sku) {
            "com.logicalimages.zentato.core.1month" -> 20
            "com.logicalimages.zentato.core.12month" -> 40
            "com.logicalimages.zentato.elite.1month" -> 70
            "com.logicalimages.zentato.elite.12month" -> 80
            else -> -1
        }

        fun fromCurrentSubscription(current: CurrentSubscription): DisplaySubscription {
            // An Active subscription uses its renewal date and any other status uses its end date.
            // A missing date falls back to the current time.
            val date: Date = current.run {
                when (status) {
                    "Active" -> renewData?.date
                    else -> subscriptionEndDate
                }
                ?: Date()
            }

            // Only the first product is read. Absent strings become empty, an absent rank becomes
            // -1, and isAddon is true when the SKU ends in "Addon", ignoring case.
            return DisplaySubscription(
                productId = current.products?.firstOrNull()?.sku ?: "",
                title = current.products?.firstOrNull()?.name ?: "",
                provider = current.provider ?: "",
                status = current.status ?: "",
                renewExpireDate = date,
                rank = current.products?.firstOrNull()?.rank ?: -1,
                manageLinkVisibility = when (current.provider == "play-store") {
                    true -> View.VISIBLE
                    else -> View.GONE
                },
                isAddon = current.products?.firstOrNull()?.sku?.endsWith("Addon", ignoreCase = true) ?: false
            )
        }

        fun fromPurchase(purchaseDetails: Pair<Purchase, SkuDetails>, context: Context): DisplaySubscription =
                purchaseDetails.run {
            val sku = second.sku
            // "core" is tested before "elite". A SKU containing neither uses the store title.
            val nicelabel = when {
                sku.contains("core") -> context.getString(R.string.product_core)
                sku.contains("elite") -> context.getString(R.string.product_elite)
                else -> second.title
            }
            // Adds one period to the purchase time, so a P1M purchase at time T gives T plus one
            // calendar month. Any other period leaves the purchase time unchanged.
            val date = Calendar.getInstance().run {
                timeInMillis = first.purchaseTime
                when (second.subscriptionPeriod) {
                    "P1M" -> add(Calendar.MONTH, 1)
                    "P1Y" -> add(Calendar.YEAR, 1)
                }
                time
            }

            // Status follows isAutoRenewing. The provider is always play-store, so the manage link
            // is always visible.
            DisplaySubscription(
                productId = sku,
                title = nicelabel,
                provider = "play-store",
                status = if (first.isAutoRenewing) "Active" else "Pending Cancel",
                renewExpireDate = date,
                rank = manageLinkVisibilityForSku(sku),
                manageLinkVisibility = View.VISIBLE,
                isAddon = sku.endsWith("Addon", ignoreCase = true)
            )
        }
    }
}
