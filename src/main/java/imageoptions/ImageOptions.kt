/*
 * The app's shared Glide request settings; defaultTransition is the cross-fade its image loads use,
 * defaultOptions the centre-crop its result images use.
 */
package imageoptions

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

object ImageOptions {

    @JvmStatic
    fun defaultTransition(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()

    @JvmStatic
    fun defaultOptions(): RequestOptions = RequestOptions.centerCropTransform()
}
