/*
 * Holds the sign-in screen's state as LiveData and performs the sign-in itself. The email and
 * password fields feed submitEnabled through a mediator. signIn trades them for a token, stores
 * the account, password and token in AccountManager, then posts a result bundle on signUpEvents.
 * Work inside signIn runs on the injected dispatcher, so it changes state with postValue, while
 * the other methods set values directly and must be called on the main thread. requestOnboarding
 * posts a different bundle on the same event stream, and its account name sets it apart from a
 * sign-in result.
 */
package app.auth.ui

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.AppPreferences
import app.ui.SingleLiveEvent
import app.ui2.BuildConfigFlags
import com.zentato.android.R
import com.zentato.android.remote.Analytics
import com.zentato.android.remote.RemoteException
import com.zentato.android.remote.ZentaToApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignInViewModel(
    private val accountManager: AccountManager,
    private val apiService: ZentaToApi,
    private val preferences: AppPreferences,
    private val analytics: Analytics,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    val email = MutableLiveData<String>()

    val password = MutableLiveData<String>()

    val passwordVisibilityIcon = MutableLiveData<Int>(R.drawable.ic_baseline_visibility_24)

    val errorMessage = MutableLiveData<String>()

    val progressVisibility = MutableLiveData<Int>(View.INVISIBLE)

    /**
     * True only when both fields are non-blank. Each source checks its own new value and reads the
     * other field's current value, so typing in either field updates it; a field never set counts
     * as blank.
     */
    val submitEnabled = MediatorLiveData<Boolean>()

    val buildLabelVisibility = MutableLiveData<Int>()

    val buildLabel = MutableLiveData<String>()

    val signUpEvents = SingleLiveEvent<Bundle>()

    init {
        submitEnabled.addSource(email) {
            submitEnabled.value =
                !it.isNullOrBlank() && !password.value.isNullOrBlank()
        }
        submitEnabled.addSource(password) {
            submitEnabled.value = !it.isNullOrBlank() && !email.value.isNullOrBlank()
        }
        // Set once at construction from a build flag; GONE also removes the label from layout, not
        // only from view.
        buildLabelVisibility.value = if (BuildConfigFlags.showBuildLabel) View.VISIBLE else View.GONE
        buildLabel.value = "Build: 7.39.1.1"
    }

    /**
     * A null email becomes an empty string, and the password is always cleared, so submit stays
     * disabled until a password is typed again.
     */
    fun setEmailAndError(email: String?, error: String?) {
        this.email.value = email ?: ""
        this.password.value = ""
        this.errorMessage.value = error
    }

    /**
     * The account name here is a fixed operation marker rather than an email, which sets this
     * bundle apart from the result bundle that signIn posts.
     */
    fun requestOnboarding() {
        signUpEvents.postValue(
            bundleOf(
                AccountManager.KEY_ACCOUNT_NAME to "zentato.operation.onboard",
                AccountManager.KEY_ACCOUNT_TYPE to "com.zentato.android.account"
            )
        )
    }

    fun hidePassword() {
        this.passwordVisibilityIcon.value = R.drawable.ic_baseline_visibility_off_24
    }

    fun showPassword() {
        this.passwordVisibilityIcon.value = R.drawable.ic_baseline_visibility_24
    }

    fun signIn() {
        // Cleared on the calling thread before the coroutine starts, so an old error disappears at
        // once.
        errorMessage.value = ""

        viewModelScope.launch {
            withContext(dispatcher) {
                // Only the email is trimmed; the password is sent exactly as typed.
                val email = email.value?.trim()
                val password = password.value
                progressVisibility.postValue(View.VISIBLE)
                try {
                    val tokenResponse = apiService.fetchAuthToken(email, password)
                    // The token is set on apiService before ping, so ping uses the new token; if
                    // ping fails, control goes to the catch blocks and no account is stored.
                    apiService.setAuthToken(tokenResponse.accessToken)
                    apiService.ping()
                    val account = Account(email, "com.zentato.android.account")
                    // addAccountExplicitly returns false when the account already exists, and then
                    // only its stored password is replaced.
                    if (!accountManager.addAccountExplicitly(account, password, null)) {
                        accountManager.setPassword(account, password)
                    }
                    accountManager.setAuthToken(
                        account,
                        "zentato.default",
                        tokenResponse.accessToken
                    )
                    preferences.setAccountName(email)
                    signUpEvents.postValue(
                        AccountAuthenticator.buildResultBundle(
                            authAccount = email
                        )
                    )
                } catch (re: RemoteException) {
                    // Remote errors only show their message, while other exceptions are also sent
                    // to analytics.
                    errorMessage.postValue(re.message)
                } catch (ex: Exception) {
                    errorMessage.postValue(ex.message)
                    analytics.recordException(ex)
                }
                // Reached after success and after either caught failure, so the progress indicator
                // is hidden in both cases.
                progressVisibility.postValue(View.INVISIBLE)
            }
        }
    }
}
