/*
 * Gives SponsorImageRequest models a stream from ApiService. The Factory makes each loader and
 * passes it through notifyApplication. b pairs a d_2 key built from the request with a
 * StreamFetcher whose lambda opens the connection.
 */
package com.zentato.android.glide

import android.content.Context
import app.image.SponsorImageRequest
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
 * Loads [SponsorImageRequest] images as streams from the remote service.
 */
class RemoteImageLoader : ModelLoader<SponsorImageRequest, InputStream> {
    /**
     * Only the fetcher lambda reads this, and an unassigned lateinit read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var service: ZentaToApi

    override fun handles(model: SponsorImageRequest): Boolean {
        return true
    }

    /**
     * width, height and options are unused, so every size asks for the same stream. The connection
     * opens only when the lambda is invoked, not when b returns.
     */
    override fun buildLoadData(model: SponsorImageRequest, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
        return ModelLoader.LoadData(ObjectKey(model), StreamFetcher {
            service.openImageConnection(model)
        })
    }

    class Factory(private val context: Context) : ModelLoaderFactory<SponsorImageRequest, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): RemoteImageLoader {
            return notifyApplication(RemoteImageLoader(), context)
        }

        override fun teardown() {
        }
    }
}
