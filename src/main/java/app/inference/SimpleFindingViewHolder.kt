/*
 * Shows one selectable finding as a titled checkbox row; tapping anywhere on the row toggles the
 * checkbox, and the checkbox listener reports the new state to the view model by the item's index.
 */
package app.inference

import android.view.View
import android.widget.CompoundButton
import app.ui.binding.KeyQuestionAnswerBinding

class SimpleFindingViewHolder(
    private val binding: KeyQuestionAnswerBinding,
): BaseLesionViewHolder(binding.root) {

    fun bind(viewModel: ElronoQuestionsViewModel, item: SelectableOption) {
        binding.findingTitle.setText(item.title)

        // Detach the previous listener before setting the checked state, otherwise restoring a
        // recycled row would report a change for the old item to the view model.
        binding.findingSelect.setOnCheckedChangeListener(null)
        binding.findingSelect.isChecked = item.selected
        binding.root.setOnClickListener { onRowClicked(this, it) }
        binding.findingSelect.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            onCheckedChanged(viewModel, item, buttonView, isChecked)
        }

        binding.root.contentDescription = item.contentDescription
    }

    private fun onRowClicked(holder: SimpleFindingViewHolder, view: View) {
        holder.binding.findingSelect.toggle()
    }

    private fun onCheckedChanged(
        viewModel: ElronoQuestionsViewModel,
        item: SelectableOption,
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        viewModel.setFindingChecked(item.index, isChecked)
    }


}
