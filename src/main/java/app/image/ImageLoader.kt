/*
 * Entry point for image loading: with(...) gives the Glide requests bound to a fragment's, view's
 * or context's lifecycle. load accepts anything the app's Glide registry handles (ImageRequest,
 * SympticonRequest, SponsorImageRequest, BodyAspect, URLs, URIs, drawable ids), and asBodyImage
 * loads a body aspect's SVG as a PictureDrawable.
 */
package app.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

object ImageLoader {

    @JvmStatic
    fun with(context: Context) = Requests(Glide.with(context))

    @JvmStatic
    fun with(view: View) = Requests(Glide.with(view))

    @JvmStatic
    fun with(fragment: Fragment) = Requests(Glide.with(fragment))

    class Requests(private val manager: RequestManager) {

        fun load(model: Any?): RequestBuilder<Drawable> = manager.load(model)

        fun load(@DrawableRes resourceId: Int): RequestBuilder<Drawable> = manager.load(resourceId)

        fun asBodyImage(): RequestBuilder<PictureDrawable> = manager.`as`(PictureDrawable::class.java)
    }
}
