/*
 * Turns billing SkuDetails into display strings for the trial length and the recurring price. Both
 * functions parse ISO-8601 period codes with java.time.Period.
 */
package com.zentato.android.subscription

import android.content.Context
import com.android.billingclient.api.SkuDetails
import com.zentato.android.R
import java.time.Period
import java.time.format.DateTimeParseException

abstract class SubscriptionPriceFormatter
{
    internal companion object
    {
        fun formatTrialPeriod(
            context: Context,
            skuDetails: SkuDetails,
        ): String
        {
            // Only the days component is read. "P1W" parses to 7 days, but "P1M" gives 0 days and
            // so returns an empty string.
            val days = try
            {
                Period.parse(skuDetails.freeTrialPeriod).days
            }
            catch (e: DateTimeParseException)
            {
                // An unparseable trial period counts as no trial, so the function returns an empty
                // string.
                0
            }

            return if (days > 0)
            {
                context.resources.getString(R.string.label_product_trial_period, days)
            }
            else
            {
                ""
            }
        }

        @JvmStatic
        fun formatPrice(context: Context, skuDetails: SkuDetails): String
        {
            // This parse is not caught, so a malformed period throws DateTimeParseException.
            // "P12M" has 0 years and gets the monthly label, while "P1Y" gets the yearly one.
            val is_per_year = Period.parse(skuDetails.subscriptionPeriod).years > 0
            return if (is_per_year)
            {
                context.resources.getString(R.string.price_per_year, skuDetails.price)
            }
            else
            {
                context.resources.getString(R.string.price_per_month, skuDetails.price)
            }
        }
    }
}
