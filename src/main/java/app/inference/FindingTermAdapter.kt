/*
 * Feeds finding search results to a Filterable list widget. While the lifecycle owner is at least
 * STARTED, it collects the view model's results flow, and each non-null Resource carrying a
 * non-null list replaces the held terms and triggers a redraw. Filtering requests from the widget
 * do nothing, since the list content comes only from that flow, and rows show each term's
 * highlighted primary and secondary text.
 */
package app.inference

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.binding.FindingTermItemBinding
import com.zentato.android.model.FindingTerm
import com.zentato.android.model.Resource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FindingTermAdapter(
        private val context: Context,
        private val additionalFindingsSearchViewModel: AdditionalFindingsSearchViewModel,
        private val lifecycleOwner: LifecycleOwner,
        private val dispatcher: CoroutineDispatcher,
    ) : BaseAdapter(), Filterable {

    /**
     * Backing list for every position-based method; replaced wholesale on each update.
     */
    private val terms = mutableListOf<FindingTerm>()

    init {
        lifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the owner drops below STARTED and restarts
            // it on return, so no updates arrive while stopped.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                additionalFindingsSearchViewModel.results.collect(ListUpdateCollector())
            }
        }
    }

    private inner class ListUpdateCollector : FlowCollector<Resource<*>?> {
        override suspend fun emit(value: Resource<*>?) {
            handleUpdate(value)
        }

        /**
         * Runs on the injected dispatcher; a null Resource or a null data list leaves the current
         * terms untouched, while an empty list clears them.
         */
        private suspend fun handleUpdate(result: Resource<*>?) = withContext(dispatcher) {
            result?.let {
                val newTerms = result.data as List<FindingTerm>?
                if (newTerms != null) {
                    terms.clear()
                    terms.addAll(newTerms)
                    Log.d(TAG, "adapter updated: ${terms.count()} items")
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getItem(position: Int): FindingTerm = terms[position]

    override fun getCount(): Int = terms.count()

    override fun getFilter(): Filter = TermFilter()

    /**
     * Row id is the term's id widened to Long.
     */
    override fun getItemId(position: Int): Long = terms[position].id.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        // Reuse a recycled row view when offered, inflating a new one only otherwise.
        val binding = if (convertView != null) {
            FindingTermItemBinding.bind(convertView)
        } else {
            FindingTermItemBinding.inflate(LayoutInflater.from(context), parent, false)
        }

        val term = terms[position]

        Log.d(TAG, "getView() finding: ${term.name}")

        binding.primaryText.text = term.highlightedNameText
        binding.secondaryText.text = term.highlightedSecondaryText

        return binding.root
    }

    // The filter process is already handled by the Flow function updates, so we just need to return something
    private class TermFilter() : Filter() {
        /**
         * A chosen result converts to the term's plain name.
         */
        override fun convertResultToString(resultValue: Any?): CharSequence = (resultValue as FindingTerm).name

        override fun performFiltering(constraint: CharSequence?): FilterResults = FilterResults()

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // No code needed. the results update from flow calls
        }
    }

    companion object {
        private const val TAG = "AdditionalFindingsSearchAdapter"
    }
}
