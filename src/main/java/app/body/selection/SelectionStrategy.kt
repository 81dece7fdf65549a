/*
 * Contract that turns a bound region holder into a selection point and also supplies the point
 * scale for drawing. The default strategy returns the store's empty point when a selectable
 * region's checkbox is checked; otherwise it returns the single region view's last touch as a
 * local-only point.
 */
package app.body.selection

import app.body.BodySelectionStore
import com.zentato.android.dermexpert.body.questions.SelectionPoint

interface SelectionStrategy {
    val scale: Float

    fun select(selected: BodyRegion.BodyRegionViewHolder): SelectionPoint?

    object DefaultSelectionStrategy : SelectionStrategy {
        override val scale: Float = 1f

        override fun select(selected: BodyRegion.BodyRegionViewHolder): SelectionPoint? {
            // no matter what, if we click the checkbox rather than the body, assume full body selection
            if (((selected as? SelectableRegionViewHolder)?.view?.isChecked == true)) {
                // If the store has no empty point, control falls through to the touch lookup,
                // which yields null for a selectable holder.
                BodySelectionStore.emptyPoint?.let { return it }
            }

            return (selected as? SingleRegionViewHolder)?.view?.lastTouched
                ?.let { SelectionPoint(it, null) }
        }
    }
}
