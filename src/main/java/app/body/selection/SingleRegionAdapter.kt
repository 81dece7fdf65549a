/*
 * RecyclerView list adapter that shows each BodyRegion in a fresh SingleRegionView, using the
 * BodyRegion diff callback to compute list changes.
 */
package app.body.selection

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.zentato.android.dermexpert.body.widget.SingleRegionView

class SingleRegionAdapter :
    ListAdapter<BodyRegion, SingleRegionViewHolder>(BodyRegion.BodyRegionDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleRegionViewHolder =
        SingleRegionViewHolder(SingleRegionView(parent.context))

    override fun onBindViewHolder(holder: SingleRegionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
