/*
 * Receives the view holder of a list item that was clicked; ClickBinder attaches it to a RecyclerView.
 */
package ui.adapter

import androidx.recyclerview.widget.RecyclerView

fun interface RegionSelectionListener {
    fun onItemClick(viewHolder: RecyclerView.ViewHolder)
}
