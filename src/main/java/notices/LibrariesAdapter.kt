/*
 * Lists the third-party libraries of the notices screen, one LibraryViewHolder per Library.
 */
package notices

import android.view.LayoutInflater
import android.view.ViewGroup
import app.library.ListItemLibraryBinding
import ui.adapter.BaseListAdapter
import ui.adapter.DataViewHolder

class LibrariesAdapter : BaseListAdapter() {
    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): DataViewHolder =
        LibraryViewHolder(ListItemLibraryBinding.inflate(inflater, parent, false))
}
