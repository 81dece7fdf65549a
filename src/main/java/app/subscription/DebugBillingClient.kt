/*
 * A BillingClient that answers from in-memory data and contacts no service. It holds five fixed
 * subscription SkuDetails, a purchase list and a queue of response codes for coming connection
 * attempts. Connection, SKU and history queries and purchase updates are delivered on a
 * five-thread pool, so listeners run off the caller's thread. Clients come from
 * DebugBillingClientBuilder, whose build demands enablePendingPurchases and setListener first,
 * then attaches the listener and sets the state to 0.
 */
package app.subscription

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.zentato.android.subscription.DebugBillingClientActivity
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsResponseListener
import com.android.billingclient.api.*

/**
 * billingState goes to 1 when startConnection runs, then to 2 on an OK response or back to 0
 * otherwise. endConnection sets it to 3, and only 2 makes isReady true.
 */
open class DebugBillingClient : BillingClient() {
    /**
     * Set only by DebugBillingClientBuilder.build; while it is null, sendPurchasesUpdate delivers
     * nothing.
     */
    private var purchasesListener: PurchasesUpdatedListener? = null
    // 0 = disconnected, 1 = connecting, 2 = connected, 3 = closed
    private var billingState = 0

    /**
     * The lookup table for querySkuDetailsAsync, keyed by productId. Each value is parsed from
     * JSON whose productId matches its key, all of type subs with a P7D (seven-day) free trial.
     */
    private val skuDetailsMap = mapOf(
        "com.logicalimages.zentato.core.1month" to SkuDetails("""{
   "productId": "com.logicalimages.zentato.core.1month",
   "packageName": "com.zentato.android",
   "type": "subs",
   "title": "Example Core Monthly",
   "description": "Example Core Monthly (Debug Billing Client)",
   "subscriptionPeriod": "P1M",
   "price": "$39.99",
   "introductoryPrice": "$39.99",
   "freeTrialPeriod": "P7D"
}"""),
        "com.logicalimages.zentato.core.12month" to SkuDetails("""{
   "productId": "com.logicalimages.zentato.core.12month",
   "packageName": "com.zentato.android",
   "type": "subs",
   "title": "Example Core Annual",
   "description": "Example Core Annual (Debug Billing Client)",
   "subscriptionPeriod": "P1Y",
   "price": "$249.99",
   "introductoryPrice": "$249.99",
   "freeTrialPeriod": "P7D"
}"""),
        "com.logicalimages.zentato.elite.1month" to SkuDetails("""{
   "productId": "com.logicalimages.zentato.elite.1month",
   "packageName": "com.zentato.android",
   "type": "subs",
   "title": "Example Elite Monthly",
   "description": "Example Elite Monthly (Debug Billing Client)",
   "subscriptionPeriod": "P1M",
   "price": "$49.99",
   "introductoryPrice": "$49.99",
   "freeTrialPeriod": "P7D"
}"""),
        "com.logicalimages.zentato.elite.12month" to SkuDetails("""{
   "productId": "com.logicalimages.zentato.elite.12month",
   "packageName": "com.zentato.android",
   "type": "subs",
   "title": "Example Elite Annual",
   "description": "Example Elite Annual (Debug Billing Client)",
   "subscriptionPeriod": "P1Y",
   "price": "$299.99",
   "introductoryPrice": "$299.99",
   "freeTrialPeriod": "P7D"
}"""),
        "com.logicalimages.zentato.addon.dermexpert.12month" to SkuDetails("""{
   "productId": "com.logicalimages.zentato.addon.dermexpert.12month",
   "packageName": "com.zentato.android",
   "type": "subs",
   "title": "Example DermExpert Addon Annual",
   "description": "Example DermExpert Addon Annual (Debug Billing Client)",
   "subscriptionPeriod": "P1Y",
   "price": "$99.99",
   "introductoryPrice": "$99.99",
   "freeTrialPeriod": "P7D"
}""")
    )

