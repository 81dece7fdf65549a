/*
 * Wraps a row's binding, uses its root as the item view, and pushes each Named item into that
 * binding.
 */
package app.databinding

import androidx.recyclerview.widget.RecyclerView
import app.ui.Named
import app.ui.binding.BaseBinding

class CountryViewHolder(val binding: BaseBinding) : RecyclerView.ViewHolder(
    binding.root
) {
    fun bind(listItem: Named) {
        binding.setListItem(listItem)
    }
}
