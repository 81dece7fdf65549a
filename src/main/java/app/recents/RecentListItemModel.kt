/*
 * A recents list row: a header with a date, or a content row with a Recent.
 */
package app.recents

import com.zentato.android.remote.recentItems.Recent

data class RecentListItemModel(
    val viewType: ViewType,
    val date: String?,
    val item: Recent?
)
