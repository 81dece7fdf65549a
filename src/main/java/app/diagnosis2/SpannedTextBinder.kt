/*
 * Prepares alert texts for the adapter: each text's ImageLink spans are made tappable, and the
 * alerts card body is hidden when the list is empty and shown otherwise.
 */
package app.diagnosis2

import android.text.SpannableString
import android.text.Spanned
import android.view.View
import app.ui.ImageLink
import app.ui.binding.DiagnosisSummaryBinding

internal class SpannedTextBinder(private val summary: DiagnosisSummaryBinding,
                                 private val fragment: DiagnosisFragment,
                                 private val adapter: DiagnosisAdapter) : (List<Pair<CharSequence, Int>>) -> Unit {

    override fun invoke(data: List<Pair<CharSequence, Int>>) {
        summary.alertsCard.body.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
        // Only the text of each pair is rebuilt; the Int passes through unchanged.
        adapter.setItems(data.map { (text, res) -> text.withClickableSpans(fragment) to res })
    }

    // Replaces each ImageLink span with a clickable LinkSpan over the same range
    private fun CharSequence.withClickableSpans(fragment: DiagnosisFragment): SpannableString {
        // Each text must be a Spanned, or the cast throws ClassCastException.
        val spanned = this as Spanned
        val spannable = SpannableString(spanned)
        val links = spanned.getSpans(0, length, ImageLink::class.java)
        for (link in links) {
            val spanStart = spanned.getSpanStart(link)
            val spanEnd = spanned.getSpanEnd(link)
            val spanFlags = spanned.getSpanFlags(link)
            // The ImageLink stays in place; a LinkSpan is added alongside it with the same start,
            // end and flags, so an ImageLink over 5..12 gets a LinkSpan over 5..12.
            spannable.setSpan(LinkSpan(fragment, link), spanStart, spanEnd, spanFlags)
        }
        return spannable
    }
}
