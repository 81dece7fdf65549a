/*
 * Runs chief-complaint searches and term selections for a screen. Searches publish their state
 * through a state flow that always passes through loading first. Selecting a term looks up a
 * module view id, hands it with the finding to observers through a shared flow, and then records a
 * server event and two analytics events. Both jobs run in the view model's scope on the injected
 * dispatcher.
 */
package app.elrono

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zentato.android.model.Finding
import com.zentato.android.model.Resource
import com.zentato.android.model.SearchTerm
import com.zentato.android.remote.Analytics
import com.zentato.android.remote.Analytics.AnalyticsEvent.EnteredChiefComplaintEvent
import com.zentato.android.remote.Analytics.AnalyticsEvent.PerformSearchEvent
import com.zentato.android.remote.ZentaToApi
import com.zentato.android.remote.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SearchViewModel(
    private val service: ZentaToApi,
    private val analytics: Analytics,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Starts in loading, so observers see loading before any search has run.
     */
    private val _searchResults =
        MutableStateFlow(Resource.loading<List<SearchTerm>>())
    val searchResultsState: StateFlow<Resource<List<SearchTerm>>> = _searchResults.asStateFlow()

    // Module view id and finding of the selected search term.
    private val _events = MutableSharedFlow<Pair<Int, Finding>>()
    val eventFlow: SharedFlow<Pair<Int, Finding>> = _events.asSharedFlow()

    private var searchJob: Job? = null

    fun searchComplaints(query: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch(dispatcher) {
            // Loading is emitted on every call, even for an empty query.
            _searchResults.emit(Resource.loading())
            if (query.isNotEmpty()) {
                try {
                    val response = service.fetchChiefComplaints(query)
                    ensureActive()
                    // A null response emits nothing more, so the state stays at loading.
                    response?.let {
                        // Missing data or missing findings both become an empty list.
                        val result: List<SearchTerm> = it.data?.findings ?: emptyList()
                        _searchResults.emit(Resource(result))
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Any exception from the fetch becomes an error resource.
                    ensureActive()
                    _searchResults.emit(Resource.fromError(e))
                }
            } else {
                // An empty query gives an empty result without calling the service.
                _searchResults.emit(Resource(emptyList()))
            }
        }
    }

    fun recordTermSelection(searchTerm: SearchTerm) {
        viewModelScope.launch(dispatcher) {
            // The term id is sent with an "f-" prefix.
            val moduleViewId = service.fetchModuleForTerm(searchTerm.name, "f-${searchTerm.id}")
            // The shared flow has no replay, so a selection emitted while nothing is collecting is
            // not delivered later.
            _events.emit(moduleViewId to Finding(searchTerm.id.toInt(), searchTerm.name, searchTerm.hlName))

            val recentSelectEvent = Event(100)
            recentSelectEvent.putString("viewId", "100")
            recentSelectEvent.putString("query", searchTerm.name)
            recentSelectEvent.putInt("termIds", searchTerm.id.toInt())
            // The server event is recorded only after the module lookup and emission have
            // finished.
            service.recordEvents(recentSelectEvent)

            // Two analytics events are logged, in this order: the search type first, then the
            // complaint's name and id.
            analytics.logEvent(
                    PerformSearchEvent(PerformSearchEvent.SearchType.FINDING)
            )
            analytics.logEvent(
                    EnteredChiefComplaintEvent(
                            searchTerm.name,
                            searchTerm.id.toInt()
                    )
            )
        }
    }
}