    /**
     * Handed to the history listener as this same mutable list, not a copy.
     */
    private val purchasesList = mutableListOf<PurchaseHistoryRecord>()
    /**
     * Response codes for coming startConnection calls, consumed one per call in FIFO order. If
     * SERVICE_UNAVAILABLE is queued, the next attempt ends in state 0, and the attempt after that
     * connects with OK once the queue is empty.
     */
    private val pendingQueue: Queue<Int> = LinkedList()

    /**
     * Every callback runs on this pool, so up to five can run at once, and their order across
     * separate calls is not fixed.
     */
    private var executor : ExecutorService = Executors.newFixedThreadPool(5)

    override fun isReady(): Boolean {
        return billingState == 2
    }

    override fun getConnectionState(): Int {
        return billingState
    }

    /**
     * Sets any state code directly, bypassing startConnection; build uses it to start at 0.
     */
    fun setConnectionState(state: Int) {
        billingState = state
    }

    override fun startConnection(billingClientStateListener: BillingClientStateListener) {
        executor.execute {
            // The state is set to connecting before the response code is picked, so
            // getConnectionState can report 1 while the task runs.
            billingState = 1

            Log.d("DebugBillingClient", "startConnection() async, thread = ${Thread.currentThread().name}")
            // poll returns null on an empty queue, and the elvis falls back to OK.
            val responseCode = pendingQueue.poll() ?: BillingClient.BillingResponseCode.OK
            // Any code other than OK leaves the client at 0 rather than closed, so startConnection
            // can be called again.
            billingState = if (responseCode == BillingClient.BillingResponseCode.OK) 2 else 0

            val br = BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage("This is the DEBUG BillingClient").build()
            // The listener runs after the state is updated, so isReady already reflects the result
            // inside the callback.
            billingClientStateListener.onBillingSetupFinished(
                br
            )
        }
    }

    /**
     * billingFlowParams is ignored, and OK is returned as soon as the activity start is requested.
     * Any purchase result has to arrive separately, for example through sendPurchasesUpdate.
     */
    override fun launchBillingFlow(activity: Activity, billingFlowParams: BillingFlowParams): BillingResult {

        val intent = Intent(activity, DebugBillingClientActivity::class.java)
        val skuDetailsJson = ""
        intent.putExtra(
            "skuDetailsJson",
            skuDetailsJson
        )

        // Started from the given Activity, so the new screen joins that activity's task.
        activity.startActivity(intent)

        val billingResult = BillingResult.newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.OK)
            .setDebugMessage("added DebugBillingFlowFragment")
            .build()

