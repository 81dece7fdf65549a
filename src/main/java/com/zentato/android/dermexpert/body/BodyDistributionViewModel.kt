/*
 * Holds the finding chosen on the body distribution screen and builds the elrono to send on.
 * selectFinding sets selectedFinding at once, for code that reads it right away, and emits the
 * same value on selectionFlow for the screen to observe. elronoWithSelection adds that finding to
 * the initial elrono's findings.
 */
package com.zentato.android.dermexpert.body

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.zentato.android.model.Finding
import com.zentato.android.model.ElronoRequestParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BodyDistributionViewModel(private val initialElrono: ElronoRequestParams) : ViewModel() {
    private val selectionState = MutableStateFlow<Finding?>(null)
    val selectionFlow: StateFlow<Finding?> = selectionState.asStateFlow()

    var selectedFinding: Finding? = null
        private set

    /**
     * A null selection leaves the findings list as it was in the initial elrono, and initialElrono
     * itself is never changed.
     */
    val elronoWithSelection: ElronoRequestParams get() =
        initialElrono.copy(selectedFindings = initialElrono.selectedFindings + listOfNotNull(selectedFinding))

    fun selectFinding(finding: Finding?) {
        selectedFinding = finding
        viewModelScope.launch {
            selectionState.emit(finding)
        }
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            throw UnsupportedOperationException("need creation extras for view model")

        /**
         * Only this path can build the view model, so the initial elrono must be placed under
         * initialElronoKey in the extras or creation throws.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            BodyDistributionViewModel(
                extras[initialElronoKey] ?: throw IllegalArgumentException("missing initial elrono extras")
            ) as T

        class InitialElronoKey : CreationExtras.Key<ElronoRequestParams>

        companion object {
            val initialElronoKey = InitialElronoKey()
        }
    }
}
