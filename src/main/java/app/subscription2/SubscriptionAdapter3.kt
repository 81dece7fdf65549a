/*
 * Lists subscription products for an upgrade screen and starts a purchase when a product's button
 * is tapped. The init block collects the view model's state flow while the lifecycle owner is
 * started. Each emission replaces the product list with only the products that carry every
 * entitlement given to this adapter, then redraws all rows. Binding a row attaches the product to
 * the row's data binding. When the product has SKU details, binding also routes taps to the
 * subscribe handler through a debounced listener that runs in the supplied scope.
 */
package app.subscription2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.display.subscription.DisplayProduct
import app.ui.binding.ListItemProductBinding
import app.ui.setDebouncedClickListener
import com.android.billingclient.api.SkuDetails
import com.zentato.android.remote.subscriptions.Entitlement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The entitlements argument is used only by the filter in init, so it is not kept as a field.
 */
class SubscriptionAdapter3(
    private val upgradeViewModel: UpgradeViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModelScope: CoroutineScope,
    entitlements: List<Entitlement>,
    val subscribeHandler: suspend (SkuDetails) -> Unit,
) :
    RecyclerView.Adapter<ProviderViewHolder>() {
    /**
     * Only the collector in init writes this list, and every emission replaces it completely.
     */
    private val displayProducts = mutableListOf<DisplayProduct>()

    init {
        lifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the owner is at least STARTED. It is cancelled when the
            // owner drops below that state and restarted when it returns, so rows are rebuilt from
            // the flow's next emission.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Get only the same entitlements as this list has
                upgradeViewModel.stateFlow.collect {
                    displayProducts.clear()
                    // With entitlements [A], a product with [A, B] is kept and a product with [B]
                    // is dropped. An empty entitlements list keeps every product.
                    displayProducts.addAll(it.filter { displayProduct ->
                        displayProduct.entitlements.containsAll(
                            entitlements
                        )
                    })
                    // The whole list is redrawn because the new list can differ in size and order
                    // from the old one.
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getItemCount() = displayProducts.size

    override fun onBindViewHolder(holder: ProviderViewHolder, position: Int) {
        // Get the data model based on position
        val binding = holder.binding
        val displayProduct: DisplayProduct = displayProducts[position]
        binding.setItem(displayProduct)
        // Products without SKU details get no click listener here.
        if (displayProduct.skuDetails != null) {
            binding.actionButton.setDebouncedClickListener(viewModelScope) {
                subscribeHandler(displayProduct.skuDetails)
            }
        }
        // This forces the binding to apply the new item now, so the row shows its values before it
        // is drawn.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProviderViewHolder {
        // Inflate the custom layout
        return ProviderViewHolder(
            ListItemProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
