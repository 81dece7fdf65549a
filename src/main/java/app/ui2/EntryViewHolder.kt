/*
 * Binds one SearchEntry into a row's text view and keeps the bound entry readable to callers.
 */
package app.ui2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zentato.android.R

class EntryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val textView: TextView = itemView.findViewById(R.id.text)

    var entry: SearchEntry? = null
        private set

    fun bind(entry: SearchEntry, position: Int) {
        this.entry = entry

        // Only result rows show the entry's own text; the other types use string resources. The
        // full-text row wraps the query in quotes, so the query eczema is passed to the resource
        // as "eczema" with its quotes.
        val text = when (entry.viewType) {
            SearchEntry.VIEW_TYPE_RESULT -> entry.text
            SearchEntry.VIEW_TYPE_RESULT_TITLE -> textView.context.getString(R.string.main_diagnoses)
            SearchEntry.VIEW_TYPE_DDX -> textView.context.getString(R.string.main_build_ddx)
            SearchEntry.VIEW_TYPE_FULLTEXT_RESULT -> textView.context.getString(R.string.main_fulltext_search, "\"" + entry.query + "\"")
            else -> {
                throw IllegalArgumentException("unknown view type: "+ entry.viewType)
            }
        }
        if (entry.viewType == SearchEntry.VIEW_TYPE_RESULT) {
            textView.contentDescription = "SearchResult"
        }
        textView.text = text
    }

    companion object {
    }
}
