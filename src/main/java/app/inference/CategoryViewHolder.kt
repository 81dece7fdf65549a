/*
 * Renders a predicted category as a highlighted, unselected leaf row on a translucent black
 * background. On each bind, the row's layout is adjusted according to whether the category has a
 * description resource.
 */
package app.inference

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import classifier.descriptionResId
import com.zentato.android.R
import com.zentato.android.dermexpert.ml.Category
import corners.applyCornerRadius

internal class CategoryViewHolder(
    private val binding: ListItemLesionLeafBinding
) : RecyclerView.ViewHolder(binding.root) {

    // Only the Unit result is kept; the set loaded here is discarded
    private val examplesConstraintsLoad =
        ConstraintSet().load(itemView.context, R.layout.list_item_view_lesion_examples)

    /**
     * There is one set per holder; a bind for a category with a description clears the connection a
     * bind without one made in it.
     */
    private val constraintSet = ConstraintSet()

    init {
        binding.iconView.applyCornerRadius(
            itemView.context.resources.getDimension(R.dimen.dxp_image_corner_radius)
        )

        // This is set once here rather than on each bind, so every category row keeps this
        // background.
        binding.root.setBackgroundColor(itemView.context.getColor(R.color.translucent_black))
    }

    fun bindCategory(category: Category) {
        binding.setCategory(category)
        binding.setHighlighted(true)
        binding.setSelected(false)
        binding.executePendingBindings()

        binding.root.contentDescription = "selectedLesion"
        binding.valueText.contentDescription = "selectedLesionName"
        binding.nameText.contentDescription = "selectedLesionDescription"

        // A result of 0 takes the first branch, which edits nameText's layout params and connects
        // R.id.description in constraintSet; the other branch undoes both.
        if (category.descriptionResId(itemView.context) == 0) {
            binding.nameText.layoutParams =
                (binding.nameText.layoutParams as ConstraintLayout.LayoutParams)
                    .apply { bottomToBottom = 0 }

            constraintSet.connect(R.id.description, 4, 0, 4)
        } else {
            binding.nameText.layoutParams =
                (binding.nameText.layoutParams as ConstraintLayout.LayoutParams)
                    .apply { bottomToBottom = -1 }

            constraintSet.clear(R.id.description, 4)
            constraintSet.applyTo(binding.rootLayout)
        }
    }
}
