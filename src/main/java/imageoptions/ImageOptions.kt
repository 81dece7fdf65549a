/*
 * The app's shared Glide request settings; defaultTransition is the cross-fade its image loads use.
 */
package imageoptions

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

object ImageOptions {

    @JvmStatic
    fun defaultTransition(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()
}
