/*
 * Binds one lesion hierarchy item into a row. The icon's corners are rounded once, when the holder
 * is built. Each bind then sets the category icon and a title, taken from a fixed id-to-string
 * table or else a category finding resource, plus content descriptions.
 */
package app.inference

import app.ui.binding.LesionRootItemBinding
import classifier.findingResId
import classifier.lesionIconResId
import com.zentato.android.R
import com.zentato.android.dermexpert.lesionselect.HierarchyItem
import ui.adapter.DataViewHolder
import corners.applyCornerRadius

/** ViewHolder for [LesionRootItemBinding]. */
class LesionViewHolder(private val binding: LesionRootItemBinding) :
    DataViewHolder(binding.root) {
    init {
        binding.icon.applyCornerRadius(
            itemView.context.resources.getDimension(R.dimen.dxp_image_corner_radius)
        )
    }

    override fun bind(data: Any) {
        // Any value that is not a HierarchyItem, including null, fails this cast with a
        // ClassCastException.
        bindHierarchyItem(data as HierarchyItem)
    }

    fun bindHierarchyItem(data: HierarchyItem) {
        super.bind(data)
        val category = data.category
        binding.icon.setImageResource(
            category.lesionIconResId(
                itemView.context
            )
        )
        // A category id found in categoryLabels overrides the finding lookup, so id 3118 shows the
        // necrotic string instead.
        binding.title.setText(
            categoryLabels[category.id] ?: category.findingResId(
                itemView.context
            )
        )
        binding.root.contentDescription = data.id.toString()
        binding.title.contentDescription = "lesionDisplayedName"
    }

    companion object {
        private val categoryLabels = HashMap<Int, Int>()

        init {
            categoryLabels[3118] = R.string.lesion_category_necrotic
        }
    }
}
