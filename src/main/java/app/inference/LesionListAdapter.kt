/*
 * Lists lesion selection states in two row kinds. Rows whose selectionType is
 * MACHINE_LEARNING_SELECTION get a LesionSelectionViewHolder, and all others get a
 * CategoryViewHolder. The summed confidence of each submitted list is cached and passed to every
 * selection row on bind. Diffing runs on the executor given to the constructor.
 */
package app.inference

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zentato.android.R
import java.util.concurrent.Executor

internal class LesionListAdapter(
    executor: Executor
) : ListAdapter<LesionSelectionState, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder<LesionSelectionState>(LesionDiffCallback).setBackgroundThreadExecutor(executor).build()
) {

    /**
     * Holds the confidence sum of the last submitted list, and is null only after null was
     * submitted.
     */
    private var totalPrediction: Float? = null

    override fun getItemViewType(i: Int): Int {
        val vhItem = getItem(i)
        // A null selectionType also falls through to the category row.
        return if (vhItem.selectionType == LesionSelectionMode.MACHINE_LEARNING_SELECTION) {
            TYPE_SELECTED_LESION
        } else {
            TYPE_CATEGORY
        }
    }

    override fun submitList(list: List<LesionSelectionState>?) {
        // Confidences 0.5 and 0.3 give 0.8, and a null list gives null, which the holder turns
        // into 1. The sum is taken in Double, then narrowed.
        totalPrediction = list?.sumOf { it.prediction.confidence.toDouble() }?.toFloat()
        super.submitList(list.orEmpty())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {

        val item = getItem(i)

        if (holder is LesionSelectionViewHolder) {
            holder.bindSelection(item, totalPrediction, i)
            // Only selected rows are given this background here.
            if (item.selected) {
                holder.itemView.setBackgroundResource(R.drawable.background_lesion_items)
            } else {
                holder.itemView.setBackgroundResource(0)
            }
        } else if (holder is CategoryViewHolder) {
            holder.bindCategory(item.prediction.category)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_SELECTED_LESION ->
                LesionSelectionViewHolder(ListItemLesionResultsBinding.inflate(inflater, parent, false))
            else ->
                CategoryViewHolder(ListItemLesionLeafBinding.inflate(inflater, parent, false))
        }
    }

    internal object LesionDiffCallback : DiffUtil.ItemCallback<LesionSelectionState>() {
        override fun areItemsTheSame(
            oldItem: LesionSelectionState,
            newItem: LesionSelectionState
        ): Boolean {
            // b matches states by category id alone, while a compares whole states with data-class
            // equality.
            return oldItem.prediction.category.id == newItem.prediction.category.id
        }

        override fun areContentsTheSame(
            oldItem: LesionSelectionState,
            newItem: LesionSelectionState
        ): Boolean {
            return oldItem == newItem
        }
    }

    private companion object {
        private const val TYPE_SELECTED_LESION = 1

        private const val TYPE_CATEGORY = 3
    }
}
