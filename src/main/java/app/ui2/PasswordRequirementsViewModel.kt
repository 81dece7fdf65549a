/*
 * Loads password requirement text from the API on the injected dispatcher. It exposes the lines
 * and a loading flag as LiveData. loading goes true before the call and false after it.
 */
package app.ui2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zentato.android.remote.RemoteException
import com.zentato.android.remote.ZentaToApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PasswordRequirementsViewModel(
    private val service: ZentaToApi,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    val requirements = MutableLiveData<List<String>>(emptyList())

    val loading = MutableLiveData(true)

    fun loadRequirements() {
        viewModelScope.launch {
            withContext(dispatcher) {
                loading.postValue(true)

                try {
                    val content = service.retrievePasswordRequirementsText()
                    requirements.postValue(content)
                } catch (ex: RemoteException) {
                    // A remote failure is shown as a single line, the exception message or a fixed
                    // fallback, so the list is never left empty on error.
                    requirements.postValue(listOf(ex.message ?: "error retrieving content"))
                }

                // Reached on success and on RemoteException alike; any other exception skips it.
                loading.postValue(false)
            }
        }
    }

}
