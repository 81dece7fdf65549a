/*
 * A Glide DataFetcher that opens one raw resource by id as an InputStream and hands it to the
 * callback. cleanup closes the stream. A missing resource id is reported through onLoadFailed
 * rather than thrown.
 */
package image.loaders

import android.content.Context
import android.content.res.Resources
import com.bumptech.glide.Priority
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.DataSource
import java.io.InputStream

class RawResourceFetcher(
    private val context: Context,
    private val resourceId: Int
) : DataFetcher<InputStream> {

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    /**
     * Kept so that cleanup can close what loadData opened; it stays null if opening fails.
     */
    private var stream: InputStream? = null

    override fun getDataSource(): DataSource {
        return DataSource.LOCAL
    }

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        try {
            stream = context.resources.openRawResource(resourceId)
            callback.onDataReady(stream)
        } catch (e: Resources.NotFoundException) {
            callback.onLoadFailed(e)
        }
    }

    override fun cleanup() {
        stream?.close()
    }

    override fun cancel() {
        // no op
    }
}
