/*
 * Binds one search term to its data-binding layout in a RecyclerView row.
 */
package app.elrono

import androidx.recyclerview.widget.RecyclerView
import app.recents.SearchTermBinding
import com.zentato.android.model.SearchTerm

class SearchTermViewHolder(val binding: SearchTermBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(searchTerm: SearchTerm) {
        binding.searchTerm = searchTerm
    }

}
