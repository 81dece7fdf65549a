/*
 * Shows a list of billing SkuDetails in a RecyclerView, one row for each item. submitItems
 * replaces the whole list and redraws every row. onCreateViewHolder inflates a data-binding row,
 * and onBindViewHolder passes the item at that position to SubscriptionViewHolder.bind.
 */
package app.subscription

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.SkuDetails

class SubscriptionAdapter : RecyclerView.Adapter<SubscriptionViewHolder>() {

    private val items: MutableList<SkuDetails> = mutableListOf()

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {
        val binding =
            NewSubscriptionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return SubscriptionViewHolder(binding)
    }

    /**
     * The elements are copied into the adapter's own list, so the caller's list object is not
     * kept. Every row is redrawn, with no per-item change tracking.
     */
    fun submitItems(items: List<SkuDetails>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
