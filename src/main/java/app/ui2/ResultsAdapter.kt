/*
 * Displays SearchEntry rows in a RecyclerView, choosing a layout from each row's view type and
 * binding the row through EntryViewHolder.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zentato.android.R

class ResultsAdapter() : RecyclerView.Adapter<EntryViewHolder>() {
    val entries: MutableList<SearchEntry> = mutableListOf()
    
    override fun onBindViewHolder(holder: EntryViewHolder, position: Int) {
        holder.bind(entries[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntryViewHolder {
        // The title and DDX rows share one layout. Every layout must contain a view with id text,
        // because EntryViewHolder looks it up.
        val layout = when(viewType) {
            SearchEntry.VIEW_TYPE_RESULT -> R.layout.list_item_main_item
            SearchEntry.VIEW_TYPE_RESULT_TITLE, SearchEntry.VIEW_TYPE_DDX -> R.layout.list_item_main_title
            SearchEntry.VIEW_TYPE_FULLTEXT_RESULT -> R.layout.list_item_main_fulltext

            else -> {
                throw IllegalArgumentException("unknown view type: $viewType")
            }
        }
        val item = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return EntryViewHolder(item)

    }

    override fun getItemViewType(position: Int): Int {
        return entries[position].viewType
    }

    override fun getItemCount(): Int {
        return entries.size
    }

    /**
     * Replaces the whole list and redraws every row; an empty list clears the display.
     */
    fun setEntries(newEntries: List<SearchEntry>) {
        entries.clear()
        entries.addAll(newEntries)
        notifyDataSetChanged()
    }

}
