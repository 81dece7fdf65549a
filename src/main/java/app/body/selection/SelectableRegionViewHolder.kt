/*
 * Holder that draws a region's path and fill in a SelectableRegionView and checks the view
 * whenever the region has a selected point.
 */
package app.body.selection

import com.zentato.android.dermexpert.body.widget.SelectableRegionView

class SelectableRegionViewHolder(
    val view: SelectableRegionView
) : BodyRegion.BodyRegionViewHolder(view) {
    override fun bind(region: BodyRegion) {
        super.bind(region)
        view.setScene(region.path, region.fill)
        view.isChecked = region.hasSelectedPoint
    }
}
