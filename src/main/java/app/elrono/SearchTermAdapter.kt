/*
 * Shows search terms in a RecyclerView list fed by the view model's searchResultsState. Collection
 * starts when the adapter is constructed and runs only while the lifecycle owner is at least
 * STARTED, restarting each time it returns there. Each result is handled on the given dispatcher.
 * Row clicks send the bound term back to the view model.
 */
package app.elrono

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.recents.ListItemSearchTermBinding
import com.zentato.android.model.SearchTerm
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchTermAdapter(
    private val viewModel: SearchViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val dispatcher: CoroutineDispatcher,
) : ListAdapter<SearchTerm, SearchTermViewHolder>(object : DiffUtil.ItemCallback<SearchTerm>() {
    /**
     * Items match by equality, but contents count as unchanged only for the same instance, so an
     * equal yet new object gets rebound.
     */
    override fun areItemsTheSame(oldItem: SearchTerm, newItem: SearchTerm): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: SearchTerm, newItem: SearchTerm): Boolean = oldItem === newItem
}) {

    init {
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.searchResultsState.collect { result ->
                    withContext(dispatcher) {
                        // A loaded result replaces the list, and a null value clears it, since
                        // submitList treats null as empty. An error shows an empty list. Any other
                        // state leaves the current list in place.
                        if (result.isLoaded) {
                            @Suppress("UNCHECKED_CAST")
                            submitList(result.data as List<SearchTerm>?)
                        } else if (result.error != null) {
                            submitList(emptyList())
                            // TODO: add error handling so this doesn't just swallow
                        }
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: SearchTermViewHolder, position: Int) {
        val searchTerm = getItem(position)
        holder.bind(searchTerm)
        // The listener is set again on every bind, so a recycled holder reports the term it now
        // shows.
        holder.binding.root.setOnClickListener {
            viewModel.recordTermSelection(searchTerm)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchTermViewHolder {
        val binding = ListItemSearchTermBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchTermViewHolder(binding)
    }
}
