/*
 * Loads SympticonRequest models as streams from ApiService. Its Factory builds a loader per call
 * and runs it through notifyApplication with the stored context. b returns a d_2 key for the
 * request with a StreamFetcher that calls openImageConnection lazily.
 */
package com.zentato.android.glide

import android.content.Context
import app.image.StreamFetcher
import app.image.SympticonRequest
import app.ui2.notifyApplication
import com.zentato.android.remote.ZentaToApi
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream

/**
 * Loads [SympticonRequest] images as streams from the remote service.
 */
class ProxyImageLoader : ModelLoader<SympticonRequest, InputStream> {
    /**
     * Must be set before the fetcher's lambda runs, since that lambda is its only reader.
     */
    lateinit var service: ZentaToApi

    override fun handles(model: SympticonRequest): Boolean {
        return true
    }

    override fun buildLoadData(model: SympticonRequest, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
        return ModelLoader.LoadData(ObjectKey(model), StreamFetcher {
            service.openImageConnection(model)
        })
    }

    class Factory(private val context: Context) : ModelLoaderFactory<SympticonRequest, InputStream> {
        /**
         * A new loader is made on every call, and multiFactory is not used.
         */
        override fun build(multiFactory: MultiModelLoaderFactory): ProxyImageLoader {
            return notifyApplication(ProxyImageLoader(), context)
        }

        /**
         * Empty body, so calling it has no effect.
         */
        override fun teardown() {
        }
    }
}
