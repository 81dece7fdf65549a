/*
 * Shows the last-updated date as a short date inside a localised label, or hides the label when
 * the date is null.
 */
package app.diagnosis2

import android.view.View
import app.ui.binding.DiagnosisSummaryBinding
import com.zentato.android.R
import java.text.DateFormat
import java.util.Date

internal class LastUpdatedBinder(private val summary: DiagnosisSummaryBinding,
                                 private val fragment: DiagnosisFragment) : (Date?) -> Unit {
    override fun invoke(data: Date?) {
        if (data != null) {
            // The formatter is created on each call, so the current default locale decides the
            // date's form.
            val format = DateFormat.getDateInstance(DateFormat.SHORT).format(data)
            summary.lastUpdatedText.text = fragment.getString(R.string.last_updated_, format)
            summary.lastUpdatedText.visibility = View.VISIBLE
        } else summary.lastUpdatedText.visibility = View.GONE
    }
}
