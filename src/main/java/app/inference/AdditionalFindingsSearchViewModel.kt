/*
 * Runs findings autocomplete against a remote service and publishes the outcome as a state flow.
 * search() pairs the query with the current moduleId and sends it into a conflated channel. A loop
 * started at construction receives each pair on the injected dispatcher and calls
 * fetchSuggestions, which emits loading, list or error states into results. Searches sent while a
 * fetch runs overwrite one another, so only the newest is handled next.
 */
package app.inference

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zentato.android.model.FindingTerm
import com.zentato.android.model.Resource
import com.zentato.android.remote.ZentaToApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdditionalFindingsSearchViewModel(private val service: ZentaToApi, private val dispatcher: CoroutineDispatcher) : ViewModel() {
    /**
     * Read when search() is called, so a change affects only later searches.
     */
    var moduleId = FindingTerm.MODULE_ACCUDX_MASTER

    /**
     * A conflated channel holds at most one pending pair and send never suspends.
     */
    private val workChannel = Channel<Pair<String, Int>>(Channel.CONFLATED)
    init {
        viewModelScope.launch {
            withContext(dispatcher) {
                while (true) {
                    (workChannel.receive()).run {
                        Log.d("AdditionalFindingsSearchViewModel", "workChannel.receive() query='$first' moduleId='$second'")
                        fetchSuggestions(first, second)
                    }
                }
            }
        }
    }

    private val loading = MutableLiveData<Boolean>()
    /**
     * Starts as loading before any search has run.
     */
    private val mutableResults: MutableStateFlow<Resource<List<FindingTerm>>> = MutableStateFlow(Resource.loading())
    val results = mutableResults.asStateFlow()

    fun search(query: CharSequence) {
        viewModelScope.launch {
            withContext(dispatcher) {
                Log.d("AdditionalFindingsSearchViewModel", "searchFindings() query='$query' moduleId='${moduleId}'")
                workChannel.send(Pair(query.toString(), moduleId))
            }
        }
    }

    private suspend fun fetchSuggestions(query: String, moduleId: Int) {
        try {
            loading.postValue(false)
            // Prevent further work if not needed
            if (query.length <= 1) {
                // A query of zero or one character, such as "a", yields an empty list without
                // calling the service.
                mutableResults.emit(Resource(emptyList()))
                return
            } else
                mutableResults.emit(Resource.loading())
        } catch (e: Exception) {
            mutableResults.emit(Resource.fromError(e))
            loading.postValue(true)
            return
        }
        try {
            val response = service.autocompleteFindings(query, moduleId, 0)
            // When the response or its list is null nothing is emitted, so results keeps the
            // loading state.
            response?.findingMatchList?.let {
                mutableResults.emit(Resource(it))
            }
        } catch (e: Exception) {
            mutableResults.emit(Resource.fromError(e))
            loading.postValue(true)
        }
    }

    companion object
}
