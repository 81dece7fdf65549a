/*
 * A text span that, when tapped, passes the module's id and name with the diagnosis, session and
 * selected module ids to the fragment's medication listener.
 */
package app.diagnosis2

import android.text.style.ClickableSpan
import android.view.View
import app.ui.ModuleInfo

class ItemClickSpan(private val fragment: DiagnosisFragment, private val item: ModuleInfo): ClickableSpan() {

    override fun onClick(textView: View) {
        // With no selected module id, a tap does nothing.
        fragment.params.moduleId?.let {
            fragment.medicationListener(item.moduleId, item.name,
                    fragment.params.diagnosisId, fragment.params.diagnosisName, it)
        }
    }
}
