/*
 * Accepts any InputStream and parses it with h4.h_2.h, wrapping the result in i_2. A k_2 thrown
 * during parsing is rethrown as an IOException that keeps the original as its cause.
 */
package image.loaders

import h4.k_2
import j3.h_2
import j3.j_2
import java.io.IOException
import java.io.InputStream
import l3.v_2
import r3.i_2

class SvgDecoder : j_2<InputStream, h4.h_2> {

    /**
     * Returns true for every stream, so content is not checked until decoding.
     */
    fun handlesStream(source: InputStream, options: h_2): Boolean {
        return true
    }

    override fun a(source: InputStream, options: h_2): Boolean {
        return handlesStream(source, options)
    }

    @Throws(IOException::class)
    fun decodeSvg(
        source: InputStream, width: Int, height: Int, options: h_2
    ): v_2<h4.h_2> {
        try {
            return i_2(h4.h_2.h(source))
        } catch (e: k_2) {
            // Converting the exception lets callers deal only with IOException, as the @Throws
            // declaration states.
            throw IOException("Failed reading SVG from stream", e)
        }
    }

    @Throws(IOException::class)
    override fun b(
        source: InputStream, width: Int, height: Int, options: h_2
    ): v_2<h4.h_2> {
        return decodeSvg(source, width, height, options)
    }
}
