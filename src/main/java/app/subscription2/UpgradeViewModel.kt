/*
 * Builds the state for a subscription upgrade screen from four sources: the user's roles, the
 * upgrade products, a subscription status flag and billing purchase updates. Each source is
 * collected by a coroutine started in init. The product collector rebuilds the shared products
 * list and derives link, savings and other-plan flags from the current product.
 * refreshPlanVisibility then filters that list by the selected billing period into stateFlow, and
 * setMonthlyPlan reruns that filter.
 */
package app.subscription2

import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.display.subscription.DisplayProduct
import app.display.subscription.DisplayProductRepository
import app.repository.UserInfoRepository
import app.subscription.LifecycleAwareBillingClient
import app.ui.SingleLiveEvent
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import result.Err
import result.Ok
import result.getOrNull

class UpgradeViewModel(
    private val lifecycleAwareBillingClient: LifecycleAwareBillingClient,
    private val displayProductRepository: DisplayProductRepository,
    private val userInfoRepository: UserInfoRepository,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Holds only the products of the selected period, while emptyState reflects the whole
     * unfiltered list.
     */
    private val scope = MutableStateFlow<List<DisplayProduct>>(emptyList())
    val stateFlow = scope.asStateFlow()

    val badgeVisibility = MutableLiveData(View.GONE)

    val monthlyVisibility = MutableLiveData(View.VISIBLE)
    val yearlyVisibility = MutableLiveData(View.VISIBLE)

    val eventFlow = SingleLiveEvent<Boolean>()

    val emptyState = MutableLiveData<Boolean>()

    // false selects the yearly plans
    val monthlySelected = MutableLiveData(false)

    val savingsVisible = MutableLiveData(View.GONE)

    val hasOtherPlan = MutableLiveData(false)
    val manageUrl = MutableLiveData("")

    val closeEvent = SingleLiveEvent<Boolean>()

    /**
     * Rebuilt on each Ok emission: the current product first, then candidates, sorted by rank.
     */
    private val products: MutableList<DisplayProduct> = mutableListOf()

    /**
     * Delegates.notNull throws if this is read before the roles collector first assigns it, so
     * product filtering relies on user info arriving first.
     */
    var isRegisteredClient: Boolean by Delegates.notNull()

    init {
        Log.d("UpgradeViewModel", "init")
        viewModelScope.launch {
            userInfoRepository.getUserInfo().collect { result ->
                val userInfo = result.getOrNull()
                // Evaluates to false when the result failed or the roles are null.
                isRegisteredClient = userInfo?.roles?.contains("RegisteredClient") == true
            }
        }
        
        viewModelScope.launch(dispatcher) {
            displayProductRepository.upgradeProducts.collect { result ->
                when (result) {
                    is Ok -> {
                        // Cleared first so each emission replaces the list; with no product marked
                        // isCurrent it stays empty and emptyState becomes true.
                        products.clear()
                        val available = result.value
                        available.find { product -> product.current }?.let { current ->
                            products.add(current)
                            if (isRegisteredClient) 
                            {
                                // Besides the current product, already added, registered clients
                                // lose only add-ons (case-insensitive "Add on")
                                // ranked at or below the current product. With current rank 2, an
                                // add-on of rank 1 is dropped, but an add-on of rank 3 and a plan
                                // of rank 1 are kept.
                                products.addAll(available.filter { 
                                    val isCurrentAddon = it.description.contains("Add on", true) && it.rank <= current.rank
                                    it != current && !isCurrentAddon }
                                )
                            } else {
                                // Others see only higher ranks: with current rank 2, products of
                                // rank 1 and 2 are dropped and rank 3 is kept.
                                products.addAll(available.filter { it.rank > current.rank })
                            }

                            if (products.size > 1) {
                                products.sortBy { it.rank }
                            }

                            val isActive = current.currentStatus == "Active"
                            val ownedSku = current.skuDetails
                            // manageUrl is set only for an active subscription with SKU details,
                            // and otherwise keeps its previous value, initially empty.
                            if (isActive && ownedSku != null) {
                                manageUrl.value =
                                     "https://play.google.com/store/account/subscriptions?sku=${ownedSku.sku}&package=com.example.android"
                            }

                            savingsVisible.value = if (isActive && ownedSku != null && !isRegisteredClient) View.VISIBLE else View.GONE
                            // A null ownedSku passes both tests, as does a monthly SKU. In that
                            // case the result is true only if exactly one product is not "Active"
                            // (case-insensitive): current plus one yearly plan gives true, current
                            // plus two gives false. A yearly plan, by period or by ".12month"
                            // suffix, always gives true.
                            hasOtherPlan.value =
                                if ((ownedSku?.subscriptionPeriod != "P1Y") && (ownedSku?.sku?.endsWith(".12month") != true)) {
                                    products.filter { !"Active".equals(it.currentStatus, true) }.size == 1
                                } else { true }
                        }
                        // Runs even when products is empty, so the visibilities and emptyState
                        // still update.
                        refreshPlanVisibility()
                    }
                    is Err -> {
                        Log.e(
                            "UpgradeViewModel",
                            "failure fetching available productss for display",
                            result.value as? Throwable
                        )
                    }
                }
            }
        }
        viewModelScope.launch {
            displayProductRepository.subscriptionStatus
                .stateIn(viewModelScope)
                .collect { 
                    badgeVisibility.value = if (it) View.VISIBLE else View.GONE
            }
        }
        viewModelScope.launch {
            lifecycleAwareBillingClient.updatesFlow.collect { purchaseResult ->
                if (purchaseResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    eventFlow.value = true
                }
            }
        }
    }

    /**
     * Updates the plan visibilities and emits the products of the selected billing period.
     */
    private suspend fun refreshPlanVisibility() {
        monthlyVisibility.value = if (products.any { it.skuDetails?.subscriptionPeriod == "P1M" }) View.VISIBLE else View.GONE
        yearlyVisibility.value = if (products.any { it.skuDetails?.subscriptionPeriod == "P1Y" }) View.VISIBLE else View.GONE
        emptyState.value = products.isEmpty()
        Log.d("UpgradeViewModel", "display product details: ${products.joinToString { it.title }}")
        // A null selection counts as yearly.
        val period = if (monthlySelected.value == true) "P1M" else "P1Y"
        scope.emit(products.filter { it.skuDetails?.subscriptionPeriod == period })
    }

    fun onCloseClicked(view: View) {
        closeEvent.value = true
    }

    fun setMonthlyPlan(isMonthly: Boolean) {
        // The selection is applied first, and the refresh then re-filters the same
        // products list.
        monthlySelected.value = isMonthly
        viewModelScope.launch(dispatcher) { refreshPlanVisibility() }
    }
 
    override fun onCleared() {
        Log.d("UpgradeViewModel", "onCleared")
        super.onCleared()
    }

    companion object
}
