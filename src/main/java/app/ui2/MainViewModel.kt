/*
 * Exposes repository data to a screen as LiveData. init starts three coroutines on the injected
 * dispatcher that collect entitlements, user info and account state. They publish with postValue
 * because they run off the main thread. Failed or null results are skipped, so each LiveData keeps
 * its last value. resolveRedirect opens a URL without following redirects and posts the Location
 * of a 302 to redirectUrl.
 */
package app.ui2

import android.util.Log
import kotlinx.coroutines.flow.merge
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.display.subscription.SubscriptionRepository
import app.repository.AccountRepository
import app.repository.UserInfoRepository
import app.ui.SingleLiveEvent
import com.zentato.android.remote.subscriptions.Entitlement
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import result.Ok
import result.getOr

internal class MainViewModel(
    private val subscriptionRepository: SubscriptionRepository,
    private val userInfoRepository: UserInfoRepository,
    private val accountRepository: AccountRepository,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Starts false, so observers see no DermExpert access until an Ok entitlement list arrives.
     */
    private val mutableHasDermExpert = MutableLiveData(false)
    val hasDermExpert: LiveData<Boolean> = mutableHasDermExpert

    val redirectUrl = SingleLiveEvent<String>()

    /**
     * Starts empty and is overwritten with the referral URL each time user info arrives; it is
     * public and mutable, so observers can also write it.
     */
    val query = MutableLiveData<String>("")

    /**
     * Has no initial value, so observers receive nothing until a non-null account state is
     * collected.
     */
    private val mutableAccountActive = MutableLiveData<Boolean>()
    val accountActive: LiveData<Boolean> = mutableAccountActive

    init {
        viewModelScope.launch(dispatcher) {
            merge(userInfoRepository.entitlementsFlow(), subscriptionRepository.fetchFlow)
                .collect {
                    Log.d(
                        "MainViewModel",
                        "user info & entitlements updated: ${
                            it.getOr(emptyList<Entitlement>())
                                .joinToString { it.name }
                        }"
                    )

                    // Only Ok results update the flag, so a failure after an earlier true leaves
                    // it true.
                    if (it is Ok) {
                        val entitlements = it.value
                        val hasEntitlement = entitlements.contains(Entitlement.VDX_FEATURE_DERMEXPERT)
                        Log.d("MainViewModel", "has DermExpert entitlement: $hasEntitlement")
                        mutableHasDermExpert.postValue(hasEntitlement)
                    }
                }
        }

        viewModelScope.launch(dispatcher) {
            userInfoRepository.userInfoFlow().collect {
                if (it is Ok) {
                    val response = it.value
                    // An Ok result with a null body is skipped, so query keeps its previous text.
                    if (response != null) {
                        query.postValue(response.referralUrl)
                    }
                }
            }
        }

        viewModelScope.launch(dispatcher) {
            accountRepository.accountState.collect {
                if (it != null) {
                    // A null data gives false; for example, individual false and registered true
                    // yields true.
                    val active = it.data?.isIndividualUser == true || it.data?.isRegisteredClient == true
                    mutableAccountActive.postValue(active)
                }
            }
        }
    }

    fun resolveRedirect(data: String) {
        viewModelScope.launch(dispatcher) {
            try {
                // read the redirect target without following it
                val connection = URL(data).openConnection() as HttpURLConnection
                try {
                    connection.instanceFollowRedirects = false
                    connection.connect()

                    // Only a 302 posts a target; a 301, 303, 200 or any other code posts nothing.
                    if (connection.responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                        val location = connection.getHeaderField("Location")
                        redirectUrl.postValue(location)
                    }
                } finally {
                    connection.disconnect()
                }
            } catch (e: IOException) {
                Log.w("MainViewModel", "could not resolve redirect", e)
            }
        }
    }

    companion object

}
