/*
 * Shows search terms in a RecyclerView list and keeps that list in step with the view model. While
 * the owner is at least STARTED, it collects the view model's state and submits the loaded data,
 * or an empty list on error. A tapped row hands its term back to the view model through
 * selectTerm.
 */
package app.recents

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.zentato.android.model.SearchTerm
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchTermAdapter(
    private val viewModel: SearchViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val dispatcher: CoroutineDispatcher
) : ListAdapter<SearchTerm, SearchTermViewHolder>(object : DiffUtil.ItemCallback<SearchTerm>() {
    /**
     * Uses equals; DiffUtil asks this only for pairs that areItemsTheSame has already matched.
     */
    override fun areContentsTheSame(oldItem: SearchTerm, newItem: SearchTerm): Boolean =
        oldItem == newItem

    // Items are only the same when they are the very same instance
    override fun areItemsTheSame(oldItem: SearchTerm, newItem: SearchTerm): Boolean =
        oldItem === newItem
}) {

    init {
        lifecycleOwner.lifecycleScope.launch {
            // Collection stops when the owner drops below STARTED and begins again when it
            // returns, and the StateFlow then replays its latest value.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    withContext(dispatcher) {
                        when {
                            // isLoaded is checked first, so a loaded value wins even if it also
                            // carries an error.
                            it.isLoaded -> submitList(it.data)
                            // A loading state falls to the empty else branch, so the rows already
                            // shown stay until data or an error arrives.
                            it.error != null -> submitList(emptyList())
                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }

    fun bind(holder: SearchTermViewHolder, position: Int) {
        // Both views are made visible on every bind, whatever state the recycled holder was left
        // in.
        holder.binding.nameView.visibility = View.VISIBLE
        holder.binding.detailView.visibility = View.VISIBLE
        val item = getItem(position)
        holder.bind(item)
        // The listener captures the item bound now, and each rebind replaces it.
        holder.binding.root.setOnClickListener {
            onTermClicked(item, it)
        }
    }

    private fun onTermClicked(term: SearchTerm, view: View) {
        viewModel.selectTerm(term)
    }

    override fun onBindViewHolder(holder: SearchTermViewHolder, position: Int) {
        bind(holder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchTermViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = ListItemSearchTermImagesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SearchTermViewHolder(binding)
    }
}
