/*
 * Feeds Glide an InputStream opened on demand by a supplier function. loadData opens the stream
 * and keeps it so that cleanup can close it later. cancel only sets a flag, which is checked once
 * before the stream is opened, and every result is reported as a remote source.
 */
package app.image

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import java.io.IOException
import java.io.InputStream

/**
 * A [DataFetcher] that opens an [InputStream] from a supplier function
 */
class StreamFetcher(
    private val openStream: () -> InputStream
) : DataFetcher<InputStream> {

    /**
     * Volatile makes a cancel from another thread visible to loadData.
     */
    @Volatile
    private var cancelled = false
    private var stream: InputStream? = null

    override fun getDataClass() = InputStream::class.java

    override fun cleanup() {
        try {
            // Does nothing if no stream was ever opened, and any error while closing is swallowed.
            stream?.close()
        } catch (e: IOException) {
            // ignore
        }
    }

    override fun cancel() {
        cancelled = true
    }

    override fun getDataSource() = DataSource.REMOTE

    override fun loadData(
        priority: Priority,
        callback: DataFetcher.DataCallback<in InputStream>
    ) {
        if (cancelled) {
            // A cancelled load reports null data rather than a failure.
            callback.onDataReady(null)
            return
        }
        try {
            stream = openStream()
            callback.onDataReady(stream)
        } catch (e: IOException) {
            // Only an IOException becomes a load failure, and other exceptions propagate to the
            // caller.
            callback.onLoadFailed(e)
        }
    }
}
