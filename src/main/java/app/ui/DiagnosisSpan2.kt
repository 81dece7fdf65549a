/*
 * A clickable text span that, when tapped, hands its stored diagnosis id, name and index to the
 * navigator callback; the clicked view is not used.
 */
package app.ui

import android.text.style.ClickableSpan
import android.view.View

class DiagnosisSpan2(
    private val diagnosisId: Int,
    private val diagnosisName: String,
    private val index: Int,
    private val diagnosisNavigator: (Int, String, Int) -> Unit
) : ClickableSpan() {

    override fun onClick(widget: View) {
        diagnosisNavigator.invoke(diagnosisId, diagnosisName, index)
    }
}
