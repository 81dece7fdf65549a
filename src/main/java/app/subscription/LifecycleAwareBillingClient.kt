/*
 * Wraps a Play Billing client so that every public call (SKU lookup, billing flow launch,
 * subscription query, verification) first runs refreshConnection. Under a mutex, refreshConnection
 * rebuilds a closed client and connects one that is not ready, retrying up to three times on
 * SERVICE_DISCONNECTED. Public calls run on the injected dispatcher, log analytics events, and
 * turn a BillingException into a returned BillingResult instead of throwing it. Purchase updates
 * from the client arrive through a delegating listener. Failures, and successes while
 * isConnectionReady is false, go to purchaseEvents paired with SKU details; other successes are
 * emitted on updatesFlow.
 */
package app.subscription

import android.app.Activity
import android.util.Log
import app.ui.SingleLiveEvent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.SubscriptionUpdateParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import com.zentato.android.remote.Analytics
import com.zentato.android.remote.Analytics.AnalyticsEvent
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A wrapper around [BillingClient] which manages the lifecycle of the client.
 *
 * This class wraps [BillingClient] methods. It will establish connections when
 * such a method is invoked, and this therefore replaces the need for the
 * caller to directly establish or check [BillingClient] connections.
 */
class LifecycleAwareBillingClient(
    private val billingClientBuilder: PurchaseRequestBuilder,
    private val analytics: Analytics,
    // coroutines
    private val dispatcher: CoroutineDispatcher
) {

    companion object {
        private const val TAG = "LifecycleAwareBillingClient"
        /**
         * Key under which setConnectionRetries stores the current retry count through
         * analytics.setCustomKey, so the analytics state always holds the latest value.
         */
        private const val CONNECTION_RETRIES_CUSTOM_KEY_NAME = "billing_client_connection_retries"
    }

    /**
     * Assigned in init and reassigned by refreshConnection when its state is CLOSED; every billing
     * call reads this field at call time, so each call uses the newest instance.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Serialises refreshConnection so two callers cannot both rebuild or both start a connection;
     * a second caller waits and then sees the client the first one left behind.
     */
    private val connectionMutex = Mutex()
    /**
     * Chooses the route for successful updates in purchasesUpdatedListener: false sends them to
     * purchaseEvents together with fetched SKU details, true emits them on updatesFlow.
     */
    var isConnectionReady = false
    /**
     * Number of extra startConnectionSync attempts in the current startConnectionWithRetry call;
     * it is only written through setConnectionRetries.
     */
    private var connectionRetries = 0

    /**
     * Receives every purchase update that is not emitted on updatesFlow, paired with SKU details;
     * on failure or an empty list the details are a synthetic ERROR result with an empty list.
     */
    val purchaseEvents = SingleLiveEvent<Pair<PurchasesResult, SkuDetailsResult>>()

    // coroutines
    // whenever purchases are updated, emit result to this flow
    private val updatesChannel = MutableSharedFlow<PurchasesResult>()
    /**
     * Read-only view of updatesChannel; with no replay or buffer, values emitted while nobody
     * collects are dropped, and emit waits for active collectors to take them.
     */
    val updatesFlow = updatesChannel.asSharedFlow()

    // at the start of the lifecycle client, do not process purchase updates.
    private val purchasesListener = PurchasesUpdatedListener { _, _ -> }

    /**
     * Processing the `purchases` argument should be done as quickly as possible, so
     * as to not stall the calling thread.
     *
     * Using a "Fire and Forget" launch call ensures that the looper thread is not
     * stalled.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        MainScope().launch(dispatcher) {
            Log.d(
                TAG,
                "purchases updated, billingResult: ${billingResult.responseCode}, \"${billingResult.debugMessage}\", thread = ${Thread.currentThread().name}"
            )

            // Only the first SKU of the first purchase is logged; it is null when purchases is
            // null or empty, or when the first purchase has no SKUs.
            val firstItemSku: String? = purchases?.firstOrNull()?.skus?.firstOrNull()
            analytics.logEvent(
                AnalyticsEvent.PurchasesUpdatedEvent(
                    firstItemSku,
                    billingResult.responseCode,
                    billingResult.debugMessage
                )
            )

            // Non-OK responses and OK responses with a null or empty list both take this branch,
            // so the success path below can rely on a non-null, non-empty purchases list.
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases.isNullOrEmpty()) {
                // A null purchase list becomes an empty one, e.g. USER_CANCELED with null
                // purchases gives PurchasesResult(result, emptyList()).
                val purchasesResult = PurchasesResult(billingResult, purchases ?: listOf())
                // No SKU lookup runs on this branch, so an ERROR result marks the details as
                // absent while keeping the pair shape that purchaseEvents expects.
                val errorBillingResult = BillingResult.newBuilder()
                    .setResponseCode(BillingClient.BillingResponseCode.ERROR)
                    .setDebugMessage("querySkuDetails did not execute")
                    .build()
                val skuDetailsResult = SkuDetailsResult(errorBillingResult, listOf())

                // Delivered only through purchaseEvents; the early return keeps failures off
                // updatesFlow.
                purchaseEvents.setValue(purchasesResult to skuDetailsResult)

                return@launch
            }

            // purchases is smart-cast to non-null here because the check above returned for null.
            val purchasesResult = PurchasesResult(billingResult, purchases)
            if (!isConnectionReady) {
                // Gathers every SKU of every purchase in order, e.g. purchases with SKUs [a] and
                // [b, c] give [a, b, c]; duplicates are kept.
                val sourceIds = mutableListOf<String>().apply { purchases.forEach { addAll(it.skus) } }
                // querySkuDetails refreshes the connection itself and never throws
                // BillingException; a failed lookup still returns a result, with a null details
                // list.
                val skuDetailsResult = querySkuDetails(sourceIds)
                purchaseEvents.setValue(purchasesResult to skuDetailsResult)
                Log.d(TAG, "${purchases.size} updated, emitting to event")
            } else {
                // emit may suspend this launched coroutine until collectors take the value, but
                // the listener thread has already returned.
                updatesChannel.emit(purchasesResult)
                Log.d(TAG, "${purchases.size} updated, emitting to flow")
            }
        }
    }

    // start with purchasesListener
    private var pendingListener = DelegatingPurchasesUpdatedListener(purchasesListener)

    /**
     * Runs once at construction, so billingClient exists before any suspend call reads it; no
     * connection is started here, that waits for the first refreshConnection.
     */
    init {
        Log.d(TAG, "onCreate(), initializing Billing Client -- thread = " + Thread.currentThread().name)
        analytics.logEvent(AnalyticsEvent.BillingClientLifecycleStartEvent)

        if (this::billingClient.isInitialized) {
            pendingListener.setDelegate(purchasesListener)
            billingClient.endConnection()
        }

        // The real update listener is installed before the build, so updates from this first
        // client reach purchasesUpdatedListener rather than the no-op purchasesListener.
        pendingListener = DelegatingPurchasesUpdatedListener(purchasesUpdatedListener)
        Log.d(TAG, "billing client created")
        analytics.logEvent(AnalyticsEvent.BillingClientCreatedEvent)

        // clear is called before withListener on the shared builder, the same order
        // refreshConnection uses when it builds a replacement client.
        billingClient = billingClientBuilder
            .clear()
            .withListener(pendingListener)
            .build()
    }

    /**
     * Builds purchase params for skuDetails; when the user already holds a subscription, the first
     * purchase's token is added so the flow replaces it with IMMEDIATE_WITH_TIME_PRORATION. It
     * calls queryPurchasesInternal, which refreshes the connection again.
     */
    private suspend fun buildBillingFlowParams(skuDetails: SkuDetails, oldSku: String?): BillingFlowParams {
        Log.d(TAG, "Building Billing Flow Params for " + skuDetails.sku)
        val billingFlowParams = BillingFlowParams.newBuilder()
        // oldSku is passed to the builder only when it is non-null; callers pass the account tag
        // ("co:..si:..cl:..") or "", which the builder takes as the obfuscated account id.
        if (null != oldSku) {
            billingFlowParams.setObfuscatedAccountId(oldSku)
        }

        // determine if this is an upgrade:
        val purchasesResult = queryPurchasesInternal()
        // Only the first purchase is used; with none, or after a failed query that returns an
        // empty list, no update params are set.
        val purchase = purchasesResult.purchasesList.firstOrNull()
        purchase?.purchaseToken?.let { purchaseToken ->
            Log.d(TAG, "Adding upgrade details to builder")
            billingFlowParams.setSubscriptionUpdateParams(
                SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(purchaseToken)
                    .setSubscriptionReplacementMode(SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION)
                    .build()
            )
        }

        billingFlowParams.setSkuDetails(skuDetails)
        return billingFlowParams.build()
    }

    // SkuDetails ---------------------------------------------------------------------

    suspend fun querySkuDetails(skuList: List<String>): SkuDetailsResult {
        // Runs on dispatcher and turns a BillingException from connecting or querying into a
        // returned SkuDetailsResult with a null details list, so callers check responseCode
        // instead of catching.
        return withContext(dispatcher) {
            try {
                Log.d(TAG, "querySkuDetails, thread = ${Thread.currentThread().name}")
                analytics.logEvent(AnalyticsEvent.QuerySkuDetailsEvent)
                // querySkuDetailsInternal throws unless the response is OK, so reaching the next
                // line means the lookup succeeded.
                val skuDetailsResult = querySkuDetailsInternal(skuList)
                analytics.logEvent(
                    AnalyticsEvent.QuerySkuDetailsResponseEvent(
                        skuDetailsResult.billingResult.responseCode,
                        skuDetailsResult.billingResult.debugMessage
                    )
                )
                return@withContext skuDetailsResult // return the result
            } catch (ex: BillingException) {
                Log.e(TAG, "querySkuDetails failure", ex)
                analytics.logEvent(
                    AnalyticsEvent.QuerySkuDetailsResponseEvent(
                        ex.billingResult.responseCode,
                        ex.billingResult.debugMessage
                    )
                )
                analytics.recordException(ex)
                return@withContext SkuDetailsResult(ex.billingResult, null) // swallow exception
            }
        }
    }

    /**
     * This is a suspending function so that we may ensure that the
     * connection has been refreshed before the response code is read.
     *
     * @throws BillingException if the `responseCode` is not `BillingClient.BillingResponseCode.OK`
     */
    private suspend fun querySkuDetailsInternal(skuList: List<String>): SkuDetailsResult {
        Log.d(TAG, "querySkuDetailsInternal, thread = ${Thread.currentThread().name}")
        // refreshConnection throws BillingException when connecting fails; it propagates up to the
        // catch in querySkuDetails.
        refreshConnection()
        // Only subscription SKUs (SUBS) are queried.
        val skuDetailsParams = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.SUBS)
            .setSkusList(skuList)
            .build()
        // The suspending billing-ktx extension waits for the response here without an explicit
        // callback.
        val skuDetailsResult = billingClient.querySkuDetails(skuDetailsParams)
        Log.d(
            TAG,
            "querySkuDetails, billingResult: code=${skuDetailsResult.billingResult.responseCode}, \"${skuDetailsResult.billingResult.debugMessage}\""
        )
        analytics.logEvent(
            AnalyticsEvent.QuerySkuDetailsResponseEvent(
                skuDetailsResult.billingResult.responseCode,
                skuDetailsResult.billingResult.debugMessage
            )
        )

        // we do not return on this method unless we were successful:
        if (skuDetailsResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            // The failing BillingResult travels inside the exception so callers can return it
            // unchanged.
            throw BillingException(
                "querySkuDetails failed, billingResult: code=${skuDetailsResult.billingResult.responseCode} \"${skuDetailsResult.billingResult.debugMessage}\"",
                skuDetailsResult.billingResult
            )
        }

        return skuDetailsResult
    }

    // BillingClient State ---------------------------------------------------------------------

    /**
     * Ensures a connection to the client.
     * Coroutine is pending until this is finished synchronizing.
     */
    private suspend fun refreshConnection() {
        // The whole body, including the suspending retry loop with its delays, holds the mutex, so
        // concurrent callers queue behind one connection attempt.
        connectionMutex.withLock {
            Log.d(TAG, "refreshConnection(), thread = ${Thread.currentThread().name}")

            // A CLOSED client is replaced by a new one wired to a fresh
            // DelegatingPurchasesUpdatedListener around purchasesUpdatedListener.
            if (billingClient.connectionState == BillingClient.ConnectionState.CLOSED) {
                Log.d(TAG, "billing client connection state == CLOSED")
                analytics.logEvent(AnalyticsEvent.BillingConnectionStateEvent(billingClient.connectionState))
                // a closed client cannot be reconnected, so create a new instance
                pendingListener = DelegatingPurchasesUpdatedListener(purchasesUpdatedListener)
                billingClient = billingClientBuilder
                    .clear()
                    .withListener(pendingListener)
                    .build()
                Log.d(TAG, "new billing client created")
                analytics.logEvent(AnalyticsEvent.BillingClientCreatedEvent)
            }

            // Covers both a freshly built client and one whose connection dropped; a client that
            // is already ready is left alone.
            if (!billingClient.isReady) {
                analytics.logEvent(AnalyticsEvent.BillingConnectionStateEvent(billingClient.connectionState))
                // block until the connection is established
                val startConnectionSyncResult = startConnectionWithRetry()
                // Any non-OK result after retries, e.g. SERVICE_DISCONNECTED after three retries,
                // becomes a BillingException for the caller's catch.
                if (startConnectionSyncResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    throw BillingException(
                        "startConnectionWithRetry failed, billingResult: code=${startConnectionSyncResult.responseCode} \"${startConnectionSyncResult.debugMessage}\"",
                        startConnectionSyncResult
                    )
                }
            }

            analytics.logEvent(AnalyticsEvent.BillingConnectionStateEvent(billingClient.connectionState))
        }
    }

    /**
     * Keeps the field and the analytics custom key in step; the retry loop makes every change
     * through here.
     */
    private fun setConnectionRetries(value: Int) {
        connectionRetries = value
        analytics.setCustomKey(CONNECTION_RETRIES_CUSTOM_KEY_NAME, value)
    }

    /**
     * Asynchronous connection establishment. Wrapped in a Coroutine.
     *
     * We will rely on subsequent operations, such as launchBillingFlow, to throw an
     * appropriate exception.
     *
     * This is a suspending function so that callers may await its completion.
     */
    private suspend fun startConnectionSync(): BillingResult {
        // Suspends until onBillingSetupFinished resumes the continuation with the setup result;
        // onBillingServiceDisconnected only logs and never resumes it.
        return suspendCoroutine { continuation ->
            Log.d(TAG, "startConnectionSync(), thread = ${Thread.currentThread().name}")
            val billingClientStateListener = object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    Log.d(TAG, "billingServiceDisconnected")
                    analytics.logEvent(AnalyticsEvent.BillingServiceDisconnectedEvent)
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    Log.d(
                        TAG,
                        "onBillingSetupFinished(), billingResult: ${billingResult.responseCode}, ${billingResult.debugMessage}, thread = ${Thread.currentThread().name}"
                    )
                    analytics.logEvent(
                        AnalyticsEvent.BillingSetupFinishedEvent(
                            billingResult.responseCode,
                            billingResult.debugMessage
                        )
                    )
                    // resumes the caller with the setup result
                    continuation.resume(billingResult)
                }
            }

            analytics.logEvent(AnalyticsEvent.BillingClientStartConnectionEvent)
            // startConnection returns at once; the outcome arrives later on the listener, which
            // ends the suspension.
            billingClient.startConnection(billingClientStateListener)
            Log.d(TAG, "suspending after billingClient.startConnection(), thread = ${Thread.currentThread().name}")
        }
    }

    /**
     * Asynchronous connection establishment. Wrapped in a Coroutine.
     * Will retry <= three times.
     *
     * This is a suspending function so that callers may await its completion.
     */
    private suspend fun startConnectionWithRetry(): BillingResult {
        Log.d(TAG, "startConnectionWithRetry(), thread = ${Thread.currentThread().name}")
        // The counter restarts at zero on each call, so the limit of three retries applies to each
        // connection attempt, not to the client's lifetime.
        setConnectionRetries(0)

        // The first attempt happens before the loop; each pass then decides whether to retry it.
        var startConnectionSyncResult = startConnectionSync()

        do {
            Log.d(TAG, "startConnectionSync completed")
            when (startConnectionSyncResult.responseCode) {
                // Only SERVICE_DISCONNECTED waits 100 ms; any other code skips the delay and ends
                // the loop below.
                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> delay(100) // wait 100ms before next retry
            }

            // If every attempt returns SERVICE_DISCONNECTED, retries go 0→1→2→3, giving four
            // startConnectionSync calls and four 100 ms delays before the fourth result is
            // returned.
            if (connectionRetries >= 3 || startConnectionSyncResult.responseCode != BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
                break // exit loop
            } else {
                setConnectionRetries(connectionRetries + 1)
                startConnectionSyncResult = startConnectionSync() // next iteration of loop
            }
        } while (true)

        // Returns the last result whether or not it is OK; refreshConnection decides what counts
        // as failure.
        return startConnectionSyncResult
    }

    // BillingFlow ---------------------------------------------------------------------

    suspend fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails, oldSku: String?): BillingResult {
        // Connects, builds the params (which queries purchases), and launches the purchase UI; the
        // purchase outcome arrives later through purchasesUpdatedListener, not in this return
        // value.
        return withContext(dispatcher) {
            try {
                Log.d(TAG, "launchBillingFlow, thread = ${Thread.currentThread().name}")
                refreshConnection()
                // buildBillingFlowParams calls queryPurchasesInternal, which takes the connection
                // mutex again; this works because refreshConnection has already released it.
                val flowParams = buildBillingFlowParams(skuDetails, oldSku) // won't be null
                val billingResult = billingClient.launchBillingFlow(activity, flowParams)

                // A non-OK launch result is thrown only so the catch below logs and records it,
                // then returns it.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    throw BillingException("error in launchBillingFlow", billingResult)
                }

                Log.d(
                    TAG,
                    "launchBillingFlow, billingResult: code=${billingResult.responseCode}, \"${billingResult.debugMessage}\""
                    // log onPurchasesUpdated(...) to see callback
                )

                analytics.logEvent(
                    AnalyticsEvent.LaunchBillingFlowEvent(
                        skuDetails.sku,
                        billingResult.responseCode,
                        billingResult.debugMessage
                    )
                )

                return@withContext billingResult // return the result
            } catch (ex: BillingException) {
                Log.e(TAG, "launchBillingFlow failure", ex)
                analytics.logEvent(
                    AnalyticsEvent.LaunchBillingFlowEvent(
                        skuDetails.sku,
                        ex.billingResult.responseCode,
                        ex.billingResult.debugMessage
                    )
                )
                analytics.recordException(ex)
                return@withContext ex.billingResult // swallow, return the BillingResult from the exception
            }
        }
    }

    // Purchase Query ---------------------------------------------------------------------

    /**
     * Queries active Google Play Subscriptions.
     */
    suspend fun queryPurchasesInternal(): PurchasesResult {
        // Returns active SUBS purchases; on BillingException it returns the query's own result
        // when one arrived, otherwise a result built from the exception with an empty list.
        return withContext(dispatcher) {
            // Declared outside try so the catch can return the real query result when the query
            // itself came back non-OK.
            var purchasesResult: PurchasesResult? = null
            try {
                Log.d(TAG, "queryPurchases started, thread = ${Thread.currentThread().name}")
                analytics.logEvent(AnalyticsEvent.QueryPurchasesStartedEvent)
                refreshConnection() // synchronous connection check
                // Uses the suspending billing-ktx extension, so the query finishes before the
                // response code is read.
                purchasesResult = billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS)
                if (purchasesResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    throw BillingException(
                        "queryPurchases failed, billingResult: code=${purchasesResult.billingResult.responseCode} \"${purchasesResult.billingResult?.debugMessage}\"",
                        purchasesResult.billingResult
                    )
                }
                Log.d(
                    TAG,
                    "queryPurchases, billingResult: code=${purchasesResult.billingResult.responseCode}, \"${purchasesResult.billingResult.debugMessage}\""
                )
                analytics.logEvent(
                    AnalyticsEvent.QueryPurchasesResponseEvent(
                        purchasesResult.billingResult.responseCode,
                        purchasesResult.billingResult.debugMessage
                    )
                )
                purchasesResult // return success to caller
            } catch (ex: BillingException) {
                Log.e(TAG, "queryPurchases failure", ex)
                analytics.logEvent(
                    AnalyticsEvent.QueryPurchasesResponseEvent(
                        ex.billingResult.responseCode,
                        ex.billingResult.debugMessage
                    )
                )
                analytics.recordException(ex)
                // A connection failure leaves purchasesResult null and gives (connection result,
                // empty list); a non-OK query is returned exactly as received.
                return@withContext purchasesResult ?: PurchasesResult(
                    ex.billingResult,
                    listOf()
                ) // swallow, return the BillingResult from the exception
            }
        }
    }

    // Billing Client Verification ---------------------------------------------------------------------

    suspend fun verifyBillingClient(): BillingResult? {
        // Returns null when a ready connection was reached, or the failing BillingResult
        // otherwise; only connection failures are reported here.
        return withContext(dispatcher) {
            try {
                Log.d(TAG, "verifyBillingClient, thread = ${Thread.currentThread().name}")
                refreshConnection()
                return@withContext null
            } catch (ex: BillingException) {
                Log.e(TAG, "verifyBillingClient failure", ex)
                analytics.logEvent(
                    AnalyticsEvent.VerifyBillingClientEvent(
                        ex.billingResult.responseCode,
                        ex.billingResult.debugMessage
                    )
                )
                analytics.recordException(ex)
                return@withContext ex.billingResult // swallow, return the BillingResult from the exception
            }
        }
    }

}
