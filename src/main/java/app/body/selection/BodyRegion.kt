/*
 * Describes one selectable body region and supplies the RecyclerView parts for showing it. Each
 * region holds its outline path, a fill picture, the strategy that turns a tap into a point, and
 * an optional chosen point. The diff callback uses id to tell whether two items are the same
 * region and full equality to tell whether its content changed. View holders receive a region
 * through bind before any other use.
 */
package app.body.selection

import android.graphics.Path
import android.graphics.Picture
import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zentato.android.dermexpert.body.questions.RelativePoint

data class BodyRegion(
    val id: String,
    val path: Path,
    val selectionPointFactory: SelectionStrategy,
    val fill: Picture,
    val selectedPoint: RelativePoint?
) {
    /**
     * This is declared in the class body, so it is not part of the generated equals, copy or
     * component functions.
     */
    val hasSelectedPoint: Boolean = selectedPoint != null

    object BodyRegionDiffCallback : DiffUtil.ItemCallback<BodyRegion>() {
        override fun areItemsTheSame(oldItem: BodyRegion, newItem: BodyRegion): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BodyRegion, newItem: BodyRegion): Boolean {
            // Data class equality compares all five constructor values, so a change to the chosen
            // point alone makes the item count as changed.
            return oldItem == newItem
        }
    }

    abstract class BodyRegionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var region: BodyRegion

        /**
         * Subclasses must call super, because region is lateinit and reading it before this
         * assignment throws.
         */
        @CallSuper
        open fun bind(region: BodyRegion) {
            this.region = region
            itemView.contentDescription = region.id
        }
    }
}
