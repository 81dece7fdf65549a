/*
 * Builds list rows by inflating the main item layout and giving each FindingViewHolder the shared
 * SearchFindingsViewModel.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ListItemMainItemBinding
import ui.adapter.BaseListAdapter

class FindingsViewHolderFactory(
    private val searchFindingsViewModel: SearchFindingsViewModel,
) : BaseListAdapter() {

    /**
     * Inflates with attachToParent false so the list adapter attaches the row itself.
     */
    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): FindingViewHolder {
        return FindingViewHolder(
            ListItemMainItemBinding.inflate(inflater, parent, false),
            searchFindingsViewModel
        )
    }

}
