/*
 * RecyclerView list adapter that shows each BodyRegion in a fresh SelectableRegionView. List
 * changes are diffed with the BodyRegion diff callback, and each holder is rebound to the item at
 * its current position.
 */
package app.body.selection

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.zentato.android.dermexpert.body.widget.SelectableRegionView

class SelectableRegionAdapter :
    ListAdapter<BodyRegion, SelectableRegionViewHolder>(BodyRegion.BodyRegionDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableRegionViewHolder =
        SelectableRegionViewHolder(SelectableRegionView(parent.context))

    override fun onBindViewHolder(holder: SelectableRegionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
