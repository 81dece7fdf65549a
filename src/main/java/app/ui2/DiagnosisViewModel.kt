/*
 * Holds the saved-bookmark list, a loading flag, delete results and diagnosis-request events as
 * LiveData for a screen. A collector started at construction copies each repository state that has
 * data into diagnosisResult and clears the loading flag, so searchDiagnoses only starts a load and
 * never posts results itself. Work runs on the injected dispatcher, which is why most updates use
 * postValue.
 */
package app.ui2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.diagnosis.cache.DiagnosisCache
import app.repository.SavedItemsRepository
import app.ui.SingleLiveEvent
import com.zentato.android.diagnosis.Bookmark
import com.zentato.android.model.Age
import com.zentato.android.model.DiagnosisRequestParams
import com.zentato.android.model.Resource
import com.zentato.android.remote.RemoteException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class DiagnosisViewModel(
    private val savedItemsRepository: app.repository.SavedItemsRepository,
    private val diagnosisRepository: DiagnosisCache,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    private val loadingState = MutableLiveData<Boolean?>()
    /**
     * Starts as a default Resource, so observers get a non-null value before any load finishes.
     */
    val diagnosisResult = MutableLiveData(Resource<MutableList<Bookmark>>())
    val diagnosisRequest = SingleLiveEvent<Pair<String?, DiagnosisRequestParams>>()
    val errorEvent = SingleLiveEvent<Exception?>()
    val deleteStatus = MutableLiveData<Pair<Boolean, Int>?>()
    private val errorMessage = MutableLiveData<String?>()

    init {
        viewModelScope.launch(dispatcher) {
            savedItemsRepository.savedItemsState.collect {
                // Only states with data are forwarded; a state whose data is null changes neither
                // the loading flag nor the current result.
                if (it.data != null) {
                    loadingState.postValue(false)
                    diagnosisResult.postValue(it)
                }
            }
        }
    }

    val loading: LiveData<Boolean?>
        get() = loadingState

    fun observeDeleteStatus(): LiveData<Pair<Boolean, Int>?> = deleteStatus


    fun searchDiagnoses(pageNum: String, pageSize: String) {
        // This uses value rather than postValue, so callers must be on the main thread. The
        // finally block clears the flag whether the load succeeds or throws.
        loadingState.value = true
        viewModelScope.launch(dispatcher) {
            try {
                savedItemsRepository.loadSavedItems(pageNum, pageSize)
            } catch (cause: RemoteException) {
                errorMessage.postValue(cause.message)
                errorEvent.postValue(cause)
            } finally {
                loadingState.postValue(false)
            }
        }
    }

    fun deleteBookmark(id: Int) {
        viewModelScope.launch(dispatcher) {
            try {
                loadingState.postValue(true)
                errorMessage.postValue(null)
                val res = savedItemsRepository.removeBookmark(id)
                // 204 (No Content) means the bookmark was removed
                if (res.toInt() == 204) {
                    // The cache entry is reset only on 204. Any other code posts nothing, and
                    // neither the cache nor deleteStatus changes.
                    diagnosisRepository.resetDiagnosisStatus(id)
                    deleteStatus.postValue(Pair(false, 0))
                }
            } catch (cause: RemoteException) {
                errorMessage.postValue(cause.message)
            } finally {
                loadingState.postValue(false)
            }
        }
    }

    fun startDiagnosisRequest(selectedItem: Bookmark) {
        viewModelScope.launch(dispatcher) {
            try {
                val params = DiagnosisRequestParams(
                    selectedItem.diagnosisName,
                    selectedItem.diagnosisId,
                    selectedItem.moduleId,
                    Age.AGE_50_TO_59_YEARS.ordinal,
                    null,
                    null,
                    null,
                )
                diagnosisRequest.postValue(Pair(selectedItem.bookmarkId.toString(), params))
            } catch (e: Exception) {
                // Any exception thrown while building the params or posting is sent to errorEvent,
                // and the coroutine ends normally.
                errorEvent.postValue(e)
            }
        }

    }
}
