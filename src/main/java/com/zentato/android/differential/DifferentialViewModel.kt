/*
 * Holds the state of a differential search screen as LiveData: the latest results, the request
 * that produced them, the display mode, the tab list and the selected tab. requestElrono is the
 * only path that loads data. It publishes loading, then success or error, and keeps selectedTab
 * valid for the new results. The setters just publish values that the views hand in.
 */
package com.zentato.android.differential

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zentato.android.model.Resource
import com.zentato.android.model.DifferentialCategory
import com.zentato.android.model.QuizViewModel
import com.zentato.android.model.ElronoRequestParams
import com.zentato.android.remote.RemoteException
import com.zentato.android.remote.ZentaToApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DifferentialViewModel(
  private val service: ZentaToApi,
  private val dispatcher: CoroutineDispatcher
) : ViewModel() {

  private val resultState: MutableLiveData<Resource<QuizViewModel>> = MutableLiveData()
  val results: LiveData<Resource<QuizViewModel>> = resultState
  private val tabs = MutableLiveData<List<Any>>()
  private val tabsLive: LiveData<List<Any>> = tabs
  private val displayConfig = MutableLiveData<TabbedDiagnosisResultsFragment.DisplayMode>()
  val displayLive: LiveData<TabbedDiagnosisResultsFragment.DisplayMode> = displayConfig

  val selectedTab = MutableLiveData<DifferentialCategory?>()

  private val elronoRequest = MutableLiveData<ElronoRequestParams>()
  val elronoLive: LiveData<ElronoRequestParams> = elronoRequest

  fun requestElrono(elronoRequestParams: ElronoRequestParams) {
    // Loading is published synchronously, before the coroutine starts, so observers see it even if
    // the fetch finishes at once.
    resultState.value = Resource.loading()
    viewModelScope.launch {
      try {
        // Only the remote call runs on the injected dispatcher. The assignments after it run back
        // in viewModelScope's context, where setting value is allowed.
        val elrono = withContext(dispatcher) {
          service.fetchMatchingDiagnoses(elronoRequestParams)
        }

        // This is stored only on success, so elronoLive matches the last results that loaded
        // rather than the last request tried.
        elronoRequest.value = elronoRequestParams
        resultState.value = Resource(elrono)
        // The user's tab is kept when the new results still offer it. A selection not in
        // viewSortClasses, including no selection, is replaced by defaultViewSortClass.
        if (!elrono.viewSortClasses.contains(selectedTab.value)) {
          selectedTab.value = elrono.defaultViewSortClass
        }
      } catch (e: RemoteException) {
        resultState.value = Resource.fromError(e)
      }
    }
  }

  fun setDisplayConfig(displayConfig: TabbedDiagnosisResultsFragment.DisplayMode) {
    this.displayConfig.value = displayConfig
  }

  fun setTabConfig(tabConfig: List<Any>) {
    tabs.value = tabConfig
  }
}
