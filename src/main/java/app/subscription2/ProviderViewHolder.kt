package app.subscription2

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ListItemProductBinding

/**
 * Wraps a product item binding so its root view serves as one recyclable row.
 */
class ProviderViewHolder(val binding: ListItemProductBinding)
    : RecyclerView.ViewHolder(binding.root)
