/*
 * Runs the start-up sign-in flow and exposes its state to the screen as LiveData visibilities and
 * one-shot SingleLiveEvents. startSignIn picks one of three paths in authenticate: fetch a token
 * for the stored region's account, offer an account chooser, or add a new account. Every
 * AccountManager request reports to the shared accountCallback. On success, accountCallback
 * refreshes the account, writes its version into the local database and fires
 * databaseUpdatedEvent; on failure it fills the status or form error fields. onPurchasesResult
 * then checks billing results and ends in accountReadyEvent, and the inlineErrors flag from
 * startSignIn decides where failures appear.
 */
package app.ui2

import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.DatabaseHelper
import app.repository.AccountRepository
import app.repository.UserInfoRepository
import app.ui.AppPreferences
import app.ui.SingleLiveEvent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesResult
import com.zentato.android.Application
import com.zentato.android.R
import com.zentato.android.model.Account
import com.zentato.android.remote.Analytics
import com.zentato.android.remote.RemoteException
import data.offline.OfflineDataRepository
import java.io.IOException
import java.util.Calendar
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.withContext
import result.getOrNull

/**
 * All coroutine work is launched in viewModelScope and moved onto the injected dispatcher with
 * withContext.
 */
class AppStartViewModel(
    private val offlineDataService: OfflineDataRepository,
    private val analytics: Analytics,
    private val accountManager: AccountManager,
    private val preferences: AppPreferences,
    private val accountRepository: AccountRepository,
    private val userInfoRepository: UserInfoRepository,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * authenticate and startSignIn show progress and hide the form. The form becomes visible for
     * inline errors, for a cancelled operation in inline mode, and when no region is stored on a
     * later launch.
     */
    val progressVisibility: MutableLiveData<Int> = MutableLiveData(View.VISIBLE)
    val formVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)

    /**
     * databaseVisibility and statusVisibility swap: showStatusError hides the database view and
     * shows the status area, and resetStatus reverses that.
     */
    val databaseVisibility: MutableLiveData<Int> = MutableLiveData(View.VISIBLE)
    val statusVisibility: MutableLiveData<Int> = MutableLiveData(View.INVISIBLE)
    /**
     * statusMessage carries free text from errors, while statusResId carries a string resource set
     * by checkSubscriptionStatus.
     */
    val statusMessage: MutableLiveData<String?> = MutableLiveData()
    val statusResId: MutableLiveData<Int> = MutableLiveData()

    val errorVisibility = MutableLiveData(View.INVISIBLE)
    val retryVisibility = MutableLiveData(View.INVISIBLE)
    /**
     * Set to true once any unacknowledged purchase is seen; nothing in this class sets it back to
     * false.
     */
    val subscriptionWarning = MutableLiveData(false)

    val signInEvent = SingleLiveEvent<Unit>()
    val databaseUpdatedEvent = SingleLiveEvent<Account>()
    val accountReadyEvent = SingleLiveEvent<Account>()
    val chooseAccountEvent = SingleLiveEvent<Intent>()

    /**
     * Fired when the authenticator returns the onboarding marker string in place of a real account
     * name.
     */
    val onboardingEvent = SingleLiveEvent<Boolean>()

    val activityFinishEvent = SingleLiveEvent<Boolean>()
    val errorEvent = SingleLiveEvent<String?>()
    /**
     * True only when startSignIn shows the form, that is, no stored region and not the first
     * launch. Errors then go to errorEvent with the form visible instead of the status area, and a
     * cancel re-shows the form instead of finishing the activity.
     */
    private var inlineErrors = false

    val currentYear = Calendar.getInstance()[Calendar.YEAR]

    private val activeDataObserver = Observer<Any?> {
        retryVisibility.value = if (it == null) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Retry is visible only while offline data is active; showStatusError applies the same rule
     * when it reveals the error area.
     */
    init {
        offlineDataService.activeDataLive.observeForever(activeDataObserver)
    }

    override fun onCleared() {
        offlineDataService.activeDataLive.removeObserver(activeDataObserver)
        super.onCleared()
    }

    /**
     * Shared by getAuthToken and addAccount. Reading it.result waits for the account operation to
     * finish and throws its failure, so the work runs in a coroutine on the dispatcher and the
     * catch blocks below map each exception to UI state.
     */
    private val accountCallback = AccountManagerCallback<Bundle> {
        viewModelScope.launch {
            withContext(dispatcher) {
                Log.d("AppStartViewModel", "AccountManager callback")
                val authenticationError = "Authentication Error"
                try {
                    val result = it.result
                    Log.d("AppStartViewModel", "onAuthResult, bundle: $result")
                    // A bundle with an account name means success; without one, the bundle's error
                    // message is shown, or the generic text if it has none.
                    if (result.containsKey(AccountManager.KEY_ACCOUNT_NAME)) {
                        if (result.getString(AccountManager.KEY_ACCOUNT_NAME) == "zentato.operation.onboard") {
                            Log.d(
                                "AppStartViewModel",
                                "Onboarding requested, navigate to onboarding flow"
                            )
                            onboardingEvent.value = true
                        } else {
                            Log.d("AppStartViewModel", "user authenticated, getting account info")
                            userInfoRepository.fetchUserInfo()
                            userInfoRepository.userInfoFlow.transformWhile {
                                emit(it.getOrNull())
                                it.getOrNull() != null
                            }
                            accountRepository.refreshAccount()
                            // transformWhile emits each state and stops after the first one that
                            // is not loading, so collection ends on its own. Example: Loading,
                            // Loading, Loaded gives three emissions and then completes. A final
                            // state that is neither loaded nor an error changes nothing.
                            accountRepository.accountState.transformWhile {
                                emit(it)
                                it.isLoading
                            }.collect { accountState ->
                                if (accountState.isLoaded) {
                                    Log.d(
                                        "AppStartViewModel",
                                        "account info retrieved, updating database version"
                                    )
                                    // A loaded state is expected to carry data; the non-null
                                    // assertion throws if it does not.
                                    updateDatabaseVersion(accountState.data!!)
                                } else if(accountState.error != null) {
                                    progressVisibility.value = View.VISIBLE
                                    showStatusError("An error occurred - please restart the app")
                                    analytics.recordException(accountState.error!!)
                                }
                            }

                        }
                    } else {
                        val message = result.getString(AccountManager.KEY_ERROR_MESSAGE)
                        Log.w("AppStartViewModel", "authentication error: $message")
                        if (inlineErrors) {
                            formVisibility.value = View.VISIBLE
                            errorEvent.value = message ?: authenticationError
                        } else {
                            showStatusError(message ?: authenticationError)
                        }
                    }
                } catch (e: IllegalStateException) {
                    analytics.recordException(e)
                    if (inlineErrors) {
                        formVisibility.value = View.VISIBLE
                        errorEvent.value = authenticationError
                    } else {
                        progressVisibility.value = View.VISIBLE
                        showStatusError(authenticationError)
                    }
                } catch (e: OperationCanceledException) {
                    if (inlineErrors) {
                        Log.d("AppStartViewModel", "operation canceled")
                        formVisibility.value = View.VISIBLE
                    } else {
                        Log.d("AppStartViewModel", "operation canceled, finishing")
                        activityFinishEvent.value = true
                    }
                } catch (e: AuthenticatorException) {
                    val message = e.message
                    Log.w("AppStartViewModel", "authentication error", e)
                    if (inlineErrors) {
                        formVisibility.value = View.VISIBLE
                        errorEvent.value = message ?: authenticationError
                    } else {
                        progressVisibility.value = View.VISIBLE
                        showStatusError(message ?: authenticationError)
                    }
                } catch (e: IOException) {
                    val message = e.message
                    Log.w("AppStartViewModel", "network error during authentication", e)
                    val networkError = "Network Error during authentication"
                    if (inlineErrors) {
                        formVisibility.value = View.VISIBLE
                        errorEvent.value = message ?: networkError
                    } else {
                        progressVisibility.value = View.VISIBLE
                        showStatusError(message ?: networkError)
                    }
                }
            }
        }
    }

    /**
     * Resets the status area, then tries three paths in order. If the stored region names an
     * existing account of the app's type, it requests a token silently and returns. Otherwise,
     * when any accounts of that type exist, it offers a chooser. With none, it starts addAccount.
     */
    private fun authenticate(activity: Activity) {
        Log.d("AppStartViewModel", "authenticate")
        resetStatus()
        progressVisibility.value = View.VISIBLE
        formVisibility.value = View.GONE
        val region = preferences.accountName
        val accounts = accountManager.getAccountsByType("com.zentato.android.account")
        if (region != null) {
            val account = accounts.firstOrNull { it.name == region }
            if (account != null) {
                Log.d("AppStartViewModel", "starting auth -- background sign in current user")
                accountManager.getAuthToken(
                    account,
                    "zentato.default",
                    null,
                    activity,
                    accountCallback,
                    null
                )
                return
            } else preferences.setAccountName(null)
        }
        if (accounts.isNotEmpty()) {
            // Only the app's account type is passed; all other arguments are null, so every
            // account of that type is offered and no extra options are set.
            val intent =
                AccountManager.newChooseAccountIntent(
                    null,
                    null,
                    arrayOf("com.zentato.android.account"),
                    null,
                    null,
                    null,
                    null
                )
            Log.d("AppStartViewModel", "starting auth -- choose account")
            chooseAccountEvent.value = intent
        } else {
            addAccount(activity)
        }
    }

    /**
     * Shows the checking message and flags a warning for any unacknowledged purchase. It still
     * emits accountReadyEvent for the account either way, so a warning does not block sign-in.
     */
    private fun checkSubscriptionStatus(account: Account, purchasesResult: PurchasesResult) {
        try {
            statusVisibility.value = View.VISIBLE
            statusResId.value = R.string.checking_subscription_status
            purchasesResult.purchasesList.forEach { purchase ->
                if (!purchase.isAcknowledged)
                    subscriptionWarning.value = true

            }
            accountReadyEvent.value = account
        } catch (e: RemoteException) {
            Log.e("AppStartViewModel", "checkSubscriptionStatus error", e)
            analytics.recordException(e)
            databaseVisibility.value = View.INVISIBLE
            statusVisibility.value = View.VISIBLE
            statusResId.value = R.string.error_confirming_subscription
            errorVisibility.value = View.VISIBLE
            retryVisibility.value =
                if (offlineDataService.activeDataLive.value == null) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun showStatusError(message: String) {
        databaseVisibility.value = View.INVISIBLE
        statusVisibility.value = View.VISIBLE
        statusMessage.value = message
        errorVisibility.value = View.VISIBLE
        retryVisibility.value =
            if (offlineDataService.activeDataLive.value == null) View.INVISIBLE else View.VISIBLE
    }

    private fun resetStatus() {
        databaseVisibility.value = View.VISIBLE
        statusVisibility.value = View.INVISIBLE
        statusMessage.value = ""
        errorVisibility.value = View.INVISIBLE
        retryVisibility.value = View.INVISIBLE
    }

    /**
     * Writes the account's version triple into every row of app_version, because the where clause
     * is null. Example: version [5, 2, 1] stores major 5, minor 2, incr 1. A version with fewer
     * than three parts throws, and the catch shows that exception's message in the status area.
     */
    private fun updateDatabaseVersion(account: Account) {
        Log.d("AppStartViewModel", "updateDatabaseVersion")
        databaseVisibility.value = View.VISIBLE
        statusVisibility.value = View.INVISIBLE
        statusMessage.value = ""
        // A new helper and database are opened on each call and closed in the finally block, after
        // the transaction ends.
        val database = DatabaseHelper(Application.getAppContext()).writableDatabase
        try {
            database.beginTransaction()
            val v = account.version
            val cv = ContentValues()
            cv.put("major", v[0])
            cv.put("minor", v[1])
            cv.put("incr", v[2])
            database.update(
                "app_version",
                cv, null, null
            )
            // Marked successful only after the update. If anything throws first, endTransaction
            // rolls the write back and databaseUpdatedEvent is not fired.
            database.setTransactionSuccessful()
            databaseUpdatedEvent.value = account
        } catch (e: Exception) {
            val message = e.message
            statusMessage.value = message
            statusVisibility.value = View.VISIBLE
            databaseVisibility.value = View.INVISIBLE
        } finally {
            database.endTransaction()
            database.close()
        }
    }

    /**
     * Hides both progress and form before handing over to AccountManager.addAccount. The result
     * arrives in accountCallback like the token request.
     */
    private fun addAccount(activity: Activity) {
        progressVisibility.value = View.INVISIBLE
        formVisibility.value = View.GONE
        Log.d("AppStartViewModel", "starting auth -- username/password entry")
        accountManager.addAccount(
            "com.zentato.android.account",
            "zentato.default",
            null,
            null,
            activity,
            accountCallback,
            null
        )
    }

    /**
     * Runs authenticate on the dispatcher without changing inlineErrors, unlike startSignIn.
     */
    fun authenticateInBackground(activity: Activity) {
        viewModelScope.launch {
            withContext(dispatcher) {
                authenticate(
                    activity
                )
            }
        }
    }

    fun onPurchasesResult(purchasesResult: PurchasesResult, account: Account) {
        viewModelScope.launch {
            withContext(dispatcher) {
                Log.d("AppStartViewModel", "queryPurchasesResult")
                // Any response code other than OK skips the purchase check and marks the account
                // ready directly.
                if (purchasesResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    checkSubscriptionStatus(account, purchasesResult)
                } else {
                    accountReadyEvent.value = account
                }
            }
        }
    }

    /**
     * Example: region null while not excluded from analytics shows the form, sets inlineErrors to
     * true and starts no authentication. When excluded from analytics, or with a stored region, it
     * sets inlineErrors to false, calls findAndInvalidateAccount and then authenticate.
     */
    fun startSignIn(activity: Activity) {
        viewModelScope.launch {
            withContext(dispatcher) {
                progressVisibility.value = View.VISIBLE
                formVisibility.value = View.GONE
                Log.d(
                    "AppStartViewModel",
                    "startSignIn, checking first time user..."
                )
                val region = preferences.accountName
                if (region == null && !preferences.isExcludedFromAnalytics) {
                    progressVisibility.value = View.GONE
                    formVisibility.value = View.VISIBLE
                    inlineErrors = true
                } else {
                    inlineErrors = false
                    // Called with the region even when it is null, which happens when excluded
                    // from analytics.
                    accountManager.findAndInvalidateAccount(
                        region,
                        "com.zentato.android.account",
                        "zentato.default"
                    )
                    authenticate(activity)
                }
            }
        }
    }

    /**
     * Goes straight to adding an account, skipping the lookup in authenticate. inlineErrors keeps
     * whatever value startSignIn last set.
     */
    fun startAccountEntry(activity: Activity) {
        viewModelScope.launch {
            withContext(dispatcher) {
                addAccount(activity)
            }
        }
    }

    companion object
}
