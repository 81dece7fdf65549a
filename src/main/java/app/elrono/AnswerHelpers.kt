/*
 * Small helpers for the key-question answer rows: the selection indicator a question type uses
 * (a radio button for radio groups, a check box otherwise, resolved from the theme), the name a
 * finding is shown under, and the dimmed look of answers outside the current elrono.
 */
package app.elrono

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.CompoundButton
import com.zentato.android.model.Finding
import com.zentato.android.model.Tools.KeyQuestionType

object AnswerHelpers {

    @JvmStatic
    fun typeLabel(type: KeyQuestionType, context: Context): Int {
        val attr = if (type == KeyQuestionType.RADIO_GROUP) android.R.attr.listChoiceIndicatorSingle
        else android.R.attr.listChoiceIndicatorMultiple
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value.resourceId else 0
    }

    /** A label of 0 (no item bound yet) leaves the button as it is. */
    @JvmStatic
    fun setLabel(button: CompoundButton, label: Int) {
        if (label != 0) {
            button.setButtonDrawable(label)
        }
    }

    @JvmStatic
    fun displayName(finding: Finding): String? = finding.fullName ?: finding.name

    @JvmStatic
    fun applyState(view: View, inactive: Boolean) {
        view.alpha = if (inactive) 0.5f else 1f
    }
}
