/*
 * Binds a lesion selection state into a results row, together with a strength derived from the
 * list's total confidence.
 */
package app.inference

import androidx.recyclerview.widget.RecyclerView
import com.zentato.android.R
import corners.applyCornerRadius

internal class LesionSelectionViewHolder(val binding: ListItemLesionResultsBinding) : RecyclerView.ViewHolder(binding.root) {


    init {
        binding.iconView.applyCornerRadius(
            itemView.context.resources.getDimension(R.dimen.dxp_image_corner_radius)
        )
    }

    /**
     * A null or zero total becomes 1F, so an empty or all-zero list yields 1 rather than 0.
     */
    private fun Float?.strengthOrDefault() = this?.takeUnless { it == 0F } ?: 1F


    fun bindSelection(
        lesionSelectionState: LesionSelectionState,
        totalConfidence: Float?,
        i: Int
    ) {
        binding.setItem(lesionSelectionState)
        binding.setStrength(totalConfidence.strengthOrDefault())
        binding.executePendingBindings()

        // Labels are one-based, so position 0 becomes "lesionOption1".
        binding.root.contentDescription = "lesionOption${i + 1}"
        binding.titleText.contentDescription = "lesionDisplayedName"
    }

}
