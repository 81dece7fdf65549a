/*
 * Keeps the findings the user adds to the current elrono in an in-memory set and changes that set
 * on the injected dispatcher. Each newly added finding is also emitted on actionsFlow.
 * withSelectedFindings merges the set into request params. Common findings are fetched from the
 * remote service, with an empty set used if the fetch fails.
 */
package app.inference

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zentato.android.dermexpert.CommonFinding
import com.zentato.android.model.Finding
import com.zentato.android.model.ElronoRequestParams
import com.zentato.android.remote.ZentaToApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This ViewModel manages the transient set of findings assigned to the
 * current elrono.
 */
class AdditionalFindingsViewModel(
    private val service: ZentaToApi,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * findingsView returns this same set rather than a copy, so readers see later additions and
     * removals.
     */
    private val _findingsView = mutableSetOf<Finding>()

    val findingsView: Set<Finding>
        get() = _findingsView

    /**
     * With no replay or buffer, emit suspends until current subscribers take the value, and the
     * value is dropped if there are none.
     */
    private val _actionsFlow = MutableSharedFlow<Finding>()

    /**
     * Any of the Findings added via this ViewModel are sent through this Flow.
     */
    val actionsFlow = _actionsFlow.asSharedFlow()

    val events: Channel<Finding> = Channel()

    fun loadCommonFindings(callback: (Set<Finding>) -> Unit) {
        viewModelScope.launch {
            withContext(dispatcher) {
                // Any exception is logged and replaced by an empty list, so the callback always
                // runs, on the dispatcher's thread.
                val sortedFindings = try {
                    service.fetchCommonFindings() as List<CommonFinding>
                } catch (e: Exception) {
                    Log.e(TAG, "error retrieving common findings", e)
                    listOf<CommonFinding>()
                }.map { it.toFinding() }.toSet()

                callback(sortedFindings)
            }
        }
    }

    /**
     * A helper that copies the given params with the modified list of
     * selectedFindings included.
     */
    fun withSelectedFindings(elronoRequestParams: ElronoRequestParams): ElronoRequestParams {
        // Findings already in the params are kept, and the original params object is left
        // unchanged.
        return elronoRequestParams.copy(selectedFindings = elronoRequestParams.selectedFindings + findingsView)
    }

    fun removeFinding(finding: Finding) {
        viewModelScope.launch {
            withContext(dispatcher) {
                // Removal emits nothing on actionsFlow.
                _findingsView.remove(finding)
            }
        }
    }

    fun addFinding(finding: Finding) {
        viewModelScope.launch {
            withContext(dispatcher) {
                // A finding already present is neither added nor emitted again until it has been
                // removed.
                if (_findingsView.contains(finding)) return@withContext

                _findingsView += finding

                _actionsFlow.emit(finding)
            }
        }
    }

    companion object {
        private const val TAG = "AdditionalFindingsViewModel"
    }
}
