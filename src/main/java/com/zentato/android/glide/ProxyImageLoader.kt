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
import com.zentato.android.remote.ApiService
import e4.d_2
import j3.h_2
import p3.m_2
import p3.n_2
import p3.q_2
import java.io.InputStream

/**
 * Loads [SympticonRequest] images as streams from the remote service.
 */
class ProxyImageLoader : m_2<SympticonRequest, InputStream> {
    /**
     * Must be set before the fetcher's lambda runs, since that lambda is its only reader.
     */
    lateinit var service: ApiService

    override fun a(model: SympticonRequest): Boolean {
        return true
    }

    override fun b(model: SympticonRequest, width: Int, height: Int, options: h_2): m_2.a_2<InputStream>? {
        return m_2.a_2(d_2(model), StreamFetcher {
            service.openImageConnection(model)
        })
    }

    class Factory(private val context: Context) : n_2<SympticonRequest, InputStream> {
        /**
         * A new loader is made on every call, and multiFactory is not used.
         */
        override fun a(multiFactory: q_2): ProxyImageLoader {
            return notifyApplication(ProxyImageLoader(), context)
        }

        /**
         * Empty body, so calling it has no effect.
         */
        override fun b() {
        }
    }
}
