package app.image

import android.graphics.drawable.PictureDrawable
import app.svg.SvgListener

/**
 * Configures this request to decode into a [PictureDrawable] with a listener attached.
 */
fun GlideRequests.addSvgListener(): GlideRequest<PictureDrawable> =
    `as`(PictureDrawable::class.java)
        .listener(SvgListener())
