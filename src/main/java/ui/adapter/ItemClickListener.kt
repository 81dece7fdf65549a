/*
 * Forwards clicks on item views to a RegionSelectionListener, passing the holder that
 * recyclerView.d0 returns for the clicked view; with a null listener, attach and detach leave
 * views untouched.
 */
package ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class ItemClickListener(
    private val recyclerView: RecyclerView,
    private val listener: RegionSelectionListener?
) : View.OnClickListener, View.OnLongClickListener {

    fun attach(v: View) {
        if(listener != null) {
            v.setOnClickListener(this)
            v.setOnLongClickListener(this)
        }
    }

    fun detach(v: View) {
        if(listener != null) {
            v.setOnClickListener(null)
            v.setOnLongClickListener(null)
        }
    }

    override fun onClick(v: View) {
        // Clicks on views for which d0 returns null are ignored.
        recyclerView.findContainingViewHolder(v)?.let { holder ->
            listener?.onItemClick(holder)
        }
    }

    // Consumes the long click only when the view belongs to a holder of this list.
    override fun onLongClick(v: View): Boolean {
        return recyclerView.findContainingViewHolder(v) != null
    }
}
