/*
 * Reads an SVG document through SAX events and fills a PathCache with its bounds and its named
 * path outlines. The svg element sets the bounds, from viewBox if there is one and from width and
 * height otherwise. Each path element with both an id and d data is parsed into a Path and stored
 * under its id if the caller's predicate accepts it. A stack of open elements is pushed on every
 * start tag and popped on every end tag, so it always shows the current nesting.
 */
package app.body.selection

import androidx.core.graphics.PathParser
import org.xml.sax.Attributes
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler
import java.util.Stack

internal class SvgRegionParser(
    private val toFill: PathCache,
    private val shouldUsePath: (Stack<PathElement>) -> Boolean
) : DefaultHandler() {
    /**
     * When a start tag is handled, the stack holds only that element's ancestors, because the
     * element itself is pushed last.
     */
    private val stack = Stack<PathElement>()

    private fun Attributes.hasAttribute(name: String) = getIndex(name) >= 0

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        super.endElement(uri, localName, qName)
        stack.pop()
    }

    override fun startElement(
        uri: String,
        localName: String,
        qName: String,
        attributes: Attributes
    ) {
        if (qName == "svg") {
            if (attributes.hasAttribute("viewBox")) {
                val viewBox = attributes.getValue("viewBox")!!
                // The values may be separated by spaces, commas or both. Any value that is not a
                // number becomes 0f, and a count other than four throws. For example, "0 0 100
                // 200" sets the bounds to (0, 0, 100, 200).
                val (left, top, width, height) = viewBox
                    .split(" ", ",")
                    .filterNot(String::isBlank)
                    .map { it.toFloatOrNull() ?: 0f }
                    .takeIf { it.size == 4 }
                    ?: throw SAXException("Invalid viewBox definition '$viewBox'")

                toFill.bounds.set(
                    left,
                    top,
                    left + width,
                    top + height
                )
            } else {
                // If width and height are not both present, the bounds stay as they were.
                if (attributes.hasAttribute("width") && attributes.hasAttribute("height")) {
                    val width = attributes.getValue("width").toFloatOrNull() ?: 0f
                    val height = attributes.getValue("height").toFloatOrNull() ?: 0f

                    toFill.bounds.set(
                        0f,
                        0f,
                        width,
                        height
                    )
                }
            }
        }

        if (qName == "path" && attributes.hasAttribute("id") && attributes.hasAttribute("d")) {
            // The predicate sees the ancestor stack, so it can choose paths by the ids of the
            // groups around them. A later path with an id that is already stored replaces the
            // earlier one.
            if (shouldUsePath(stack)) {
                val path = PathParser.createPathFromPathData(attributes.getValue("d"))
                val id = attributes.getValue("id")
                toFill.paths[id] = path
            }
        }

        // Every element is pushed, even when it has no id, so that each endElement pop stays
        // matched to a push.
        stack.push(PathElement(qName, attributes.getValue("id")))
    }
}
