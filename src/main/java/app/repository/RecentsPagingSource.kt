/*
 * Supplies the Paging library with pages of recent items from the remote service, keyed by page
 * number starting at 1. Each load fetches params.loadSize items for the requested page on the
 * dispatcher. Any exception is turned into LoadResult.Error. getRefreshKey rebuilds a page number
 * from the neighbouring keys of the page nearest the anchor.
 */
package app.repository

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.zentato.android.remote.ZentaToApi
import com.zentato.android.remote.recentItems.Recent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RecentsPagingSource(
    private val service: ZentaToApi,
    private val dispatcher: CoroutineDispatcher,
) : PagingSource<Int, Recent>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Recent> {
        return try {
            // A null key means the initial load, which always starts at page 1.
            val pageNumber = params.key ?: 1
            val results: List<Recent> = withContext(dispatcher) {
                service.fetchRecents(pageNumber, params.loadSize).recents
                    ?: error("Recents should not be null when no exception was thrown")
            }

            // For example, page 3 with results gives prevKey 2 and nextKey 4. Page 1 has no
            // previous page, and an empty page ends forward paging.
            LoadResult.Page(
                data = results,
                prevKey = if (pageNumber == 1) null else pageNumber - 1,
                nextKey = if (results.isEmpty()) null else pageNumber + 1,
            )
        } catch (e: Exception) {
            Log.e("RecentsPagingSource", "error during load", e)
            // Catching Exception also covers the error() thrown for a null recents list, so that
            // case reaches Paging as a load error too.
            LoadResult.Error(e)
        }
    }

    // Key of the page closest to the anchor position
    override fun getRefreshKey(state: PagingState<Int, Recent>) = state.anchorPosition?.let { anchorPosition ->
        state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
            ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
    }

    companion object
}
