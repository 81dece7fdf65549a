/*
 * Fills one subscription row's data-binding variables from a SkuDetails. The billing period
 * decides the title text and which of the title and subtitle views is visible. Matching words in
 * the SKU decide the plan name and renewal text, with the store's own description and title as the
 * fallback.
 */
package app.subscription

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.SkuDetails
import com.zentato.android.R

class SubscriptionViewHolder(val binding: NewSubscriptionItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(skuDetails: SkuDetails) {

        binding.skuDetails = skuDetails
        // The accessibility description is built from the store title of the SKU.
        binding.description = binding.root.context.resources.getString(
            R.string.select_subscription_accessibility_id,
            skuDetails.title
        )
        // "P1Y" is the ISO 8601 one-year period. Only an exact match counts as annual, so any
        // other period, such as "P1M", gets the text promoting annual plans instead.
        if (skuDetails.subscriptionPeriod == "P1Y") {
            binding.title = binding.root.context.resources.getString(
                R.string.billed_annually_at,
                skuDetails.price
            )
            binding.subtitleView.visibility = View.VISIBLE
            binding.titleView.visibility = View.GONE
        } else {
            binding.title =
                binding.root.context.resources.getString(R.string.save_with_annual_plans)
            binding.subtitleView.visibility = View.GONE
            binding.titleView.visibility = View.VISIBLE
        }
        when {
            // Matching ignores case, and "core" is checked before "elite", so a SKU containing
            // both words gets the core texts.
            skuDetails.sku.contains("core", true) -> {
                binding.planName =
                    binding.root.context.resources.getString(R.string.description_billing_product_core)
                binding.renewalPeriod =
                    binding.root.context.resources.getString(R.string.product_core)
            }
            skuDetails.sku.contains("elite", true) -> {
                binding.planName =
                    binding.root.context.resources.getString(R.string.description_billing_product_elite)
                binding.renewalPeriod =
                    binding.root.context.resources.getString(R.string.product_elite)
            }
            else -> {
                // A SKU with neither word shows the store's own description and title.
                binding.planName = skuDetails.description
                binding.renewalPeriod = skuDetails.title
            }
        }
    }
}
