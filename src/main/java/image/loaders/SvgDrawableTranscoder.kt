/*
 * Takes the parsed SVG held in the incoming resource, applies a fixed stylesheet to it through
 * renderToPicture, turns the result into a PictureDrawable and returns that wrapped in SimpleResource.
 */
package image.loaders

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.caverock.androidsvg.RenderOptions
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

class SvgDrawableTranscoder(context: Context) : ResourceTranscoder<com.caverock.androidsvg.SVG, PictureDrawable> {
    private val contextHolder = ResourceContextHolder(context)

    // CSS inject
    private val svgStyle = """
        #body-color { fill: rgba(255, 255, 255, 0.0) }
        #body-outline { fill: #A0A8B6 }
        #MA-FaceDetail-outline { fill: #A0A8B6 }
        #FA-FaceDetail-outline { fill: #A0A8B6 }
        #UA-FaceDetail-outline { fill: #A0A8B6 }
        #MC-FaceDetail-outline { fill: #A0A8B6 }
        #FC-FaceDetail-outline { fill: #A0A8B6 }
        #UC-FaceDetail-outline { fill: #A0A8B6 }
        #Hand-outline { fill: #A0A8B6 }
        #Foot-outline { fill: #A0A8B6 }
        #Foot-outline--bottom { fill: #A0A8B6 }
    """

    override fun transcode(toTranscode: Resource<com.caverock.androidsvg.SVG>, options: Options): Resource<PictureDrawable> {
        val data: com.caverock.androidsvg.SVG = toTranscode.get()
        // The stylesheet makes the element with id body-color fully transparent (alpha 0.0) and
        // gives every listed outline id one shared fill colour. A new RenderOptions is built from the
        // stylesheet on every call.
        val drawable = data.renderToPicture(RenderOptions().css(svgStyle))
            .run { PictureDrawable(this) }

        return SimpleResource(drawable)
    }

}
