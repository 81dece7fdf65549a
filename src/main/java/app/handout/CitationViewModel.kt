/*
 * Exposes citation pages as LiveData, keyed by citation id and page number, and loads each page
 * from the remote service on the injected dispatcher. Asking again for the same pair returns the
 * same LiveData and starts a new load that overwrites its value.
 */
package app.handout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zentato.android.model.Resource
import com.zentato.android.remote.RemoteException
import com.zentato.android.remote.ZentaToApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CitationViewModel(
    private val service: ZentaToApi,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Entries are never removed, so every pair requested stays cached for the life of the view
     * model.
     */
    private val pageLiveData = mutableMapOf<Pair<Int, Int>, MutableLiveData<Resource<String>>>()

    fun fetchCitationPage(citationId: Int, pageNumber: Int): LiveData<Resource<String>> {
        val key = citationId to pageNumber
        val liveData = pageLiveData.getOrPut(key) { MutableLiveData() }
        viewModelScope.launch {
            try {
                // The fetch runs on the injected dispatcher, but the value is assigned after
                // returning to viewModelScope's main-thread context.
                liveData.value = withContext(dispatcher) {
                    Resource(service.fetchMedCitationPage(citationId, pageNumber))
                }
            } catch (exception: RemoteException) {
                liveData.value = Resource.fromError(exception)
            }
        }
        return liveData
    }
}
