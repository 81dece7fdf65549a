/*
 * Selection strategy that picks points exactly as the default strategy does, but reports a point
 * scale of 2 instead of 1.
 */
package app.body.selection

import com.zentato.android.dermexpert.body.questions.SelectionPoint

class DoubleScaleStrategy: SelectionStrategy {
    override val scale: Float = 2f

    override fun select(selected: BodyRegion.BodyRegionViewHolder): SelectionPoint? =
        SelectionStrategy.DefaultSelectionStrategy.select(selected)
}
