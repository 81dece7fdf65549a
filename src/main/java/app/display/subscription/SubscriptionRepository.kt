/*
 * Turns a billing purchase notification into a server-side subscription acknowledgement, then
 * refreshes the user's entitlements from the remote service. Outcomes are published through flows:
 * a state flow with the latest entitlement list or error, shared flows for one-shot results, and a
 * loading flag. Remote calls run on the injected dispatcher. A RemoteException becomes an Err
 * value instead of propagating.
 */
package app.display.subscription

import android.util.Log
import app.subscription.toPurchaseResult
import com.android.billingclient.api.PurchasesResult
import com.zentato.android.remote.RemoteException
import com.zentato.android.remote.ZentaToApi
import com.zentato.android.remote.subscriptions.Entitlement
import com.zentato.android.subscription.CurrentSubscription
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import result.Err
import result.Ok
import result.Result

class SubscriptionRepository(
    private val service: ZentaToApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Starts as Ok with an empty list, so collectors see no entitlements until a fetch completes.
     */
    private val subscriptionState = MutableStateFlow<Result<List<CurrentSubscription>>>(Ok(emptyList()))
    val subscriptionStateFlow: StateFlow<Result<List<CurrentSubscription>>> = subscriptionState.asStateFlow()

    /**
     * Has no replay, so a result emitted while nobody collects is not delivered later.
     */
    private val createChannel = MutableSharedFlow<Result<List<CurrentSubscription>>>()
    val createFlow: SharedFlow<Result<List<CurrentSubscription>>> = createChannel.asSharedFlow()

    private val fetchChannel = MutableSharedFlow<Result<List<Entitlement>>>()
    val fetchFlow: SharedFlow<Result<List<Entitlement>>> = fetchChannel.asSharedFlow()

    private val loadingState = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()

    suspend fun createServerSubscription(billingResult: PurchasesResult) {
        Log.d(TAG, "createServerSubscription,  received purchase notification")

        // Requires at least one purchase with at least one product, since get(0) on an empty list
        // throws before any state changes.
        Log.d(TAG, "    product: ${billingResult.purchasesList.get(0).products.get(0)}")
        Log.d(TAG, "    billing result code: ${billingResult.billingResult.responseCode}, message: ${billingResult.billingResult.debugMessage}")

        val purchaseResult = billingResult.toPurchaseResult()

        val result = when(purchaseResult) {
            is com.github.michaelbull.result.Ok -> {
                val purchases = purchaseResult.value

                try {
                    // The loading flag is raised only on this Ok path. Only the emit at the end of
                    // the method clears it.
                    loadingState.emit(true)

                    val response = withContext(dispatcher) {
                        service.acknowledgeSubscriptionPurchase(
                            purchases.get(0).purchaseToken,
                            purchases.get(0).products.get(0),
                            purchases.get(0).orderId,
                            purchases.get(0).packageName
                        )
                    }

                    Log.d(TAG, "response: $response")

                    if(response.succeeded) {
                        Ok(response)
                    } else {
                        // Thrown so that an unsuccessful response goes through the same catch as a
                        // transport failure and ends up as Err.
                        throw RemoteException(response.message)
                    }

                } catch(e: RemoteException) {
                    Err(e)
                }
            }

            is com.github.michaelbull.result.Err -> Err(purchaseResult.error) // it's an Err<Exception> that we can just return
        }

        if(result is Ok) {
            // Entitlements returned by the acknowledgement go to fetchFlow, not createFlow. A null
            // list emits nothing there.
            result.value.entitlements?.let { fetchChannel.emit(Ok(it)) }
        }

        if(result is Err) {
            Log.e(TAG, "error creating subscription", result.value as? Throwable)
        }

        // after creating the subscription, fetch the current subscription data.
        val subscriptions: Result<List<CurrentSubscription>> = when(result) {
            is Ok -> try {
                Ok(withContext(dispatcher) {
                    service.fetchCurrentSubscriptionData().subscriptionInfo ?: emptyList()
                })
            } catch(e: RemoteException) {
                Err(e)
            }

            is Err -> result
        }

        // Steady state is updated before the one-shot createFlow result, and loading is cleared
        // last.
        subscriptionState.emit(subscriptions)

        createChannel.emit(subscriptions)

        loadingState.emit(false)
    }

    suspend fun fetchSubscription() {
        Log.d(TAG, "fetchSubscription")
        val result = try {
            Ok(withContext(dispatcher) {
                // Null data from the service is treated as an empty list, so success always
                // carries a list.
                val subscriptions = service.fetchCurrentSubscriptionData().subscriptionInfo ?: emptyList()
                Log.d(TAG, "retrieved ${subscriptions.size} subscriptions")
                subscriptions
            })

        } catch(e: RemoteException) {
            Err(e)
        }
        // Only the steady state is updated here. The loading flag and fetchFlow are left
        // untouched.
        subscriptionState.emit(result)
    }

    companion object {
        private const val TAG = "SubscriptionRepository"
    }
}
