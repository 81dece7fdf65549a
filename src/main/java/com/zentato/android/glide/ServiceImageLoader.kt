/*
 * Turns an ImageRequest into a stream from ApiService. The Factory makes a loader and passes it
 * through notifyApplication with its context. b then wraps the request in a d_2 key plus a
 * StreamFetcher whose lambda calls openImageConnection.
 */
package com.zentato.android.glide

import android.content.Context
import app.image.ImageRequest
import app.image.StreamFetcher
import app.ui2.notifyApplication
import com.zentato.android.remote.ZentaToApi
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream

/**
 * Loads [ImageRequest] images as streams from the remote service.
 */
class ServiceImageLoader : ModelLoader<ImageRequest, InputStream> {
    /**
     * Read only inside the fetcher lambda, so it must be assigned before that lambda runs, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var service: ZentaToApi

    /**
     * Returns true for every model, with no check on its contents.
     */
    override fun handles(model: ImageRequest): Boolean {
        return true
    }

    override fun buildLoadData(model: ImageRequest, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
        return ModelLoader.LoadData(ObjectKey(model), StreamFetcher {
            service.openImageConnection(model)
        })
    }

    class Factory(private val context: Context) : ModelLoaderFactory<ImageRequest, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ServiceImageLoader {
            return notifyApplication(ServiceImageLoader(), context)
        }

        override fun teardown() {
        }
    }
}
