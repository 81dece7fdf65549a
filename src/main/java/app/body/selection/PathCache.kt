/*
 * Holds named Android paths and a bounds rectangle, both filled in by SvgRegionParser while a SAX
 * parser reads an SVG stream. The private constructor makes parse the only way to obtain an
 * instance, so a cache is always fully parsed before anyone reads it.
 */
package app.body.selection

import android.graphics.Path
import android.graphics.RectF
import org.xml.sax.InputSource
import java.io.InputStream
import java.util.Stack
import javax.xml.parsers.SAXParserFactory

class PathCache private constructor() {
    val bounds = RectF()
    val paths = mutableMapOf<String, Path>()

    companion object {
        fun parse(stream: InputStream, pathPredicate: (Stack<PathElement>) -> Boolean): PathCache {
            // use closes the stream once parsing finishes or throws, so the caller must not read
            // the stream afterwards. Parser errors propagate to the caller, and no partial cache
            // is returned.
            return stream.use {
                val cache = PathCache()
                SAXParserFactory.newInstance().newSAXParser().xmlReader.run {
                    contentHandler = SvgRegionParser(cache, pathPredicate)
                    // DTD validation is turned off, so documents are only checked for being
                    // well-formed.
                    setFeature("http://xml.org/sax/features/validation", false)
                    // never resolve external entities
                    setFeature("http://xml.org/sax/features/external-general-entities", false)
                    setFeature("http://xml.org/sax/features/external-parameter-entities", false)
                    parse(InputSource(it))
                }
                cache
            }
        }
    }
}
