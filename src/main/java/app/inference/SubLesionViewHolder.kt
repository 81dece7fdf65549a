/*
 * Binds one HierarchySelectionState into a lesion-leaf row. The icon's corner radius is set once
 * when the holder is created, and each bind pushes the state into the data-binding layout and then
 * labels the views.
 */
package app.inference

import com.zentato.android.R
import corners.applyCornerRadius
import ui.adapter.DataViewHolder

internal class SubLesionViewHolder(
    private val binding: ListItemLesionLeafBinding
) : DataViewHolder(binding.root) {

    init {
        binding.iconView.applyCornerRadius(
            itemView.context.resources.getDimension(R.dimen.dxp_image_corner_radius)
        )
    }

    override fun bind(data: Any): Unit = bindData(data as HierarchySelectionState)
    fun bindData(data: HierarchySelectionState) {
        super.bind(data)
        binding.setCategory(data.item.category)
        binding.setSelected(data.item.selected)
        // These are two separate flags: the item's own selected flag drives selected, and the
        // state's selected flag drives highlighted.
        binding.setHighlighted(data.isSelected)
        binding.executePendingBindings()

        binding.root.contentDescription = data.id.toString()
        binding.nameText.contentDescription = "subLesionDescription"
        binding.valueText.contentDescription = "subLesionDisplayedName"
        binding.subtitleText.contentDescription = "subLesionViewExamplesButton"
    }

}
