/*
 * Shows the emergency text from a string resource id, hiding the view when the id is null.
 */
package app.diagnosis2

import android.view.View
import app.ui.binding.DiagnosisSummaryBinding

internal class ResultCountBinder(private val summary: DiagnosisSummaryBinding) : (Int?) -> Unit {
    override fun invoke(data: Int?) {
        summary.emergencyText.visibility = if (data == null) View.GONE else View.VISIBLE
        // setText with an Int treats it as a resource id, so the value must name a string
        // resource.
        data?.let(summary.emergencyText::setText)
    }
}
