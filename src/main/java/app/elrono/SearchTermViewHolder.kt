/*
 * Binds one search term to its data-binding layout in a RecyclerView row.
 */
package app.elrono

import androidx.recyclerview.widget.RecyclerView
import app.recents.ListItemSearchTermBinding
import com.zentato.android.model.SearchTerm

class SearchTermViewHolder(val binding: ListItemSearchTermBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(searchTerm: SearchTerm) {
        binding.searchTerm = searchTerm
    }

}
