/*
 * Loads the purchasable subscription products and the user's current purchase, and exposes each as
 * a StateFlow of Result. Products come from ApiService. The billing client is then asked for
 * SkuDetails on every base and addon SKU, and the products and details are emitted together. The
 * current purchase comes from queryPurchasesInternal or from a PurchasesResponse passed in, and is
 * paired with its SkuDetails. Failures are logged and emitted as Err, but an exception from the
 * server call that is not a RemoteException propagates to the caller.
 */
package app.display.subscription

import android.util.Log
import app.subscription.LifecycleAwareBillingClient
import app.subscription.toPurchaseResult
import app.subscription.toSkuDetailsResult
import app.ui.BillingException
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.getError
import com.github.michaelbull.result.map
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.zentato.android.remote.ZentaToApi
import com.zentato.android.remote.RemoteException
import com.zentato.android.subscription.AvailableProducts
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class PurchaseRepository(
    private val lifecycleAwareBillingClient: LifecycleAwareBillingClient,
    private val service: ZentaToApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Starts as Ok with no products and an empty map, so collectors see a success state before any
     * fetch completes.
     */
    private val availableProductsState =
        MutableStateFlow<Result<Pair<AvailableProducts?, Map<String, SkuDetails>>, Exception>>(
            Ok(null to emptyMap())
        )
    val productDetailsFlow: StateFlow<Result<Pair<AvailableProducts?, Map<String, SkuDetails>>, Exception>> =
        availableProductsState.asStateFlow()

    /**
     * Ok(null) means no purchase exists or none has been loaded yet, and Err carries the failure.
     */
    private val productDetailsState =
        MutableStateFlow<Result<Pair<Purchase, SkuDetails>?, Exception>>(Ok(null))
    val availableProductsFlow: StateFlow<Result<Pair<Purchase, SkuDetails>?, Exception>> =
        productDetailsState.asStateFlow()

    suspend fun fetchAvailableProductDetails() {
        Log.d(TAG, "fetchAvailableProductDetails")

        // This is set inside andThen and read by the later map, which only runs after that step
        // succeeds.
        lateinit var availableProducts: AvailableProducts

        // Fetch product info from our server
        val products: Result<AvailableProducts, Exception> = try {
            Ok(
                withContext(dispatcher) {
                    service.fetchAvailableProducts()
                }
            )
        } catch (e: RemoteException) {
            Err(e)
        }

        // Base products whose SKU starts with COMPLETE_SKU are dropped before the billing query,
        // so they appear in neither half of the emitted pair.
        products.map {
            // Remove the complete product
            AvailableProducts(
                base = it.base.filterNot { product -> product.sku.startsWith(COMPLETE_SKU) },
                addons = it.addons
            )
        }.onSuccess {
            Log.d(TAG, "available products: ${it.base.joinToString { product -> product.sku }}")
        }.andThen {
            // Save this call so we can include it with the querySkuDetails result below
            availableProducts = it

            // Fetch product info from the Google server
            val skus = it.base.map { product -> product.sku } + it.addons.map { product -> product.sku }
            // Base and addon SKUs go into one query, so two base products and one addon give a
            // three-element list.
            lifecycleAwareBillingClient.querySkuDetails(skus).toSkuDetailsResult()
        }.map {
            // Keyed by whatever sku returns, and associateBy keeps the last entry when two details
            // share a key.
            it.associateBy { details -> details.sku }
        }.onSuccess {
            Log.d(TAG, "sku details map: $it")
        }.map {
            availableProducts to it
        }.onFailure {
            when (it) {
                is BillingException -> Log.e(TAG, "querySkuDetails failure, response code = ${it.billingResult.responseCode}")
                else -> Log.e(TAG, "processing available products failed", it)
            }
        }.let {
            // The Result is emitted on success and on failure alike, so the flow always holds the
            // latest attempt.
            availableProductsState.emit(it)
        }
    }

    suspend fun fetchCurrentPurchases() {
        Log.d(TAG, "fetchCurrentPurchases")

        // Fetch our user's purchase from the Google server
        val response = lifecycleAwareBillingClient.queryPurchasesInternal()
        updateCurrentPurchases(response)
    }

    /**
     * This can be called directly with a PurchasesResponse obtained elsewhere, bypassing the query
     * in fetchCurrentPurchases.
     */
    suspend fun updateCurrentPurchases(response: PurchasesResult) {
        Log.d(TAG, "updateCurrentPurchases")

        val result: Result<Pair<Purchase, SkuDetails>?, Exception> = response.toPurchaseResult().onSuccess {
            Log.d(TAG, "current purchases: $it")
        }.map {
            // Only one purchase may exist at any time
            it.firstOrNull()
        }.andThen { purchase ->
            if (purchase == null) {
                // With no purchase the result is Ok(null) and no SkuDetails query is made.
                Ok(null)
            } else {
                // Fetch product info from the Google server
                val skus = purchase.skus
                lifecycleAwareBillingClient.querySkuDetails(skus).toSkuDetailsResult().map {
                    // The purchase is paired with the first SkuDetails returned for its SKUs.
                    purchase to it[0]
                }
            }
        }

        // Only billing failures get a response-code log, and other errors are emitted without
        // logging.
        val error = result.getError()
        if (error is BillingException) {
            Log.e(TAG, "queryPurchases failure, response code = ${error.billingResult.responseCode}")
        }

        productDetailsState.emit(result)
    }

    companion object {
        private const val TAG = "PurchaseRepository"
        /**
         * This is matched as a prefix, so any SKU that begins with this string is excluded.
         */
        private const val COMPLETE_SKU = "com.logicalimages.zentato.complete"
    }
}
