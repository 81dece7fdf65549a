/*
 * Takes the parsed h4.h_2 held in the incoming resource, applies a fixed stylesheet to it through
 * o, turns the result into a PictureDrawable and returns that wrapped in i_2.
 */
package image.loaders

import android.content.Context
import android.graphics.drawable.PictureDrawable
import h4.g_2
import j3.h_2
import l3.v_2
import r3.i_2
import x3.e_2

class SvgDrawableTranscoder(context: Context) : e_2<h4.h_2, PictureDrawable> {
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

    override fun a(toTranscode: v_2<h4.h_2>, options: h_2): v_2<PictureDrawable> {
        val data: h4.h_2 = toTranscode.get()
        // The stylesheet makes the element with id body-color fully transparent (alpha 0.0) and
        // gives every listed outline id one shared fill colour. A new g_2 is built from the
        // stylesheet on every call.
        val drawable = data.o(g_2().a(svgStyle))
            .run { PictureDrawable(this) }

        return i_2(drawable)
    }

}
