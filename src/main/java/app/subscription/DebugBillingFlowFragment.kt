/*
 * Shows one subscription offer, parsed from SkuDetails JSON in the fragment arguments, and when
 * the subscribe button is clicked it builds a fake Purchase and pushes it through
 * DebugBillingClient as a purchases update, then finishes the hosting activity. onCreate must run
 * before onViewCreated, because it injects the builder and sets skuDetails, which the view binding
 * and the click handler both read. onSubscribeClick depends on the injected PurchaseRequestBuilder
 * being a DebugBillingClient.Builder whose client is a DebugBillingClient; any other type makes
 * the casts throw ClassCastException.
 */
package app.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.zentato.android.R
import dagger.android.support.AndroidSupportInjection
import java.time.Period
import java.time.format.DateTimeParseException
import javax.inject.Inject

/**
 * Debug replacement for the billing flow. It drives the [DebugBillingClient] to send a test
 * purchases update, as if an actual purchase took place.
 */
class DebugBillingFlowFragment : Fragment() {

    /**
     * Filled by FragmentInjector in onCreate and read only in onSubscribeClick, where it is cast
     * down to DebugBillingClient.Builder.
     */
    @Inject
    lateinit var billingClientBuilder: PurchaseRequestBuilder

    /**
     * Set in onCreate from the "skuDetailsJson" argument; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var skuDetails: SkuDetails

    private fun createTestPurchase(skuDetails: SkuDetails): Purchase {
        // The token suffix is the current epoch time in seconds, so two clicks within the same
        // second produce the same token, while purchaseTime is in milliseconds.
        val purchaseJson = """
        {
            "productId": "${skuDetails.sku}",
            "packageName": "com.example.app",
            "purchaseToken": "test-purchase-token-${System.currentTimeMillis()/1000}",
            "orderId": "test-order-id",
            "purchaseState": 1,
            "quantity": 1,
            "purchaseTime": ${System.currentTimeMillis()},
            "obfuscatedAccountId": "",
            "obfuscatedProfileId": "",
            "developerPayload": "",
            "acknowledged": "false",
            "autoRenewing": "true"
        }
        """.trimIndent()

        // The billing library's Purchase(json, signature) constructor is given an empty signature
        // here.
        val purchase = Purchase(purchaseJson, "")
        return purchase
    }

    /**
     * Every lookup goes through view?, so this only has an effect while the fragment has a view;
     * it is called from onViewCreated, where that holds.
     */
    private fun bindSkuDetails(skuDetails: SkuDetails) {
        view?.findViewById<TextView>(R.id.debug_subscribe_package_name)?.text =
            skuDetails.title
        view?.findViewById<TextView>(R.id.debug_subscribe_description)?.text =
            skuDetails.description

        val subscribeDetailsTextView =
            view?.findViewById<TextView>(R.id.debug_subscribe_details)

        // display trial days
        val trialDays = try {
            // Period.parse takes an ISO-8601 period, so "P7D" gives 7 and "P1W" also gives 7
            // because weeks are turned into days, but "P1M" gives 0 because only the days field is
            // read. A blank or malformed value throws and falls back to 0.
            Period.parse(skuDetails.freeTrialPeriod).days
        } catch (ex: DateTimeParseException) {
            0
        }
        subscribeDetailsTextView?.text =
            resources.getString(R.string.n_day_free_trial, trialDays)

        val subscribeTextView =
            view?.findViewById<TextView>(R.id.debug_subscribe_price)
        subscribeTextView?.text = try {
            // Period equality compares years, months and days separately, so "P12M" does not equal
            // Period.ofYears(1) and falls through to the raw "price/period" text.
            val period = Period.parse(skuDetails.subscriptionPeriod)
            if (period == Period.ofMonths(1)) {
                resources.getString(R.string.price_per_month, skuDetails.price)
            } else if (period == Period.ofYears(1)) {
                resources.getString(R.string.price_per_year, skuDetails.price)
            } else {
                "${skuDetails.price}/${skuDetails.subscriptionPeriod}"
            }
        } catch (ex: DateTimeParseException) {
            "${skuDetails.price}/${skuDetails.subscriptionPeriod}"
        }
    }

    private fun onSubscribeClick(fragment: DebugBillingFlowFragment, v: View) {
        // Response code 0 is BillingResponseCode.OK, so listeners treat this update as a
        // successful purchase.
        val billingFlowParams = BillingResult.newBuilder()
            .setResponseCode(0)
            .setDebugMessage("from DebugBillingFlowFragment")
            .build()

        val skuDetails = fragment.skuDetails
        val purchase = fragment.createTestPurchase(skuDetails)

        // Both casts throw ClassCastException if injection supplied the production builder, so
        // this screen only works with the debug billing wiring.
        val billingClient = (fragment.billingClientBuilder as DebugBillingClient.DebugBillingClientBuilder)
            .client as DebugBillingClient

        // testing: send a purchase update
        billingClient.sendPurchasesUpdate(billingFlowParams, listOf(purchase))

        // end the activity, returning to the app UI
        fragment.activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inject dependencies
        AndroidSupportInjection.inject(this)

        // A missing argument fails here, at creation, rather than later at the first read of
        // skuDetails.
        val skuDetailsJson = arguments?.getString("skuDetailsJson") ?: throw IllegalStateException("no json for SkuDetails")
        skuDetails = SkuDetails(skuDetailsJson)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_debug_billing_flow, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindSkuDetails(skuDetails)

        view.findViewById<Button>(R.id.debug_subscribe_button).setOnClickListener {
            onSubscribeClick(this, it)
        }
        // The container gets its own listener so that clicks inside the card are consumed there
        // and never reach the root view's handler.
        view.findViewById<View>(R.id.debug_subscribe_container).setOnClickListener {
            onContainerClick(it)
        }
        view.setOnClickListener {
            onRootClick(it)
        }
    }

    private fun onContainerClick(view: View) {
        // do nothing, the click is consumed here so it does not reach the root view
    }

    private fun onRootClick(view: View) {
        // intentionally empty
    }
}
