/*
 * A tag type paired with its optional id, which records one open SVG element on the parser's
 * stack.
 */
package app.body.selection

data class PathElement(val type: String, val id: String?) {
    override fun toString(): String = "Element(type=$type, id=$id)"
}
