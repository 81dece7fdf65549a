/*
 * Pairs a hierarchy item with whether it is selected, identified by the item's own id.
 */
package app.inference

import common.Identifiable
import com.zentato.android.dermexpert.lesionselect.HierarchyItem

data class HierarchySelectionState(
    val item: HierarchyItem,
    val isSelected: Boolean,
) : Identifiable<Int?> {
    override val id: Int?
        get() = item.id
}
