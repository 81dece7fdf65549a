/*
 * Keeps the language and region choices in step between local preferences and the remote service.
 * Each setter returns a fresh LiveData that starts as loading. It then runs the service call on
 * the injected dispatcher, saves the choice to preferences only after that call succeeds, and
 * reports a usage event without waiting for it. The language LiveData is filled lazily from
 * preferences, while region is observed straight from them.
 */
package app.settings2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.AppPreferences
import com.zentato.android.model.Resource
import com.zentato.android.remote.RemoteException
import com.zentato.android.remote.ZentaToApi
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LanguageViewModel(
    private val service: ZentaToApi,
    private val preferenceService: AppPreferences,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Declared read-only but created mutable; the methods below cast it back to write it.
     */
    private val languageLiveData: LiveData<SelectedLanguage> = MutableLiveData<SelectedLanguage>()
    private val regionLiveData: LiveData<String?> = preferenceService.observeOfflineData(AppPreferences::getRegion) as LiveData<String?>

    val appVersion = "7.39.1.1"
    val serviceUrl: String? = service.getServiceUrl("")?.toString()
    val ready = true

    /**
     * The first call seeds the value from stored preferences; later calls return the same instance
     * unchanged.
     */
    fun getSelectedLanguage(): LiveData<SelectedLanguage> {
        if (languageLiveData.value == null) {
            (languageLiveData as MutableLiveData<SelectedLanguage>).value =
                SelectedLanguage(preferenceService.getLocale(), checkNonUsLocale())
        }
        return languageLiveData
    }

    fun getRegion(): LiveData<String?> {
        return regionLiveData
    }

    /**
     * True only when an offline data key exists and the stored locale is anything but Locale.US;
     * with no key, even French gives false.
     */
    private fun checkNonUsLocale(): Boolean {
        return preferenceService.offlineDataKey != null && preferenceService.getLocale() != Locale.US
    }

    fun setLanguage(locale: Locale): LiveData<Resource<Locale>> {
        val result = MutableLiveData(Resource.loading<Locale>())

        viewModelScope.launch {
            val selected = getSelectedLanguage() as MutableLiveData<SelectedLanguage>
            try {
                // The remote call runs on the injected dispatcher; if it throws RemoteException,
                // the locale is never saved.
                withContext(dispatcher) {
                    service.setLanguageAndRegion(locale.toString(), preferenceService.region, false)
                }
                preferenceService.setLocale(locale)
                launch(dispatcher) {
                    service.reportEvent(
                        240,
                        "viewId",
                        "110",
                        "controlId",
                        "700"
                    )
                }
                result.value = Resource(locale)
            } catch (exception: RemoteException) {
                result.value = Resource.fromError(exception)
            } finally {
                // Runs on success and failure alike, so observers see the locale actually stored,
                // which stays unchanged after an error.
                selected.value = SelectedLanguage(preferenceService.getLocale(), checkNonUsLocale())
            }
        }

        return result
    }

    fun setRegion(regionId: String): LiveData<Resource<String>> {
        val result = MutableLiveData(Resource.loading<String>())

        viewModelScope.launch {
            try {
                withContext(dispatcher) {
                    service.setLanguageAndRegion(preferenceService.getLocale().toString(), regionId, false)
                }
                // Region is saved only after the service accepts it; the region LiveData reflects
                // preferences, not this result.
                preferenceService.region = regionId
                launch(dispatcher) {
                    service.reportEvent(
                        241,
                        "viewId",
                        "110",
                        "controlId",
                        "701"
                    )
                }
                result.value = Resource(regionId)
            } catch (e: RemoteException) {
                result.value = Resource.fromError(e)
            }
        }

        return result
    }
}
