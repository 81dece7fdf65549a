/*
 * Holds one expandable finding row: its title resource, the currently chosen finding text, nesting
 * depth, icon, expanded flag and child findings, keyed by an index shared with its base class.
 */
package app.inference

import android.graphics.drawable.Drawable

class FindingItem(
        index: Int,
        val title: Int,
        var selectedFinding: String,
        var depth: Int,
        val icon: Drawable,
        var isExpanded: Boolean,
        val findings: List<SelectableOption>,
        val contentDescription: String,
    ) : AbstractIndexedItem(index) {

    // Copy constructor; the copy gets an empty findings list
    constructor(copy: FindingItem): this(
        index = copy.index,
        title = copy.title,
        selectedFinding = copy.selectedFinding,
        depth = copy.depth,
        icon = copy.icon,
        isExpanded = copy.isExpanded,
        findings = emptyList(),
        contentDescription = copy.contentDescription
    )

    /**
     * Omits icon, depth, children and content description.
     */
    override fun toString(): String {
        return "id=$index title=$title sel=$selectedFinding expanded=$isExpanded"
    }
}
