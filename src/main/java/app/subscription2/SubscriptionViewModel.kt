/*
 * Turns three repository flows into UI state for the subscription screen. Coroutines started in
 * init on the injected dispatcher feed collectors that filter current subscriptions into a
 * StateFlow, drive a progress LiveData, and publish add-on products with an empty-state flag. Row
 * clicks go through manageSubscription, which raises either a one-shot URL event or a dialog
 * event.
 */
package app.subscription2

import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import result.Err
import result.Ok
import result.Result
import app.display.subscription.DisplayProductRepository
import app.display.subscription.DisplayProduct
import app.display.subscription.DisplaySubscription
import app.display.subscription.DisplaySubscriptionRepository
import app.display.subscription.SubscriptionRepository
import app.ui.SingleLiveEvent

class SubscriptionViewModel(
    private val subscriptionRepository: SubscriptionRepository,
    private val displaySubscriptionRepository: DisplaySubscriptionRepository,
    private val displayProductRepository: DisplayProductRepository,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {
    // SUBSCRIPTIONS
    private val subscriptionsState = MutableStateFlow(listOf<DisplaySubscription>())
    /**
     * The adapter collects this read-only view; it starts as an empty list and gives each new
     * collector the latest filtered list.
     */
    val subscriptionsFlow: StateFlow<List<DisplaySubscription>> = subscriptionsState.asStateFlow()

    // PROGRESS
    val progressVisibility = MutableLiveData(View.GONE)
    private val progressVisibilityState = MutableStateFlow(View.GONE)
    private val progressVisibilityFlow = progressVisibilityState.asStateFlow()

    // DIALOG
    val dialogEvent = SingleLiveEvent<Boolean>()

    val openUrlEvent = SingleLiveEvent<String>()

    // ALACARTE / ADDON
    //UI adapter empty state for RV
    val emptyStateVisibility = MutableLiveData(View.GONE)
    val subscriptionList = MutableLiveData<List<DisplayProduct>>()

    //COLLECTOR CLASS
    private inner class ViewModelSubscriptionsCollector : FlowCollector<Result<List<DisplaySubscription>>> {
        override suspend fun emit(value: Result<List<DisplaySubscription>>) {
            when(value) {
                //NOTE: filter by status inside the collector
                is Ok -> {
                    Log.d("SubscriptionViewModel", "current subscriptions updated")
                    // Only the exact status strings Active and Pending Cancel are kept, so for
                    // rows with statuses Active, Expired and Pending Cancel the state receives two
                    // items. An Err leaves the last list in place.
                    subscriptionsState.emit(value.value.filter { it.status == "Active" ||
                            it.status == "Pending Cancel" })
                }
                is Err -> {}
            }
        }
    }

    private inner class ProgressCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            Log.d("SubscriptionViewModel", "progress updated: $value")
            // Showing is immediate, but hiding waits three seconds. Because collect passes values
            // to emit one at a time, a value arriving during that wait is applied only after the
            // view has been set to GONE.
            if (value) progressVisibility.value = View.VISIBLE
            else {
                // hide the progress indicator only after a short delay
                delay(3000)
                progressVisibility.value = View.GONE
            }
        }
    }

    private inner class ProductsCollector : FlowCollector<Result<List<DisplayProduct>>> {
        override suspend fun emit(value: Result<List<DisplayProduct>>) {
            when(value) {
                is Ok -> {
                    // Unlike the subscription collector, this publishes the full list unfiltered.
                    // The empty-state flag follows the list size, and an Err changes only the flag
                    // and keeps the last list.
                    subscriptionList.value = value.value
                    emptyStateVisibility.value =
                        if (value.value.isNotEmpty()) View.VISIBLE
                        else View.GONE
                }
                is Err -> {
                    emptyStateVisibility.value = View.GONE
                }
            }
        }
    }

    init {
        // Each flow gets its own coroutine in viewModelScope, so the three collections run side by
        // side and end when the view model is cleared.
        viewModelScope.launch(dispatcher) {
            displaySubscriptionRepository.displaySubscriptions.collect(ViewModelSubscriptionsCollector())
        }
        viewModelScope.launch(dispatcher) {
            subscriptionRepository.loadingFlow.collect(ProgressCollector())
        }
        //ALACARTE
        viewModelScope.launch(dispatcher) {
            displayProductRepository.addonProducts.collect(ProductsCollector())
        }
    }

    public fun manageSubscription(product: DisplaySubscription) {
        // Add-on rows get a store subscription page URL built from their productId, and any other
        // row raises the dialog event.
        if (product.isAddon) {
            // Redirect to Google Play to Manage Add-on
            val url = "https://play.google.com/store/account/subscriptions?sku=${product.productId}&package=com.zentato.android"
            openUrlEvent.value = url
        } else dialogEvent.value = true
    }

    /**
     * The view argument is not read. The click has the same result as a non-add-on row in
     * manageSubscription.
     */
    public fun onSubscribeClick(view:View) {
        dialogEvent.value = true
    }
}
