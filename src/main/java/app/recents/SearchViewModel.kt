/*
 * Runs diagnosis-term searches against the remote service and publishes the result as a state flow
 * of loading, data or error. It also turns a selected term into diagnosis request parameters and
 * sends them on an event flow. Each call launches its own coroutine in viewModelScope on the
 * injected dispatcher.
 */
package app.recents

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zentato.android.model.DiagnosisRequestParams
import com.zentato.android.model.Age
import com.zentato.android.model.Resource
import com.zentato.android.model.SearchTerm
import com.zentato.android.remote.ZentaToApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SearchViewModel(
    private val service: ZentaToApi,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Starts as loading, so the adapter keeps its list empty until the first search finishes.
     */
    private val mutableState = MutableStateFlow<Resource<List<SearchTerm>>>(Resource.loading())
    val state = mutableState.asStateFlow()

    /**
     * With no replay or buffer, emit waits until every current subscriber takes the params, and an
     * event sent while nobody is subscribed is lost.
     */
    private val channel = MutableSharedFlow<DiagnosisRequestParams>()
    val events = channel.asSharedFlow()

    private var searchJob: Job? = null

    fun search(query: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch(dispatcher) {
            // Because StateFlow keeps only the latest value, a slow collector may never see this
            // loading step.
            mutableState.emit(Resource.loading())
            when {
                query.isNotEmpty() -> try {
                    val response = service.fetchDiagnosisTerms(query)
                    ensureActive()
                    // Null data or diagnoses becomes an empty list, which the adapter shows as a
                    // loaded but empty result.
                    mutableState.emit(Resource(response.data?.diagnoses.orEmpty()))
                } catch (error: CancellationException) {
                    throw error
                } catch (error: Exception) {
                    ensureActive()
                    mutableState.emit(Resource.fromError(error))
                }

                else -> mutableState.emit(Resource(emptyList()))
            }
        }
    }

    fun selectTerm(item: SearchTerm) {
        viewModelScope.launch(dispatcher) {
            val params = DiagnosisRequestParams(
                item.name,
                item.id.toInt(),
                null,
                Age.AGE_50_TO_59_YEARS.ordinal,
                null,
                null,
                null
            )
            channel.emit(params)
        }
    }

}
