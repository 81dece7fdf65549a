/*
 * Feeds a RecyclerView with the view model's product list, using one addon item layout per
 * product. init starts a coroutine on the owner's lifecycle scope that stores the view model and
 * observes its list, replacing the adapter's copy wholesale and redrawing every row on each
 * update. Each created row is bound to the view model, and binding a position sets that row's
 * product.
 */
package app.subscription2

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView

import app.display.subscription.DisplayProduct
import app.ui.binding.ListItemAddonBinding

import kotlinx.coroutines.launch

class SubscriptionAdapter(
        subscriptionViewModel: SubscriptionViewModel,
        private val lifecycleOwner: LifecycleOwner)
    : RecyclerView.Adapter<SubscriptionViewHolder>() {

    /**
     * Assigned inside the launched coroutine, so onCreateViewHolder depends on that coroutine
     * having started before the first row is created.
     */
    lateinit var vmSubscription: SubscriptionViewModel

    val subscriptions: MutableList<DisplayProduct> = mutableListOf()

    companion object {
        private const val TAG = "SubscriptionAdapter"
    }

    init {
        lifecycleOwner.lifecycleScope.launch {
            this@SubscriptionAdapter.vmSubscription = subscriptionViewModel
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                subscriptionViewModel.subscriptionList.observe(lifecycleOwner) {
                    Log.d(TAG, "subscriptions updated in adapter: size = " + it.size)
                    // Cleared before addAll so the list mirrors only the latest emission; an empty
                    // emission empties the list.
                    subscriptions.clear()
                    subscriptions.addAll(it)
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getItemCount() = subscriptions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {
            val binding = ListItemAddonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.setDetails(vmSubscription)
            return SubscriptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        val displayProduct = subscriptions[position]

        holder.binding.setItem(displayProduct)
        holder.binding.executePendingBindings()
    }
}
