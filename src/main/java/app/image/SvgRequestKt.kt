package app.image

import android.graphics.drawable.PictureDrawable
import app.svg.SvgListener
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/**
 * Configures this request to decode into a [PictureDrawable] with a listener attached.
 */
fun RequestManager.addSvgListener(): RequestBuilder<PictureDrawable> =
    `as`(PictureDrawable::class.java)
        .listener(SvgListener())
