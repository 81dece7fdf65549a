/*
 * Row taps funnel through the expander's toggle, so a tap anywhere and a direct expander change
 * both reach the view model's setItemChecked with the item's index.
 */
package app.inference

import android.view.View
import android.widget.CompoundButton
import app.ui.binding.KeyQuestionExpandBinding

/**
 * ViewHolder class for items that have sub-findings.
 * Displays title, selected finding and icon. Checking the expander
 * reports the item's expanded state to the view model.
 */
class ExpandableFindingViewHolder(private val binding: KeyQuestionExpandBinding)
: BaseLesionViewHolder(binding.root) {

    fun bind(viewModel: ElronoQuestionsViewModel, item: FindingItem) {
        binding.keyQuestionTitle.setText(item.title)
        binding.keyQuestionSelection.setText(item.selectedFinding)

        // Clear the listener first so restoring item.expanded on a recycled row does not send a
        // change for whichever item the row showed before.
        binding.expander.setOnCheckedChangeListener(null)
        binding.expander.isChecked = item.isExpanded
        binding.keyQuestionIcon.setImageDrawable(item.icon)
        binding.root.setOnClickListener { onRowClicked(this, it) }
        binding.expander.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            onCheckedChanged(viewModel, item, buttonView, isChecked)
        }

        binding.root.contentDescription = item.contentDescription
    }

    private fun onRowClicked(holder: ExpandableFindingViewHolder, view: View?) {
        holder.binding.expander.toggle()
    }


    private fun onCheckedChanged(
        viewModel: ElronoQuestionsViewModel,
        item: FindingItem,
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        // Only the index and new state are sent; the item's own expanded field is not changed
        // here.
        viewModel.setItemChecked(item.index, isChecked)
    }
}
