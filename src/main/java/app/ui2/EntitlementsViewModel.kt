/*
 * Keeps patientHandoutAllowed in step with the user's subscription entitlements. From
 * construction, a coroutine on the injected dispatcher combines the user info flow with the
 * subscription fetch flow and keeps only the entitlement result. A change to either source
 * therefore re-evaluates the flag.
 */
package app.ui2

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.display.subscription.SubscriptionRepository
import app.repository.UserInfoRepository
import com.zentato.android.remote.subscriptions.Entitlement
import result.Ok
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class EntitlementsViewModel(
    private val subscriptionRepository: SubscriptionRepository,
    private val userInfoRepository: UserInfoRepository,
    private val dispatcher: CoroutineDispatcher

) : ViewModel() {
    /**
     * Starts false, and keeps its last value whenever a fetch result is not Ok.
     */
    val patientHandoutAllowed = MutableLiveData<Boolean>(false)

    init {
        loadEntitlements()
    }
    fun loadEntitlements() {
        viewModelScope.launch(dispatcher) {
            // combine emits only after both flows have produced at least one value.
            combine(
                userInfoRepository.userInfoFlow,
                subscriptionRepository.fetchFlow
            ) { _, entitlements -> entitlements }.collect { entitlements ->
                Log.d("EntitlementsViewModel", "user info & entitlements updated")
                when (entitlements) {
                    is Ok -> {
                        patientHandoutAllowed.value = entitlements.value.contains(Entitlement.VDX_FEATURE_PATIENT_HANDOUT)
                    }
                    else -> {

                    }
                }
            }
        }
    }

    companion object {
    }
}
