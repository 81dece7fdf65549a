/*
 * Picks a row layout for each HierarchySelectionState: leaf items get view type 2 and a
 * CheckableViewHolder, and all others get type 1 and a SubLesionViewHolder.
 */
package app.inference

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.LesionItemBinding
import ui.adapter.BaseListAdapter

class QuestionAdapter : BaseListAdapter() {
    override fun getItemViewType(position: Int): Int {
        // Every list item must be a HierarchySelectionState; any other type throws
        // ClassCastException.
        val selectionState = getItem(position) as HierarchySelectionState
        return if (selectionState.item.isLeaf) 2 else 1
    }

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) = when (viewType) {
        2 -> CheckableViewHolder(LesionItemBinding.inflate(inflater, parent, false))
        else -> SubLesionViewHolder(ListItemLesionLeafBinding.inflate(inflater, parent, false))
    }
}
