/*
 * Receives the view holder of a list item that was clicked; ClickBinder attaches it to a RecyclerView.
 */
package ui.adapter

import androidx.recyclerview.widget.RecyclerView

interface RegionSelectionListener {
    fun onItemClick(viewHolder: RecyclerView.ViewHolder)
}
