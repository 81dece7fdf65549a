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
import com.zentato.android.remote.ApiService
import e4.d_2
import j3.h_2
import p3.m_2
import p3.n_2
import p3.q_2
import java.io.InputStream

/**
 * Loads [ImageRequest] images as streams from the remote service.
 */
class ServiceImageLoader : m_2<ImageRequest, InputStream> {
    /**
     * Read only inside the fetcher lambda, so it must be assigned before that lambda runs, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var service: ApiService

    /**
     * Returns true for every model, with no check on its contents.
     */
    override fun a(model: ImageRequest): Boolean {
        return true
    }

    override fun b(model: ImageRequest, width: Int, height: Int, options: h_2): m_2.a_2<InputStream>? {
        return m_2.a_2(d_2(model), StreamFetcher {
            service.openImageConnection(model)
        })
    }

    class Factory(private val context: Context) : n_2<ImageRequest, InputStream> {
        override fun a(multiFactory: q_2): ServiceImageLoader {
            return notifyApplication(ServiceImageLoader(), context)
        }

        override fun b() {
        }
    }
}
