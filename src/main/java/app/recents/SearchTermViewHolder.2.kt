/*
 * Holds one inflated search-term row binding so the adapter can reach its views.
 */
package app.recents

import androidx.recyclerview.widget.RecyclerView
import com.zentato.android.model.SearchTerm

class SearchTermViewHolder(val binding: SearchTermItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SearchTerm) {
    }

}
