/*
 * Binds an AnswerItem to its data-binding row, applies its state from isElronoFinding, runs
 * bindings immediately, then uses the finding id as content description.
 */
package app.elrono

import ui.adapter.DataViewHolder

class AnswerViewHolder(private val binding: KeyQuestionAnswerBinding) : DataViewHolder(binding.root) {

	override fun bind(data: Any) {
		bindAnswer(data as AnswerItem)
	}

	fun bindAnswer(data: AnswerItem) {
		super.bind(data)
		binding.setViewModel(data)

		val root = binding.root
		AnswerHelpers.applyState(root, !data.isElronoFinding)

		binding.executePendingBindings()

		binding.root.contentDescription = data.link.findingId.toString()
	}
}
