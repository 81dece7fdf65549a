/*
 * Runs a module search for a term and reports its progress and result through a new LiveData on
 * each call.
 */
package app.search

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

class SearchViewModel(private val service: ZentaToApi, private val dispatcher: CoroutineDispatcher) : ViewModel() {
    fun search(term: String, index: Int): LiveData<Resource<Int>> {
        val data = MutableLiveData<Resource<Int>>()
        // Loading is set before the launch, so observers see it first; the coroutine later
        // replaces it with the fetched module, or with an error when fetchModuleForTerm throws
        // ServiceException.
        data.value = Resource.loading()
        viewModelScope.launch {
            withContext(dispatcher) {
                try {
                    data.postValue(Resource(service.fetchModuleForTerm(term, "f-$index")))
                } catch (e: RemoteException) {
                    data.postValue(Resource.fromError(e))
                }
            }
        }

        return data
    }
}
