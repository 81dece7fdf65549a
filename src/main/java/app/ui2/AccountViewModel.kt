/*
 * Exposes account, subscription and referral state as LiveData by collecting three repository
 * flows in viewModelScope from construction until the ViewModel is cleared. Each collector writes
 * its latest value straight into a LiveData field, and since MutableLiveData.value may only be set
 * on the main thread, the injected dispatcher must run there. Views observe those fields and call
 * navigateToFragment or refreshSubscriptions to send work back.
 */
package app.ui2

import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.display.subscription.DisplaySubscriptionRepository
import app.repository.AccountRepository
import app.repository.UserInfoRepository
import app.ui.SingleLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import result.Err
import result.Ok

class AccountViewModel constructor(
    private val accountRepository: AccountRepository,
    private val displaySubscriptionRepository: DisplaySubscriptionRepository,
    private val userInfoRepository: UserInfoRepository,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Starts at "N/A" and keeps its last text when an emission is empty or an error, because only
     * a non-empty list overwrites it.
     */
    val subscriptionsLiveData: MutableLiveData<String> =
            MutableLiveData<String>("N/A")

    private val statusLiveData: MutableLiveData<Any?> = MutableLiveData()
    val navigator: SingleLiveEvent<String> = SingleLiveEvent()
    val accountLiveData: MutableLiveData<com.zentato.android.model.Account?> =
            MutableLiveData()

    val userInfoLiveData = MutableLiveData("")

    init {
        viewModelScope.launch(dispatcher) {
            // Any resource that is not loaded clears the account to null, so observers see null
            // until the next loaded emission.
            accountRepository.accountState.collect { accountResource ->
                if (accountResource.isLoaded) {
                    Log.d("AccountViewModelNew", "")
                    accountLiveData.value = accountResource.data
                } else {
                    accountLiveData.value = null
                }
            }
        }
        viewModelScope.launch(dispatcher) {
            // The suspending stateIn waits for the first value, then shares a StateFlow in
            // viewModelScope, so collect sees that value and each later distinct one.
            displaySubscriptionRepository.displaySubscriptions.stateIn(viewModelScope).collect { resource ->
                if (resource is Ok) {
                    resource.value.let { subscriptions ->
                        if (subscriptions.isNotEmpty()) {
                            // Example: titles "A" and "B" build "A\nB\n", and trim drops the
                            // trailing newline, leaving "A\nB".
                            var resString = ""
                            subscriptions.forEach { sub ->
                                resString += "${sub.title}\n"
                            }
                            resString = resString.trim()
                            subscriptionsLiveData.value = resString
                        }
                    }

                }
                if (resource is Err) {
                    val error = resource.value
                }
            }
        }
        viewModelScope.launch(dispatcher) {
            userInfoRepository.userInfoState.collect { result ->
                if (result is Ok) {
                    // A null user info keeps the previous referral URL, which starts as an empty
                    // string.
                    result.value?.let {
                        userInfoLiveData.value = it.referralUrl
                    }

                }
                if (result is Err) {
                    result.value
                }
            }
        }
    }

    fun navigateToFragment(fragId: String) {
        navigator.value = fragId
    }

    /**
     * View.VISIBLE only for a present account that is an individual user or a registered client; a
     * null or any other account gives View.GONE.
     */
    fun getAccountVisibility(fullAccount: MutableLiveData<com.zentato.android.model.Account?>): Int {
        val account = fullAccount.value
        return if (account != null && (account.isIndividualUser || account.isRegisteredClient)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Exact inverse of getAccountVisibility: true whenever that method would return View.GONE.
     */
    fun isAccountUnavailable(fullAccount: MutableLiveData<com.zentato.android.model.Account?>): Boolean {
        return fullAccount.value == null ||
                (!fullAccount.value!!.isIndividualUser && !fullAccount.value!!.isRegisteredClient)
    }

    fun refreshSubscriptions() {
        // Runs on viewModelScope's default main dispatcher, not the injected one, and refreshed
        // subscriptions reach the UI through the collector started in init.
        viewModelScope.launch {
            displaySubscriptionRepository.refresh()
        }
    }

    companion object
}
