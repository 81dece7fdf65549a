/*
 * Reads the bundled license report asset on the injected dispatcher and publishes it as a
 * Resource. The caller gets LiveData already marked loading, which the coroutine then replaces
 * with the filtered list or an error.
 */
package com.zentato.android.about

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zentato.android.model.Resource
import okio.Buffer
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LibrariesViewModel @Inject constructor(private val dispatcher: CoroutineDispatcher) : ViewModel() {
  /**
   * Each call creates a new LiveData and starts a new read, since nothing is cached between calls.
   */
  fun loadLibraries(context: Context): MutableLiveData<Resource<List<Library>?>>  {
    val result = MutableLiveData<Resource<List<Library>?>>()
    result.value = Resource.loading()
    viewModelScope.launch {
      withContext(dispatcher) {
        // Failures other than I/O errors are published as errors wrapped in an IOException
        runCatching {
          var notices: List<Library>? = null
          try {
            context.assets.open("license_report.json").use {
              val adapter = Library.jsonAdapter
              val buffer = Buffer()
              notices = adapter.fromJson(buffer.readFrom(it))
            }
            // Skip bill-of-materials entries and entries without a project
            notices = notices?.filter { it.project?.lowercase()?.contains("bom") == false }
            result.value = Resource(data = notices)
          } catch (e: IOException) {
            // A missing or unreadable asset ends up here, so observers see an error instead of
            // staying in loading.
            result.value = Resource.fromError(e)
          }
        }.onFailure { result.value = Resource.fromError(IOException(it)) }
      }
    }
    return result
  }
}
