/*
 * View model of the About screen's image contributors page: fetches the contributors HTML from the
 * service on the injected dispatcher once, on first read, and publishes it as a Resource that
 * starts out loading and ends with the formatted text or the RemoteException.
 */
package info

import androidx.core.text.HtmlCompat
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

class ProfileRecord(
    private val service: ZentaToApi,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    val imageContributors: LiveData<Resource<CharSequence>> by lazy {
        MutableLiveData<Resource<CharSequence>>(Resource.loading()).also { result ->
            viewModelScope.launch {
                result.value = try {
                    Resource(data = HtmlCompat.fromHtml(withContext(dispatcher) { service.fetchImageContributorsHtml() }, HtmlCompat.FROM_HTML_MODE_LEGACY))
                } catch (e: RemoteException) {
                    Resource.fromError(e)
                }
            }
        }
    }
}
