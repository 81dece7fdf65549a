/*
 * Callbacks invoked per stream for request headers, response headers, resets and incoming data,
 * where each Boolean callback reports a result for the caller to act on. NO_OP is one shared,
 * stateless listener that returns true from every Boolean callback and ignores resets.
 */
package net.lorralin

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource

interface StreamListener {

    fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean

    fun onResponseHeaders(
        streamId: Int,
        responseHeaders: List<Header>,
        outFinished: Boolean
    ): Boolean

    fun onRstStream(streamId: Int, errorCode: ErrorCode)

    fun onData(streamId: Int, source: BufferedSource, length: Int, inFinished: Boolean): Boolean

    companion object {
        @JvmField
        val NO_OP: StreamListener = NoOpStreamListener()

        private class NoOpStreamListener : StreamListener {

            override fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean {
                return true
            }

            override fun onResponseHeaders(
                streamId: Int,
                responseHeaders: List<Header>,
                outFinished: Boolean
            ): Boolean {
                return true
            }

            override fun onRstStream(streamId: Int, errorCode: ErrorCode) {}

            override fun onData(
                streamId: Int,
                source: BufferedSource,
                length: Int,
                inFinished: Boolean
            ): Boolean {
                // Reads and discards exactly length bytes, so the source is left past this
                // stream's data even though nothing uses it.
                source.skip(length.toLong())
                return true
            }
        }
    }
}