        return billingResult
    }

    override fun endConnection() {
        // Moves to closed; startConnection does not check for 3, so a later call can still reach
        // 2.
        billingState = 3
    }

    override fun querySkuDetailsAsync(skuDetailsParams: SkuDetailsParams, skuDetailsResponseListener: SkuDetailsResponseListener) {
        executor.execute {
            // The result is always OK, even when some requested ids are unknown.
            val billingResult = BillingResult
                .newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.OK)
                .setDebugMessage("This is the DEBUG BillingClient")
                .build()

            // Keeps the request's order and length: an id missing from skuDetailsMap gives a null
            // entry. For example, a known id followed by an unknown one yields a list of one
            // SkuDetails and then null.
            val skuDetailsList: List<SkuDetails?> = skuDetailsParams.skusList.map { this.skuDetailsMap[it] }
            skuDetailsResponseListener.onSkuDetailsResponse(
                billingResult,
                skuDetailsList
            )
        }
    }

    /**
     * skuType is ignored, so every query returns the same purchasesList whatever type is asked
     * for.
     */
    override fun queryPurchaseHistoryAsync(skuType: String, purchaseResponseListener: PurchaseHistoryResponseListener) {
        val billingResult =
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).setDebugMessage("This is the DEBUG BillingClient")
                .build()
        // The result is built on the caller's thread; only the listener call is moved to the pool.
        executor.execute {
            purchaseResponseListener.onPurchaseHistoryResponse(billingResult, purchasesList)
        }
    }

    /**
     * Delivers the given result and purchases to the listener from build on a pool thread and
     * returns at once.
     */
    fun sendPurchasesUpdate(
        billingResult: BillingResult,
        purchases: List<Purchase>
    ) {
        executor.execute {
            Log.d("DebugBillingClient","executing updatePurchases for test, thread = ${Thread.currentThread().name}")
            // With no listener set, the update is dropped without an error.
            purchasesListener?.onPurchasesUpdated(billingResult, purchases)
        }
    }

    // Play Billing 7 members: this client keeps only SkuDetails and purchase history, so the
    // rest answer FEATURE_NOT_SUPPORTED (or no purchases) on the pool, like the calls above.
    private fun debugResult(code: Int) = BillingResult.newBuilder().setResponseCode(code).setDebugMessage("This is the DEBUG BillingClient").build()
    private val unsupported get() = debugResult(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED)

    override fun isFeatureSupported(feature: String): BillingResult = unsupported

    override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) {
        executor.execute { listener.onPurchaseHistoryResponse(debugResult(BillingClient.BillingResponseCode.OK), purchasesList) }
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        executor.execute { listener.onQueryPurchasesResponse(debugResult(BillingClient.BillingResponseCode.OK), emptyList()) }
    }

    override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) {
        executor.execute { listener.onQueryPurchasesResponse(debugResult(BillingClient.BillingResponseCode.OK), emptyList()) }
    }

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        executor.execute { listener.onProductDetailsResponse(unsupported, emptyList()) }
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        executor.execute { listener.onAcknowledgePurchaseResponse(unsupported) }
    }

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        executor.execute { listener.onConsumeResponse(unsupported, params.purchaseToken) }
    }

    override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) {
        executor.execute { listener.onBillingConfigResponse(unsupported, null) }
    }

    override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) {
        executor.execute { listener.onAlternativeBillingOnlyAvailabilityResponse(unsupported) }
    }

    override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) {
        executor.execute { listener.onAlternativeBillingOnlyTokenResponse(unsupported, null) }
    }

    override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) {
        executor.execute { listener.onExternalOfferAvailabilityResponse(unsupported) }
    }

    override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) {
        executor.execute { listener.onExternalOfferReportingDetailsResponse(unsupported, null) }
    }

    override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener): BillingResult =
        unsupported.also { executor.execute { listener.onAlternativeBillingOnlyInformationDialogResponse(it) } }

    override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener): BillingResult =
        unsupported.also { executor.execute { listener.onExternalOfferInformationDialogResponse(it) } }

    override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener): BillingResult = unsupported

    companion object

    /**
     * One DebugBillingClient is created along with the builder, and every build call rewires and
     * returns that same instance.
     */
    class DebugBillingClientBuilder(context: Context) : PurchaseRequestBuilder {
        private val context = context
        private var pendingPurchasesEnabled = false
        private var listener: PurchasesUpdatedListener? = null
        var client: BillingClient = DebugBillingClient()
            private set

        override fun clear(): PurchaseRequestBuilder {
            this.pendingPurchasesEnabled = true
            return this
        }

        override fun withListener(listener: PurchasesUpdatedListener): PurchaseRequestBuilder {
            this.listener = listener
            return this
        }

        /**
         * Pending purchases are checked before the listener, so a builder missing both fails with
         * the pending-purchases message.
         */
        override fun build(): BillingClient {
            if (!this.pendingPurchasesEnabled) {
                throw java.lang.IllegalArgumentException("Support for pending purchases must be enabled")
            } else if (this.listener == null) {
                throw java.lang.IllegalArgumentException("Please provide a valid listener for purchases updates.")
            }

            (client as DebugBillingClient).purchasesListener = listener
            (client as DebugBillingClient).setConnectionState(0)

            // Reached only after both checks pass, with the listener attached and the state reset
            // to disconnected.
            return client
        }

    }
}
