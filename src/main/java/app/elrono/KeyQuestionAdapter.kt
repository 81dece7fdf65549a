/*
 * Shows the answers of one key question as AnswerItem rows. refresh rebuilds the rows from the
 * question, the selected findings, the expanded finding link and the elrono's required finding:
 * each link of the question is a row, and the expanded link's linked questions follow it as child
 * rows. The required finding's own row is not an elrono finding (it is already the elrono's
 * chief complaint), every other row is.
 */
package app.elrono

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zentato.android.model.Finding
import com.zentato.android.model.Tools.FindingLink
import com.zentato.android.model.Tools.KeyQuestion
import ui.adapter.BaseListAdapter
import ui.adapter.DataViewHolder
import java.util.concurrent.Executor

class KeyQuestionAdapter(executor: Executor) : BaseListAdapter(executor) {

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): DataViewHolder =
        AnswerViewHolder(KeyQuestionAnswerBinding.inflate(inflater, parent, false))

    fun refresh(
        keyQuestion: KeyQuestion?,
        selectedFindings: Set<Finding>?,
        expandedLink: FindingLink?,
        requiredFinding: Finding?,
    ) {
        val items = mutableListOf<Any>()
        keyQuestion?.findingLinks?.forEach { link ->
            val expanded = link == expandedLink
            items.add(answerItem(link, false, expanded, keyQuestion, selectedFindings, requiredFinding))
            if (expanded) {
                for (childQuestion in link.keyQuestions.orEmpty()) {
                    for (childLink in childQuestion.findingLinks.orEmpty()) {
                        items.add(answerItem(childLink, true, false, childQuestion, selectedFindings, requiredFinding))
                    }
                }
            }
        }
        submitList(items)
    }

    private fun answerItem(
        link: FindingLink,
        hasParent: Boolean,
        expanded: Boolean,
        question: KeyQuestion,
        selectedFindings: Set<Finding>?,
        requiredFinding: Finding?,
    ) = AnswerItem(
        link,
        hasParent,
        selectedFindings.orEmpty().any { it.id == link.findingId },
        expanded,
        requiredFinding == null || requiredFinding.id != link.findingId,
        question.keyQuestionType,
    )

    /** Indents the child rows of an expanded answer. */
    object ItemDecorations : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val holder = parent.getChildViewHolder(view) as? AnswerViewHolder ?: return
            val item = runCatching { holder.data as? AnswerItem }.getOrNull() ?: return
            outRect.left = if (item.hasParent) (24 * view.resources.displayMetrics.density).toInt() else 0
        }
    }
}
