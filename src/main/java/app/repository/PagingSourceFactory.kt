/*
 * Makes a new PagingSource of recent items on each create call; RecentsPagingSourceFactory is the
 * implementation SearchViewModel receives.
 */
package app.repository

import androidx.paging.PagingSource
import com.zentato.android.remote.recentItems.Recent

interface PagingSourceFactory {
    fun create(): PagingSource<Int, Recent>
}
