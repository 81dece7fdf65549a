/*
 * Holder that pushes a region's path, its factory's point scale and its selected point into a
 * SingleRegionView, and checks the view when a point is selected.
 */
package app.body.selection

import com.zentato.android.dermexpert.body.widget.SingleRegionView

class SingleRegionViewHolder(
    val view: SingleRegionView
) : BodyRegion.BodyRegionViewHolder(view) {
    override fun bind(region: BodyRegion) {
        super.bind(region)
        view.setScene(region.path)
        view.setPointScale(region.selectionPointFactory.scale)
        view.lastTouched = region.selectedPoint
        view.isChecked = region.hasSelectedPoint
    }
}
