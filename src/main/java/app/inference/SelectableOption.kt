/*
 * A titled, toggleable option keyed by an integer id, whose content description defaults to that
 * id as text.
 */
package app.inference

class SelectableOption(
    val id: Int,
    val title: String,
    var selected: Boolean,
    val contentDescription: String = id.toString()
) : AbstractIndexedItem(id) {
    /**
     * Copies every value, including a custom contentDescription.
     */
    constructor(copy: SelectableOption) : this(
        copy.getIndex(),
        copy.title,
        copy.selected,
        copy.contentDescription
    )

    override fun getIndex() = id


    override fun toString(): String {
        return "id=" + getIndex() + " title=" + title + " selected=" + selected
    }
}
