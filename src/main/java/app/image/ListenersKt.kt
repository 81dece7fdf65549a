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

/** Called with the loaded resource */
fun interface ImageReadyCallback<T> { fun onReady(resource: T) }

/**
 * Creates a RequestListener that calls the given callback when the resource is ready
 */
fun <T : Any> createRequestListener(callback: ImageReadyCallback<T>): RequestListener<T> =
    object : RequestListener<T> {
        // The callback is not told about failures, and returning false lets Glide run its own
        // error handling.
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<T>,
            isFirstResource: Boolean
        ): Boolean = false

        override fun onResourceReady(
            resource: T,
            model: Any,
            target: Target<T>?,
            dataSource: DataSource,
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
    this?.rootCauses?.firstOrNull()?.message ?: fallback
