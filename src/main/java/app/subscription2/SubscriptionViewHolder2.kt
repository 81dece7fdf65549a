package app.subscription2

import androidx.recyclerview.widget.RecyclerView
import binding.SubscriptionItemBinding

//UI VIEW HOLDER
/**
 * Represents a single row in the subscriptions list
 */
class SubscriptionViewHolder2 (val binding: SubscriptionItemBinding) : RecyclerView.ViewHolder(binding.root)
