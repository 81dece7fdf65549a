/*
 * Extension functions on TextView that turn a product's SKU details into price, renewal and
 * free-trial text. Each one leaves the text unchanged when the product has no SKU details. Periods
 * are read as ISO-8601 strings such as "P1M".
 */
package app.subscription2

import android.widget.TextView
import app.display.subscription.DisplayProduct
import com.zentato.android.R
import java.time.Period
import java.time.format.DateTimeParseException

/**
 * For "P1W3D" this finds "1W" and "3D". The year and month parts are not matched.
 */
private val weekDayPattern = Regex("\\d+[WD]")

fun TextView.setPriceText(displayProduct: DisplayProduct) {
    // Add sub period and per text
    displayProduct.skuDetails?.apply {
        text = try {
            // Period.equals compares years, months and days separately. So "P12M" does not equal
            // one year and shows the raw "price/period" form. A period that cannot be parsed also
            // falls back to that form.
            val duration = Period.parse(subscriptionPeriod)
            if (duration == Period.ofMonths(1)) {
                context.resources.getString(R.string.price_per_month, price)
            } else if (duration == Period.ofYears(1)) {
                context.resources.getString(R.string.price_per_year, price)
            } else {
                "$price/${subscriptionPeriod}"
            }
        } catch (e: DateTimeParseException) {
            "$price/${subscriptionPeriod}"
        }
    }
}

fun TextView.setRenewalText(displayProduct: DisplayProduct) {
    // Add sub period and per text
    displayProduct.skuDetails?.apply {
        text = try {
            // Only the exact strings "P1M" and "P1Y" get localized text, because these are raw
            // string comparisons.
            when (subscriptionPeriod) {
                "P1M" -> context.resources.getString(
                    R.string.subscription_renewal_monthly,
                    price
                )
                "P1Y" -> context.resources.getString(
                    R.string.subscription_renewal_annually,
                    price
                )
                else -> "Then subscription renews periodically $price/${subscriptionPeriod}"
            }
        } catch (e: DateTimeParseException) {
            "Then subscription renews periodically $price/${subscriptionPeriod}"
        }
    }
}

fun TextView.setFreeTrialText(displayProduct: DisplayProduct) {
    // Sum the week and day parts of the free trial period into days
    displayProduct.skuDetails?.apply {
        var freeDays = 0
        // For "P1W3D" the total is 7×1 + 3 = 10 days. A period with no week or day parts yields 0.
        weekDayPattern.findAll(freeTrialPeriod).forEach {
            val dayOrWeek = it.value.last().toString()
            // The regex guarantees that only digits remain once the trailing letter is dropped.
            val numberPart = it.value.dropLast(1).toInt()
            if (dayOrWeek == "W") freeDays += 7 * numberPart
            else if (dayOrWeek == "D") freeDays += numberPart
        }
        text =
            resources.getString(R.string.free_trial_details_day, freeDays)
    }
}
