/*
 * Builds display rows for both the user's current subscription and purchasable products, mapping
 * either source into this one data class. Both factories share resolveName and resolveDescription,
 * which swap in localized strings for SKUs containing core or elite. Otherwise they fall back to
 * the given text, or to an empty string. Missing ranks become 0.
 */
package app.display.subscription

import android.content.Context
import com.android.billingclient.api.SkuDetails
import com.zentato.android.R
import com.zentato.android.subscription.AvailableProduct
import com.zentato.android.subscription.CurrentSubscription
import com.zentato.android.remote.subscriptions.Entitlement

/**
 * Display class for current subscription and available products
 */
data class DisplayProduct(
    val title: String,
    val description: String,
    val rank: Int,
    val skuDetails: SkuDetails?,
    val current: Boolean,
    val currentStatus: String,
    private val isAddon: Boolean,
    val entitlements: List<Entitlement>
) {

    companion object {
        fun fromCurrentSubscription(
            current: Pair<CurrentSubscription, SkuDetails?>,
            context: Context,
        ): DisplayProduct {
            // Only the first product is shown. A null product list throws
            // IllegalArgumentException, and an empty list makes first() throw
            // NoSuchElementException.
            val product = requireNotNull(current.first.products?.first())

            // The row is always marked current, and a null status becomes an empty string. The
            // description uses the paired SkuDetails when present. Here isAddon is true when the
            // SKU contains Addon anywhere, ignoring case.
            return DisplayProduct(
                title = resolveName(product.sku, product.name, context),
                description = resolveDescription(
                    product.sku,
                    current.second?.description,
                    context
                ),
                rank = product.rank ?: 0,
                skuDetails = current.second,
                current = true,
                currentStatus = current.first.status ?: "",
                isAddon = product.sku?.contains("Addon", ignoreCase = true) ?: false,
                entitlements = product.entitlements
            )
        }

        /**
         * An available product is never current and has an empty status. Here isAddon is true only
         * when the whole SKU equals Addon, ignoring case.
         */
        fun fromAvailableProduct(
            product: AvailableProduct,
            skuDetails: SkuDetails,
            context: Context
        ) = DisplayProduct(
            title = resolveName(product.sku, product.name, context),
            description = resolveDescription(product.sku, skuDetails.description, context),
            rank = product.rank ?: 0,
            skuDetails = skuDetails,
            current = false,
            currentStatus = "",
            isAddon = product.sku.equals("Addon", ignoreCase = true),
            entitlements = product.entitlements
        )

        /**
         * core is checked before elite, so a SKU containing both gets the core name. Both matches
         * are case-sensitive. Example: a SKU such as x_elite yields the elite string, while a null
         * SKU falls back to name, or to an empty string when name is null.
         */
        private fun resolveName(sku: String?, name: String?, context: Context): String = when {
            sku?.contains("core") == true -> context.getString(R.string.product_core)
            sku?.contains("elite") == true -> context.getString(R.string.product_elite)
            else -> name ?: ""
        }

        /**
         * Uses the same core-before-elite order as resolveName. The trailing elvis turns a null
         * fallback description into an empty string.
         */
        private fun resolveDescription(sku: String?, description: String?, context: Context): String =
            when {
                sku?.contains("core") == true -> context.getString(R.string.description_billing_product_core)
                sku?.contains("elite") == true -> context.getString(R.string.description_billing_product_elite)
                else -> description
            } ?: ""
    }
}
