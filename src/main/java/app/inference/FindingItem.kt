/*
 * Holds one expandable finding row: its title resource, the currently chosen finding text, nesting
 * depth, icon, expanded flag and child findings, keyed by an index shared with its base class.
 */
package app.inference

import android.graphics.drawable.Drawable

class FindingItem(
        override val index: Int,
        val title: Int,
        var currentFinding: String,
        var depth: Int,
        val icon: Drawable,
        var expanded: Boolean,
        val findings: List<FindingItem>,
        val contentDescription: String,
    ) : AbstractIndexedItem(index) {

    // Copy constructor; the copy gets an empty findings list
    constructor(copy: FindingItem): this(
        index = copy.index,
        title = copy.title,
        currentFinding = copy.currentFinding,
        depth = copy.depth,
        icon = copy.icon,
        expanded = copy.expanded,
        findings = emptyList(),
        contentDescription = copy.contentDescription
    )

    /**
     * Omits icon, depth, children and content description.
     */
    override fun toString(): String {
        return "id=$index title=$title sel=$currentFinding expanded=$expanded"
    }
}
