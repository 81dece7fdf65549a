/*
 * A RecyclerView layout manager that stacks every adapter item in one fixed scene with no
 * scrolling. Views that are BoundedRegion are placed at their own rounded bounds, and all other
 * views are placed at the origin at their measured size.
 */
package com.zentato.android.dermexpert.body.questions

import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import app.body.selection.BoundedRegion
import kotlin.math.roundToInt

@Keep
class SceneLayoutManager : RecyclerView.LayoutManager() {
    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.WRAP_CONTENT,
        RecyclerView.LayoutParams.WRAP_CONTENT,
    )

    override fun isAutoMeasureEnabled() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Every pass scraps all attached views and re-adds one view per item, so each pass
        // rebuilds the whole scene.
        detachAndScrapAttachedViews(recycler)
        repeat(state.itemCount) {
            with(recycler.getViewForPosition(it)) {
                addView(this)
                // Regions are placed at their own bounds, other views at the origin
                (this as? BoundedRegion)?.bounds?.let { bounds ->
                    layoutDecorated(
                        this,
                        bounds.left.roundToInt(),
                        bounds.top.roundToInt(),
                        bounds.right.roundToInt(),
                        bounds.bottom.roundToInt(),
                    )
                } ?: run {
                    measureChildWithMargins(this, 0, 0)
                    layoutDecorated(this, 0, 0, measuredWidth, measuredHeight)
                }
            }
        }
    }
}
