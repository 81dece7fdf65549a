/*
 * Holds the subscription screen's observable state and runs two server flows in viewModelScope on
 * the injected dispatcher: loading the products the user can move up to, and acknowledging
 * completed purchases with the server. Both flows set loading to View.VISIBLE while they run and
 * set it back to View.GONE in finally. Both turn RemoteException (and, for purchases,
 * BillingFlowException) into an analytics record and a SubscriptionMessageData error event. Set
 * currentTier before calling loadAvailableProducts so that its rank filter uses the right tier.
 */
package app.subscription

import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.SingleLiveEvent
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResult
import com.zentato.android.R
import com.zentato.android.model.NonNullMutableLiveData
import com.zentato.android.remote.Analytics
import com.zentato.android.remote.RemoteException
import com.zentato.android.remote.ZentaToApi
import com.zentato.android.subscription.AvailableProduct
import com.zentato.android.subscription.SubscriptionMessageData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewBillingAndSubscriptionViewModel
@Inject constructor(private val service: ZentaToApi,
                    private val analytics: Analytics,
                    private val dispatcher: CoroutineDispatcher): ViewModel() {

    companion object {
        private const val TAG = "NewBillingAndSubscriptionViewModel"
    }

    // observed
    val availableProducts = MutableLiveData<List<AvailableProduct>>()
    // This is an adapter, not LiveData; updateSkuDetails fills it directly.
    val skuDetailsList = SubscriptionAdapter()
    val purchases = NonNullMutableLiveData<MutableList<Purchase>>(mutableListOf())
    // Holds View visibility constants: VISIBLE while a request is running and GONE afterwards.
    val loading = MutableLiveData<Int>()
    val selectedSkuDetails = SingleLiveEvent<SkuDetails>()
    val errorMessages = SingleLiveEvent<SubscriptionMessageData>()
    val isPurchasing = MutableLiveData<Boolean>(false)
    val isAcknowledging = MutableLiveData<Boolean>(false)

    // -1 means no tier. loadAvailableProducts drops every product whose rank is at or below this
    // value, and a missing rank counts as -1.
    val currentTier = MutableLiveData<Int>(-1)

    fun loadAvailableProducts() {
        viewModelScope.launch {
            withContext(dispatcher) {
                try {
                    loading.setValue(View.VISIBLE)

                    // If this throws RemoteException, the setValue below is skipped and
                    // availableProducts keeps its earlier value.
                    val response = service.fetchAvailableProducts()

                    // keep only real products ranked above the current tier
                    val data = response.base.filterNot { product ->
                        product.sku.equals("no sku", true) || product.sku.equals("complete", true) ||
                                (product.rank ?: -1) <= (currentTier.value ?: -1)
                    }
                    // Example: with currentTier 2, a rank-3 product stays, while rank 2 and
                    // unranked products are dropped. With currentTier -1, an unranked product is
                    // still dropped because -1 <= -1. The "no sku" and "complete" checks ignore
                    // case.
                    availableProducts.setValue(data)
                } catch (ex: RemoteException) {
                    Log.e(TAG, "error", ex)
                    analytics.recordException(ex)
                    // Only RemoteException is caught here; any other exception leaves the
                    // coroutine once the finally block has run.
                    errorMessages.value = SubscriptionMessageData(
                        R.string.subscription_error_vdxservice_title,
                        R.string.subscription_error_vdxservice_text1,
                        R.string.subscription_error_vdxservice_text2
                    )
                } finally {
                    loading.setValue(View.GONE)
                }
            }
        }
    }

    fun updateSkuDetails(skuDetailsList: List<SkuDetails>) {
        // Replaces the adapter's items with the given list.
        this.skuDetailsList.submitItems(skuDetailsList)
    }

    // acknowledges the updated purchases with the server and selects their sku details
    fun onPurchasesUpdated2(purchasesResult: PurchasesResult, skuDetailsResult: SkuDetailsResult) {
        val billingResult = purchasesResult.billingResult
        // Only the response code and the purchases are taken from this result; skuDetailsResult is
        // read only after a successful acknowledgement, to find details for the same sku.
        val result = purchasesResult.purchasesList

        Log.i(TAG, "onPurchasesUpdated() ${billingResult.responseCode} ${billingResult.debugMessage}")

        viewModelScope.launch {
            withContext(dispatcher) {
                try {
                    loading.setValue(View.VISIBLE)

                    // A non-OK code skips all acknowledgement, leaving only the log line above and
                    // the loading toggle.
                    if (billingResult.responseCode == BillingResponseCode.OK) {
                        for (purchase in result) {
                            Log.i(TAG, "purchase: $purchase")

                            // Only the first sku of each purchase is acknowledged, and purchases
                            // with no skus are skipped.
                            val sku = purchase.skus.firstOrNull()
                            if (sku != null) {
                                // inform the server the purchase is complete
                                val response = service.acknowledgeSubscriptionPurchase(
                                    purchase.purchaseToken,
                                    sku,
                                    purchase.orderId,
                                    purchase.packageName
                                )
                                if (response.succeeded) {
                                    // With several purchases, each successful acknowledgement
                                    // posts its own SkuDetails in turn. first throws
                                    // NoSuchElementException when no entry matches, a null list
                                    // leads to IllegalStateException, and this block catches
                                    // neither.
                                    selectedSkuDetails.value = skuDetailsResult.skuDetailsList?.first { it.sku == sku }
                                        ?: throw IllegalStateException("sku details missing for sku: $sku")
                                } else {
                                    // Throwing here jumps to the RemoteException handler below,
                                    // which ends the loop, so purchases after a failed one are not
                                    // acknowledged.
                                    throw RemoteException("acknowledgeSubscriptionPurchase failed: ${response.message}")
                                }
                            }
                        }
                    }
                } catch (ex: RemoteException) {
                    Log.e(TAG, "error", ex)
                    analytics.recordException(ex)
                    errorMessages.value = SubscriptionMessageData(
                        R.string.subscription_error_ackservice_title,
                        R.string.subscription_error_ackservice_text1,
                        R.string.subscription_error_ackservice_text2
                    )
                } catch (ex: BillingException) {
                    Log.e(TAG, "error", ex)
                    analytics.recordException(ex)
                    errorMessages.value = SubscriptionMessageData(
                        R.string.subscription_error_billing_title,
                        R.string.subscription_error_billing_text1,
                        R.string.subscription_error_billing_text2
                    )
                } finally {
                    // Runs on every path, including uncaught exceptions, so the loading indicator
                    // is always hidden.
                    loading.setValue(View.GONE)
                }
            }
        }
    }
}
