/*
 * Holds one list_item_library row; bind hands the Library to the binding.
 */
package notices

import app.library.ListItemLibraryBinding
import com.zentato.android.about.Library
import ui.adapter.DataViewHolder

class LibraryViewHolder(val binding: ListItemLibraryBinding) : DataViewHolder(binding.root) {
    override fun bind(data: Any) {
        super.bind(data)
        binding.library = data as Library
        binding.executePendingBindings()
    }
}
