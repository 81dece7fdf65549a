/*
 * Builds a fresh RecentsPagingSource with the same service and dispatcher on every create call.
 */
package app.repository

import com.zentato.android.remote.ZentaToApi
import kotlinx.coroutines.CoroutineDispatcher

class RecentsPagingSourceFactory(
    private val service: ZentaToApi,
    private val dispatcher: CoroutineDispatcher,
) : PagingSourceFactory {
    override fun create() = RecentsPagingSource(service, dispatcher)
}
