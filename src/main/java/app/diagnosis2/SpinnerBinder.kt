/*
 * Fills the module spinner from a list of modules and the position to select, showing the spinner
 * only when there are at least two choices.
 */
package app.diagnosis2

import android.view.View
import app.ui.ModuleInfo
import app.ui.binding.DiagnosisSummaryBinding

internal class SpinnerBinder(private val summary: DiagnosisSummaryBinding,
                             private val moduleAdapter: ModuleSpinnerAdapter,
                             private val fragment: DiagnosisFragment) : (Pair<List<ModuleAndTitle>, Int>) -> Unit {
    override fun invoke(data: Pair<List<ModuleAndTitle>, Int>) {
        val (modules, selectedModule) = data
        // The listener is detached while the adapter and selection change, so that these updates
        // in code do not reach the scroll callback.
        summary.moduleSpinner.onItemSelectedListener = null
        moduleAdapter.updateModules(modules)
        when (modules.size) {
            0, 1 -> summary.moduleSpinner.visibility = View.GONE
            else -> {
                // selectedModule is a position within modules.
                summary.moduleSpinner.setSelection(selectedModule)
                summary.moduleSpinner.visibility = View.VISIBLE
            }
        }
        summary.moduleSpinner.onItemSelectedListener = fragment.spinnerCallback
        // The surrounding layout stays visible when a selection exists, even if there are no
        // modules.
        summary.moduleSelectorLayout.visibility = if (fragment.viewModel.moduleHeader.value == null && modules.isEmpty())
            View.GONE else View.VISIBLE
    }
}
