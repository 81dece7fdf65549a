/*
 * Shows the view model's filtered subscription list in a RecyclerView. The init block starts a
 * lifecycle-bound coroutine that collects subscriptionsFlow while the owner is at least STARTED.
 * Each emitted list is copied into subscriptions, and every row is rebound. onBindViewHolder and
 * getItemCount both read that same list.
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
import binding.SubscriptionItemBinding
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.display.subscription.DisplaySubscription

//UI ADAPTER
/**
 * Displays subscription items
 *
 * Registers the [AdapterListCollector] to collect from the injected ViewModel [viewModel]
 * over the [Lifecycle.State.STARTED] range
 */
class SubscriptionAdapter2(private val viewModel: SubscriptionViewModel, private val lifecycleOwner: LifecycleOwner) :
    RecyclerView.Adapter<SubscriptionViewHolder2>() {

    /**
     * Subscription statuses to display. Read from this when reactively rebuilding from current data
     */
    var subscriptions: MutableList<DisplaySubscription> = mutableListOf()

    /**
     * Collector class that handles the reactive update of the [subscriptions] variable
     */
    private inner class AdapterListCollector: FlowCollector<List<DisplaySubscription>> {
        override suspend fun emit(value: List<DisplaySubscription>) {
            Log.d("SubscriptionAdapter", "subscriptions updated in adapter: size = ${value.size}" )
            // The contents are replaced in place rather than reassigned. notifyDataSetChanged then
            // rebinds every row, because no per-item difference is computed. An empty list clears
            // the display.
            subscriptions.clear()
            subscriptions.addAll(value)
            notifyDataSetChanged()
        }
    }

    init {
        lifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the owner drops below STARTED and starts again when it
            // returns. The StateFlow then replays its current value, so the list is rebuilt at
            // once.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.subscriptionsFlow.collect(AdapterListCollector())
            }
        }
    }

    /**
     *
     * @param parent [ViewGroup]
     * The ViewGroup into which the new View will be added after it is bound to
     * an adapter position
     *
     * @param viewType [Int]
     * The view type of the new View
     *
     * @return new [SubscriptionViewHolder2]
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder2 {
        val holder = SubscriptionViewHolder2(SubscriptionItemBinding.inflate(LayoutInflater.from(parent.context),  parent, false))
        // Every row binding shares the one view model, so each row's layout has the same view
        // model instance available, including manageSubscription.
        holder.binding.viewModel = viewModel
        return holder
    }

    /**
     * Called by RecyclerView to display the data at the specified position
     * @param [SubscriptionViewHolder2] holder the view to set precise data values into
     * @param [Int] the index of the item to alter
     */
    override fun onBindViewHolder(holder: SubscriptionViewHolder2, position: Int) {
        // RecyclerView passes a position below getItemCount, which is subscriptions.size, so the
        // index is in range. executePendingBindings applies the row's values now instead of on the
        // next frame.
        holder.binding.subscription = subscriptions[position]
        holder.binding.executePendingBindings()
    }

    /**
     * Returns the total number of items in the data set
     */
    override fun getItemCount(): Int {
        return subscriptions.size
    }
}
