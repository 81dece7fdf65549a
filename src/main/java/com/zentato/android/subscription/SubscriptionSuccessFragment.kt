/*
 * Shows the screen after a successful purchase, filled from the plan details passed in as
 * navigation arguments. It turns the renewal code into words and builds a notice from HTML string
 * resources. The notice's link opens the terms page in a browser, and the start button moves on to
 * sign-in. The free-trial and non-trial notices use different string resources with different
 * argument lists.
 */
package com.zentato.android.subscription

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.subscription.SubscriptionSignInDirections
import app.subscription.SubscriptionSuccessFragmentArgs
import app.ui.createUnderlineLinkText
import com.zentato.android.R

class SubscriptionSuccessFragment : Fragment(R.layout.fragment_subscription_success)
{

    private val viewModel: SubscriptionSuccessFragmentArgs by navArgs()

    /**
     * Takes a code of "P", an integer and a one-letter unit. For "P12M", substring gives "12M",
     * dropLast gives 12 and the unit is "M", so the result is "12" plus the plural month word. A
     * compound code such as "P1Y2M" makes toInt throw NumberFormatException, and an unrecognised
     * unit letter yields "unknown".
     */
    private fun formatRenewalPeriod(skuTimePeriod: String): String
    {
        // Renewal period will be of the format: P1W or P12M
        // To format, strip out the P and then format the remaining value with the last character
        // converted to the appropriate pluralized string.
        val trimmed = skuTimePeriod.substring(1)
        val time = trimmed.dropLast(1).toInt()
        val scale = skuTimePeriod.last().toString()

        val period = when (scale)
        {
            "W" -> resources.getQuantityString(R.plurals.week, time)
            "M" -> resources.getQuantityString(R.plurals.month, time)
            "Y" -> resources.getQuantityString(R.plurals.year, time)
            else -> "unknown"
        }

        // For a count of one only the unit word is returned, so "P1W" gives the singular week word
        // with no number in front.
        return if (time > 1) "$time $period" else period
    }

    private val info get() = viewModel

    private fun navigateToSignIn(view: View)
    {
        val navController = findNavController()
        navController.navigate(
            SubscriptionSignInDirections.actionPostSubscriptionSignIn()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // The clicked view is passed on, but navigateToSignIn only uses the fragment's nav
        // controller.
        view.findViewById<Button>(R.id.start_using_button).setOnClickListener { navigateToSignIn(it) }

        val price = info.price
        val isFreeTrial = info.hasFreeTrial
        val renewalPeriod = info.renewalPeriod
        val renewalText = formatRenewalPeriod(renewalPeriod)
        val eulaLink = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/legal/terms-of-use/"))
        val trial = view.findViewById<TextView>(R.id.trial_information_text)

        // The trial string takes three arguments in this order: price, plan name and renewal text.
        val formatArgs: Array<Any?> = arrayOf(price, info.planName, renewalText)
        var eulaText = getString(R.string.free_trial_subscription_eula, *formatArgs)
        if (!isFreeTrial)
        {
            // The non-trial string takes only price and renewal text and replaces the trial text
            // built above.
            eulaText = getString(R.string.subscription_eula, price, renewalText)
        }
        val eula = HtmlCompat.fromHtml(eulaText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The parsed HTML is given a link colour and a click action that starts the browser intent
        // for the terms page.
        trial.text = createUnderlineLinkText(eula, "#95D8FB") { startActivity(eulaLink) }

        // Have to set here to enable link clicking. Clicking on text will follow link.
        trial.movementMethod = LinkMovementMethod()
    }
}
