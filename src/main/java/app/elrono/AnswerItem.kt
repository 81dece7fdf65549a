/*
 * Models one answer row of a key-question elrono: a finding link with its display flags (parent,
 * selection, expansion, elrono membership) and question type. Title, type label and
 * linked-findings presence are derived from the link, while equality and hashing cover exactly the
 * constructor values.
 */
package app.elrono

import android.content.Context
import com.zentato.android.model.Tools.FindingLink
import com.zentato.android.model.Tools.KeyQuestionType
import common.Identifiable

class AnswerItem(
	val link: FindingLink,
	val hasParent: Boolean,
	val isSelected: Boolean,
	/**
	 * If true, it may still be that [link] doesn't have children. The flag
	 * indicates the item is expanded, which means its child items should be shown
	 * if they exist.
	 */
	val isExpanded: Boolean,
	val isElronoFinding: Boolean,
	val questionType: KeyQuestionType,
) : Identifiable<Any?> {
	/**
	 * Flattens one level of the link's key questions into their finding links; computed on first
	 * read, then cached.
	 */
	val hasLinkedFindings: Boolean by lazy {
		link.keyQuestions.flatMap { it.findingLinks }.isNotEmpty()
	}

	val isFindingFlagged = link.finding?.isLeaf == true

	fun getTypeLabel(context: Context) = AnswerHelpers.typeLabel(questionType, context)

	/**
	 * For a link without a parent, this is the title of its first key question.
	 * Otherwise, or when there is no such title, it is the display name of the
	 * link's finding.
	 */
	val title: String?
		get() = (if (hasParent) null else link.keyQuestions.firstOrNull()?.title)
			?: link.finding?.let(AnswerHelpers::displayName)

	/**
	 * Prefers the finding id, then the first key question's title; null when neither exists.
	 */
	override val id: Any?
		get() = link.finding?.id ?: link.keyQuestions.firstOrNull()?.title

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AnswerItem) return false

		if (link != other.link) return false
		if (hasParent != other.hasParent) return false
		if (isSelected != other.isSelected) return false
		if (isExpanded != other.isExpanded) return false
		if (isElronoFinding != other.isElronoFinding) return false
		if (questionType != other.questionType) return false
		return true
	}

	/**
	 * Mirrors equals field for field; each boolean adds 1 or 0 after a multiply by 31, so items
	 * differing only in isSelected hash differently.
	 */
	override fun hashCode(): Int {
		var result = link.hashCode()
		result = 31 * result + (if (hasParent) 1 else 0)
		result = 31 * result + (if (isSelected) 1 else 0)
		result = 31 * result + (if (isExpanded) 1 else 0)
		result = 31 * result + (if (isElronoFinding) 1 else 0)
		result = 31 * result + questionType.hashCode()
		return result
	}

	override fun toString(): String {
		return "Answer(link=$link, hasParent=$hasParent, isSelected=$isSelected, isExpanded=$isExpanded, isElronoFinding=$isElronoFinding, questionType=$questionType)"
	}
}
