package app.subscription2

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ListItemAddonBinding

/**
 * Holds one inflated addon item binding so the adapter can rebind it.
 */
class SubscriptionViewHolder(val binding: ListItemAddonBinding)
    : RecyclerView.ViewHolder(binding.root)
