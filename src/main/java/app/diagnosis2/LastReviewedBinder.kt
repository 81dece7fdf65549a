/*
 * Shows the last-reviewed date as a short date inside a localised label, or hides the label when
 * the date is null.
 */
package app.diagnosis2

import android.view.View
import app.ui.binding.DiagnosisSummaryBinding
import com.zentato.android.R
import java.text.DateFormat
import java.util.Date

internal class LastReviewedBinder(private val summary: DiagnosisSummaryBinding,
                                  private val fragment: DiagnosisFragment) : (Date?) -> Unit {
    override fun invoke(data: Date?) {
        if (data != null) {
            // Creating the formatter on each call means the current default locale decides the
            // date's form.
            val format = DateFormat.getDateInstance(DateFormat.SHORT).format(data)
            summary.lastReviewedText.text = fragment.getString(R.string.last_reviewed_, format)
            summary.lastReviewedText.visibility = View.VISIBLE
        } else summary.lastReviewedText.visibility = View.GONE
    }
}
