/*
 * Shows the see-also links framed by a localised sentence, hiding the view when the data is null.
 */
package app.diagnosis2

import android.text.SpannableStringBuilder
import android.view.View
import app.ui.binding.DiagnosisSummaryBinding
import com.zentato.android.R

internal class SeeAlsoBinder(private val summary: DiagnosisSummaryBinding,
                             private val fragment: DiagnosisFragment) : (SpannableStringBuilder?) -> Unit {
    override fun invoke(data: SpannableStringBuilder?) {
        summary.seeAlsoText.visibility = if (data == null) View.GONE else View.VISIBLE
        data?.let {
            // A copy, with its spans, so that the edits below leave the passed-in data as it is
            // when it is delivered again.
            val clickable = SpannableStringBuilder(it)
            val seeAlso = fragment.getString(R.string.see_also_in_)
            // Wrap the links with the text before and after the "%s" placeholder
            val replacementIndex = seeAlso.indexOf("%s")
            // For "See also in %s." the index is 12, so "See also in " goes before the links and
            // "." after; the string must contain %s.
            clickable.insert(0, seeAlso, 0, replacementIndex)
            clickable.append(seeAlso.substring(replacementIndex + 2))
            summary.seeAlsoText.text = clickable
        }
    }
}
