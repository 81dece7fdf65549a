/*
 * Holds the state behind a findings search screen: typed queries become autocomplete requests, and
 * the chosen suggestion becomes a selection event. search hands each query to
 * inputCompleteHandler, which later runs launchAutoComplete on the coroutine dispatcher. Results
 * then pass through the single-thread executor into postResults, which publishes visibility and
 * the list. Selecting a term posts a selection and records analytics. Failures in either path land
 * in errors, and a cached module id is shared by both paths.
 */
package app.ui2

import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.SingleLiveEvent
import app.ui.TaskDispatcher
import com.zentato.android.model.Finding
import com.zentato.android.model.FindingTerm
import com.zentato.android.remote.Analytics
import com.zentato.android.remote.Event
import com.zentato.android.remote.ZentaToApi
import data.offline.OfflineDataRepository
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchFindingsViewModel(
    private val service: ZentaToApi,
    private val offlineDataService: OfflineDataRepository,
    private val analytics: Analytics,
    private val inputCompleteHandler: TaskDispatcher,
    private val dispatcher: CoroutineDispatcher,
    private val singleThreadExecutorService: ExecutorService
) : ViewModel() {

    /**
     * Holds View.VISIBLE or View.GONE, depending on whether the last posted list had entries.
     */
    private val suggestionsVisibility = MutableLiveData<Int>()
    private val suggestions = MutableLiveData<List<FindingTerm>>()
    /**
     * Pairs the resolved module id with the chosen finding, so observers get both in one event.
     */
    private val findingSelection: SingleLiveEvent<@JvmSuppressWildcards Pair<Int, Finding>> = SingleLiveEvent()
    private val errors: SingleLiveEvent<@JvmSuppressWildcards Exception> = SingleLiveEvent()
    /**
     * Zero means the module id has not been resolved yet.
     */
    private var moduleId = 0

    val findingSuggestionsVisibility: MutableLiveData<Int>
        get() = suggestionsVisibility

    val findingTiles: MutableLiveData<List<FindingTerm>>
        get() = suggestions

    val findingSearchErrors: SingleLiveEvent<@JvmSuppressWildcards Exception>
        get() = errors

    val findingTileSelections: SingleLiveEvent<@JvmSuppressWildcards Pair<Int, Finding>>
        get() = findingSelection

    fun selectFinding(findingTerm: FindingTerm) {
        viewModelScope.launch(dispatcher) {
            try {
                // The selection is posted before the events are recorded, so if recordEvents or
                // logging throws, observers still get the selection and also get an error.
                findingSelection.postValue(
                    resolveModuleId() to Finding(findingTerm.id.toInt(), findingTerm.name, findingTerm.fullName)
                )
                service.recordEvents(Event(100).apply {
                    putString("viewId", "100")
                    putString("query", findingTerm.name)
                    putString("termIds", findingTerm.termCode)
                })
                analytics.logEvent(Analytics.AnalyticsEvent.PerformSearchEvent(Analytics.AnalyticsEvent.PerformSearchEvent.SearchType.FINDING))
                analytics.logEvent(Analytics.AnalyticsEvent.EnteredChiefComplaintEvent(findingTerm.name, findingTerm.id))
            } catch (e: Exception) {
                errors.postValue(e)
            }
        }
    }

    fun search(query: String, findingTypeId: Int) {
        Log.d(TAG, "query updated = \"$query\"")
        // The autocomplete only starts when inputCompleteHandler runs this task.
        inputCompleteHandler.execute {
            launchAutoComplete(query, findingTypeId)
        }
    }

    private fun launchAutoComplete(query: String, findingTypeId: Int) {
        viewModelScope.launch(dispatcher) {
            try {
                var suggestions = emptyList<FindingTerm>()

                // An empty query skips the network call and posts an empty list, which hides the
                // suggestions.
                if (query.isNotEmpty()) {
                    Log.d(TAG, "fetchFindingAutoCompleteData, calling service autocompleteFindings query=$query")
                    val response = service.autocompleteFindings(query, resolveModuleId(), findingTypeId)
                    Log.d(TAG, "fetchFindingAutoCompleteData, service autocompleteFindings returned.")
                    // The list is capped at 15 whatever the module: with module 100 and 40
                    // matches, 15 are posted. A null response yields an empty list.
                    suggestions = response?.findingMatchList?.take(15) ?: emptyList()
                }
                // Posting through the single-thread executor keeps result updates in submission
                // order.
                singleThreadExecutorService.submit(Runnable { postResults(suggestions) })
            } catch (e: Exception) {
                errors.postValue(e)
            }
        }
    }

    private fun postResults(suggestions: List<FindingTerm>) {
        Log.d(TAG, "queued task running to update adapter data")
        suggestionsVisibility.postValue(if (!suggestions.isEmpty()) View.VISIBLE else View.GONE)
        // Visibility is posted at once, but the list is posted from a main-dispatcher coroutine.
        viewModelScope.launch(Dispatchers.Main) {
            this@SearchFindingsViewModel.suggestions.postValue(suggestions)
        }
    }

    // Looked up once, then reused until a non-zero value is cached.
    private fun resolveModuleId(): Int {
        if (moduleId == 0) {
            // Only with active offline data is the module id requested from the service; otherwise
            // it is 100.
            moduleId = if (offlineDataService.hasActiveData()) {
                service.fetchModuleForTerm("aspirin", "f-3770")
            } else {
                FindingTerm.MODULE_ACCUDX_MASTER
            }
        }
        return moduleId
    }

    companion object {
        private const val TAG = "SearchFindingsViewModel"
    }

}
