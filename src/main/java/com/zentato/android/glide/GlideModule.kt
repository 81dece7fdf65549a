/*
 * Sets up image loading by adding handlers to the registry it is given. a first runs the
 * superclass's a, then adds the three remote request loaders, then the core handlers, and c always
 * returns false. The core handlers form a chain from BodyAspect to InputStream, from InputStream
 * to h_2, and from h_2 to PictureDrawable.
 */
package com.zentato.android.glide

import android.content.Context
import android.graphics.drawable.PictureDrawable
import app.body.BodyAspect
import app.image.ImageRequest
import app.image.SponsorImageRequest
import app.image.SympticonRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule
import com.caverock.androidsvg.SVG
import image.loaders.RawResourceLoaderFactory
import image.loaders.SvgDecoder
import image.loaders.SvgDrawableTranscoder
import java.io.InputStream

class GlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)

        registerRemoteLoaders(context, registry)
        registerCoreLoaders(context, registry)
    }

    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

    companion object {
        /**
         * Adds our own resource handlers.
         */
        fun registerCoreLoaders(context: Context, registry: Registry) {
            registry.append(BodyAspect::class.java, InputStream::class.java, RawResourceLoaderFactory(context))
            // The output type of this decoder, h_2, is the input type of the transcoder on the
            // next line, so the two link a stream to a PictureDrawable.
            registry.append(InputStream::class.java, SVG::class.java, SvgDecoder())
            registry.register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder(context))
        }

        /**
         * Registers the loaders that fetch images through the remote service.
         */
        fun registerRemoteLoaders(context: Context, registry: Registry) {
            // Each request type maps to InputStream through its own factory, and every factory
            // gets the same context.
            registry.prepend(SympticonRequest::class.java, InputStream::class.java, ProxyImageLoader.Factory(context))
            registry.prepend(ImageRequest::class.java, InputStream::class.java, ServiceImageLoader.Factory(context))
            registry.prepend(SponsorImageRequest::class.java, InputStream::class.java, RemoteImageLoader.Factory(context))
        }
    }
}
