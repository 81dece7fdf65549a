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
import com.zentato.android.remote.ApiService
import e4.d_2
import j3.h_2
import p3.m_2
import p3.n_2
import p3.q_2
import java.io.InputStream

/**
 * Loads [SponsorImageRequest] images as streams from the remote service.
 */
class RemoteImageLoader : m_2<SponsorImageRequest, InputStream> {
    /**
     * Only the fetcher lambda reads this, and an unassigned lateinit read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var service: ApiService

    override fun a(model: SponsorImageRequest): Boolean {
        return true
    }

    /**
     * width, height and options are unused, so every size asks for the same stream. The connection
     * opens only when the lambda is invoked, not when b returns.
     */
    override fun b(model: SponsorImageRequest, width: Int, height: Int, options: h_2): m_2.a_2<InputStream>? {
        return m_2.a_2(d_2(model), StreamFetcher {
            service.openImageConnection(model)
        })
    }

    class Factory(private val context: Context) : n_2<SponsorImageRequest, InputStream> {
        override fun a(multiFactory: q_2): RemoteImageLoader {
            return notifyApplication(RemoteImageLoader(), context)
        }

        override fun b() {
        }
    }
}
