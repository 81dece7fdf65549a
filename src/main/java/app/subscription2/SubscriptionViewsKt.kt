/*
 * Data binding adapters that fill TextViews from a subscription's provider key: app-store,
 * play-store, institution or web-store. The label adapter shows its manage text for every provider
 * except play-store, while the renewal text and date adapters show only for play-store, so the two
 * groups split rows by provider. The icon and name adapters throw on an unknown provider.
 */
package app.subscription2

import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter

import app.display.subscription.DisplaySubscription
import app.ui.LocaleHelper

import com.zentato.android.R

import androidx.appcompat.content.res.AppCompatResources

import java.text.SimpleDateFormat

@BindingAdapter("providerLabel")
fun TextView.setProviderLabel(provider: String) {
    // Unknown providers fall back to an empty string here instead of throwing, unlike the icon and
    // name adapters.
    setText(
            when (provider) {
                "app-store" -> R.string.manage_ios_subscription_text
                "play-store" -> R.string.manage_my_subscription_text
                "institution" -> R.string.subscription_managed_by_institution
                "web-store" -> R.string.manage_website_subscription_text
                else -> R.string.empty_string
            }
    )

    // Note: display all subscription except play store subscription
    visibility = if (provider == "play-store") {
        View.GONE
    } else {
        View.VISIBLE
    }
}

@BindingAdapter("renewalText")
fun TextView.setRenewalText(subscription: DisplaySubscription) {
    setText(
            if (subscription.status == "Active") {
                R.string.google_subscription_renew_text
            } else {
                R.string.google_subscription_expires_text
            }
    )
    visibility = if (subscription.provider == "play-store") {
        View.VISIBLE
    } else {
        View.GONE
    }
}

@BindingAdapter("renewalDate")
fun TextView.setRenewalDate(subscription: DisplaySubscription) {
    val locale = LocaleHelper.getLocale(context)
    // The pattern gives the full month name in the app's locale, a two-digit day, a comma, two
    // spaces, then the year.
    val formattedDate = SimpleDateFormat("MMMM dd,  yyyy", locale).format(subscription.renewExpireDate)

    setText(formattedDate ?: "")
    visibility = if (subscription.provider == "play-store") {
        View.VISIBLE
    } else {
        View.GONE
    }
}

@BindingAdapter("providerIcon")
fun TextView.setProviderIcon(subscription: DisplaySubscription) {
    // An unrecognised provider throws while binding rather than leaving the row without an icon.
    val iconRes = when (subscription.provider) {
        "app-store" -> R.drawable.ic_subscription_ios_app_store_16
        "play-store" -> R.drawable.ic_subscription_google_play_store_16
        "institution" -> R.drawable.ic_subscription_institution_16
        "web-store" -> R.drawable.ic_subscription_web_16
        else -> throw IllegalStateException("unknown provider: " + subscription.provider)
    }

    val drawable16dp = AppCompatResources.getDrawable(context, iconRes)
    // Intrinsic bounds keep the drawable at its own 16dp size, placed to the left of the text.
    setCompoundDrawablesWithIntrinsicBounds(drawable16dp, null, null, null)
}

@BindingAdapter("providerName")
fun TextView.setProviderName(subscription: DisplaySubscription) {
    setText(
            when (subscription.provider) {
                "app-store" -> R.string.ios_subscription
                "play-store" -> R.string.google_play_subscription
                "institution" -> R.string.institutional_subscription
                "web-store" -> R.string.website_subscription
                else -> throw IllegalStateException("unknown provider: " + subscription.provider)
            }
    )
}
