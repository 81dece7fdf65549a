/*
 * Turns a selected region into a SelectionPoint that holds the raw touch point and its remapped
 * position within componentBounds.
 */
package app.body.selection

import android.graphics.Matrix
import android.graphics.RectF
import com.zentato.android.dermexpert.body.questions.SelectionPoint

abstract class BaseSelectionPointFactory(
    private val componentBounds: RectF,
    private val pointTransform: Matrix = Matrix()
) : SelectionStrategy {
    override val scale: Float = 2f

    /**
     * If the remap fails, the second value is null. If the holder has no view or no last touch,
     * the default strategy handles it.
     */
    override fun select(selected: BodyRegion.BodyRegionViewHolder): SelectionPoint? {
        return if (selected is SingleRegionViewHolder) {
            val view = selected.view
            val rawPoint = view?.lastTouched
            if (view != null && rawPoint != null) {
                SelectionPoint(
                    rawPoint,
                    rawPoint.remapPoint(view.bounds, componentBounds)
                        ?.transform(pointTransform)
                )
            } else {
                SelectionStrategy.DefaultSelectionStrategy.select(selected)
            }
        } else {
            SelectionStrategy.DefaultSelectionStrategy.select(selected)
        }
    }
}
