/*
 * Loads a CME certificate's HTML by id: the request runs on the injected dispatcher inside
 * viewModelScope, then the result goes to html, or the exception's message to the one-shot error
 * event.
 */
package app.cme

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.SingleLiveEvent
import com.zentato.android.remote.ZentaToApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CmeCertificateViewModel(
    private val service: ZentaToApi,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

  val html = MutableLiveData<String>()
  val error = SingleLiveEvent<String>()

  fun loadCertificate(certificateId: Int) {
    viewModelScope.launch {
      try {
        val response = withContext(dispatcher) {
          service.fetchCmeCertificateHtml(certificateId)
        }

        // Runs after withContext returns, back on the scope's main-thread dispatcher, where
        // LiveData.value may be set directly.
        html.value = response
      } catch (e: Exception) {
        // The message can be null, so observers may receive null.
        error.value = e.message
      }
    }
  }
}
