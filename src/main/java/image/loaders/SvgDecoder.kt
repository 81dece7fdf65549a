/*
 * Accepts any InputStream and parses it with SVG.getFromInputStream, wrapping the result in SimpleResource. An SVGParseException thrown
 * during parsing is rethrown as an IOException that keeps the original as its cause.
 */
package image.loaders

import com.caverock.androidsvg.SVGParseException
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import java.io.IOException
import java.io.InputStream
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource

class SvgDecoder : ResourceDecoder<InputStream, com.caverock.androidsvg.SVG> {

    /**
     * Returns true for every stream, so content is not checked until decoding.
     */
    fun handlesStream(source: InputStream, options: Options): Boolean {
        return true
    }

    override fun handles(source: InputStream, options: Options): Boolean {
        return handlesStream(source, options)
    }

    @Throws(IOException::class)
    fun decodeSvg(
        source: InputStream, width: Int, height: Int, options: Options
    ): Resource<com.caverock.androidsvg.SVG> {
        try {
            return SimpleResource(com.caverock.androidsvg.SVG.getFromInputStream(source))
        } catch (e: SVGParseException) {
            // Converting the exception lets callers deal only with IOException, as the @Throws
            // declaration states.
            throw IOException("Failed reading SVG from stream", e)
        }
    }

    @Throws(IOException::class)
    override fun decode(
        source: InputStream, width: Int, height: Int, options: Options
    ): Resource<com.caverock.androidsvg.SVG> {
        return decodeSvg(source, width, height, options)
    }
}
