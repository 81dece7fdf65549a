/*
 * Shows the suggested elrono questions as a RecyclerView list with two row kinds: FindingItem rows
 * get the expandable layout and every other item gets the answer layout. The adapter subscribes to
 * the view model's liveData when it is built and hands each emitted list to submitList, so the
 * list is driven only by the view model. DiffUtil matches rows by index and rebinds them only when
 * their expansion or selection state changes. Each holder receives the view model on bind.
 */
package app.inference

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.KeyQuestionAnswerBinding
import app.ui.binding.KeyQuestionExpandBinding
import kotlinx.coroutines.launch

class SuggestedElronoAdapter(
    lifecycleCoroutineScope: LifecycleCoroutineScope,
    lifecycleOwner: LifecycleOwner,
    private val suggestedElronoViewModel: ElronoQuestionsViewModel,
) : ListAdapter<AbstractIndexedItem, BaseLesionViewHolder>(diffCallback) {

    init {
        // The observation is tied to lifecycleOwner, so LiveData stops delivering lists once that
        // owner is destroyed.
        suggestedElronoViewModel.liveData.observe(lifecycleOwner) { items ->
            lifecycleCoroutineScope.launch { submitList(items) }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The numbers 1 and 2 must match the cases in onCreateViewHolder, which throws for any
        // other value.
        return when (getItem(position)) {
            is FindingItem -> 1
            else -> 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseLesionViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            1 -> ExpandableFindingViewHolder(KeyQuestionExpandBinding.inflate(inflater, parent, false))
            2 -> SimpleFindingViewHolder(KeyQuestionAnswerBinding.inflate(inflater, parent, false))
            else -> error("unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: BaseLesionViewHolder, position: Int) {
        val item = getItem(position)

        // A holder is bound only when its class and the item's class agree, so a mismatched pair
        // keeps its previous contents.
        if (holder is ExpandableFindingViewHolder && item is FindingItem) {
            holder.bind(suggestedElronoViewModel, item)
        }

        if (holder is SimpleFindingViewHolder && item is SelectableOption) {
            holder.bind(suggestedElronoViewModel, item)
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<AbstractIndexedItem>() {
            override fun areItemsTheSame(
                oldItem: AbstractIndexedItem,
                newItem: AbstractIndexedItem
            ): Boolean {
                // areContentsTheSame runs only for pairs matched here, so an index must keep the
                // same item class across lists or it reaches the throwing branch.
                return oldItem.index == newItem.index
            }

            override fun areContentsTheSame(
                oldItem: AbstractIndexedItem,
                newItem: AbstractIndexedItem
            ): Boolean {
                return when {
                    // Only these fields are compared, so a change to any other FindingItem field
                    // does not rebind the row.
                    oldItem is FindingItem && newItem is FindingItem ->
                        oldItem.isExpanded == newItem.isExpanded &&
                            oldItem.selectedFinding == newItem.selectedFinding
                    oldItem is SelectableOption && newItem is SelectableOption ->
                        oldItem.selected == newItem.selected
                    else -> error("classes don't match up")
                }
            }
        }
    }
}
