/*
 * Models one node of a lesion tree decoded from JSON, holding its child nodes and optional example
 * images. The lazy properties compute a Category and filtered views once, on first access.
 */
package com.zentato.android.dermexpert.lesionselect

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zentato.android.dermexpert.LesionExampleImage
import com.zentato.android.dermexpert.ml.Category
import common.Identifiable

@JsonClass(generateAdapter = true)
data class HierarchyItem(
    override val id: Int = 0,
    val name: String = "",
    @Json(name = "hidden") val isHidden: Boolean = false,
    val subTypes: List<HierarchyItem> = emptyList(),
    @Json(name = "images") val examples: List<LesionExampleImage>? = emptyList(),
) : Identifiable<Int> {

    val category by lazy { Category(id = id, name = name) }

    val visibleSubTypes by lazy { subTypes.filter { !it.isHidden } }

    /**
     * True only when there is at least one subtype and none of them shares this node's id. An
     * empty list gives false.
     */
    val containsSelf by lazy {
        if (subTypes.isNotEmpty()) {
            subTypes.all { it.id != id }
        } else {
            false
        }
    }

    /** True when the node has no subtypes. */
    val isLeaf get() = subTypes.isEmpty()

    /** Read by the lesion row's "selected" binding variable, which shows the view-examples text. */
    val selected get() = hasSubTypes

    val hasSubTypes by lazy {
        // True when there are example images
        examples != null && examples.isNotEmpty()
    }
}
