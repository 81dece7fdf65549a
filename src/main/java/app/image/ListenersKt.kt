/*
 * Wraps an image-ready callback as a Glide request listener and pulls a readable message out of a
 * Glide load failure. The listener never consumes an event, so Glide goes on with its normal
 * handling after each callback.
 */
package app.image

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Creates a RequestListener that calls the given callback when the resource is ready
 */
fun createRequestListener(callback: ImageReadyCallback): RequestListener<Any> =
    object : RequestListener<Any> {
        // The callback is not told about failures, and returning false lets Glide run its own
        // error handling.
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Any>?,
            isFirstResource: Boolean
        ): Boolean = false

        override fun onResourceReady(
            resource: Any?,
            model: Any?,
            target: Target<Any>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide still deliver the resource to its target after the
            // callback runs.
            callback.onReady(resource)
            return false
        }
    }

/**
 * The message of the first listed cause of this exception, or [fallback] if there is none
 */
fun GlideException?.exceptionMessage(fallback: String?): String? =
    this?.e()?.firstOrNull()?.message ?: fallback
