/*
 * Binds a HierarchySelectionState to a lesion row: the base bind runs first, then the row's
 * selected control is checked from isSelected.
 */
package app.inference

import app.ui.binding.LesionItemBinding
import ui.adapter.DataViewHolder

class CheckableViewHolder(private val binding: LesionItemBinding) : DataViewHolder(binding.root) {
    override fun bind(data: Any) {
        super.bind(data)
        binding.selected.isChecked = (data as HierarchySelectionState).isSelected
        binding.name.text = data.item.name
    }
}
