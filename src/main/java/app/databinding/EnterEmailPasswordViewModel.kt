/*
 * Backs an email and password sign-up screen. The email is checked locally and the password by a
 * server strength check, and icons, messages and submit state are exposed as LiveData; the account
 * itself is created through AccountManager. Credential checks pass through a conflated channel
 * that a single loop started in init drains, so rapid typing collapses to the latest pair and
 * requests run one at a time. Every state change funnels into updateIndicators, which recomputes
 * the icons and submitEnabled.
 */
package app.databinding

import android.accounts.AccountManager
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.AppPreferences
import app.ui.SingleLiveEvent
import com.zentato.android.R
import com.zentato.android.onboard.AccountProfile
import com.zentato.android.remote.ZentaToApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class EnterEmailPasswordViewModel(private val accountManager: AccountManager,
                                  private val preferenceService: AppPreferences,
                                  private val service: ZentaToApi,
                                  private val dispatcher: CoroutineDispatcher) : ViewModel() {

    /**
     * Null means the field is empty, neither valid nor invalid; updateIndicators treats only true
     * as valid.
     */
    private var emailValid: Boolean? = null
    private var passwordValid: Boolean? = null
    private var passwordVisible: Boolean = false

    val emailText = MutableLiveData<String>()
    val emailIcon = MutableLiveData<Int?>()
    val password = MutableLiveData<String>()
    val passwordHint = MutableLiveData<String>()
    val passwordMessage = MediatorLiveData<String>()
    val passwordIcon = MutableLiveData<Int>()
    val passwordStrengthIndex = MutableLiveData<Int>()
    val accountCreated = SingleLiveEvent<Boolean>()
    val emailVerificationSent = SingleLiveEvent<Boolean>()
    val loading = MutableLiveData(false)
    val submitEnabled = MutableLiveData<Boolean>()

    /**
     * CONFLATED keeps only the newest pair: if three pairs are sent while a check is running, only
     * the third is validated next.
     */
    private val validationChannel = Channel<Pair<String, String>>(Channel.CONFLATED)

    init {
        viewModelScope.launch(dispatcher) {
            // prime the connection
            try {
                // The result is discarded and a failure is only logged, so the receive loop below
                // still starts.
                service.checkPasswordStrength("", "")
            } catch (e: Exception) {
                Log.e("EnterEmailPasswordViewModel", "prime connection pool failed", e)
            }
            // Runs for the ViewModel's lifetime; receive suspends until a pair arrives, and
            // cancelling viewModelScope ends the loop.
            while (true) {
                val (email, password) = validationChannel.receive()
                Log.d("EnterEmailPasswordViewModel", "validating password")
                requestPasswordStrength(email, password)
            }
        }
    }

    private fun requestPasswordStrength(email: String, password: String) {
        Log.d("EnterEmailPasswordViewModel", "perform server request")
        // An empty password makes no request and resets validity to unknown, which keeps submit
        // disabled.
        if (password.isEmpty()) {
            this.passwordValid = null
            passwordStrengthIndex.postValue(0)
        } else {
            Log.d("EnterEmailPasswordViewModel", "perform server request: password is set")
            try {
                val start = System.currentTimeMillis()
                val response = service.checkPasswordStrength(email, password)
                Log.d("EnterEmailPasswordViewModel", "validate password took ${System.currentTimeMillis() - start} ms")
                if (response.success) {
                    passwordValid = true
                    passwordMessage.postValue("")
                    passwordHint.postValue("")
                } else {
                    passwordValid = false
                    // Shows the server's first message, or an empty string when it sent none.
                    passwordMessage.postValue(response.messages.firstOrNull() ?: "")
                    passwordHint.postValue("")
                }
            } catch (e: Exception) {
                passwordValid = false
                passwordMessage.postValue("Network Error")
                passwordHint.postValue("")
            }
        }
        // Runs on every path, so icons and submit state always reflect the result just computed.
        updateIndicators()
    }

    private fun updateIndicators() {
        this.emailIcon.postValue(if (emailValid == true) R.drawable.ic_checkmark_green else null)
        // A valid password shows the checkmark in place of the visibility toggle; otherwise the
        // icon offers the opposite of the current state, so a visible password shows
        // visibility_off.
        this.passwordIcon.postValue(
                if (passwordValid == true) {
                    R.drawable.ic_checkmark_green
                } else {
                    if (passwordVisible) {
                        R.drawable.ic_baseline_visibility_off_24
                    } else {
                        R.drawable.ic_baseline_visibility_24
                    }
                })
        // Null counts as not valid, so an empty field disables submit.
        this.submitEnabled.postValue(emailValid == true && passwordValid == true)
    }

    fun hidePassword() {
        passwordVisible = false
        updateIndicators()
    }

    fun showPassword() {
        passwordVisible = true
        updateIndicators()
    }

    fun createAccount(accountProfile: AccountProfile) {
            viewModelScope.launch(dispatcher) {
                loading.postValue(true)
                // future.result below blocks until the add-account operation finishes; on success
                // the returned account name is stored as the refresh token.
                val future = accountManager.addAccount("com.zentato.android.account",
                        "zentato.default", null,
                        accountProfile.asBundle(), null, null, null)
                try {
                    val result: Bundle = future.result
                    preferenceService.setAccountName(result.getString(AccountManager.KEY_ACCOUNT_NAME))
                    accountCreated.postValue(true)
                } catch (e: Exception) {
                    val message = e.message
                    // A sent verification email is detected only by finding this exact sentence in
                    // the exception message; any other failure sets the flag false.
                    emailVerificationSent.postValue(
                            message?.contains("Please check your email inbox for further information and instructions.") == true)

                    accountCreated.postValue(false)
                }
                loading.postValue(false)
            }
    }

    fun validateEmail(email: String?) {
        viewModelScope.launch(dispatcher) {
            // An empty email gives null rather than false, though its icon and submit outcome are
            // the same as for an invalid address.
            emailValid =
                    if (email.isNullOrEmpty()) null else Patterns.EMAIL_ADDRESS.matcher(email).matches()
            updateIndicators()
        }
    }

    /**
     * Only enqueues the pair for the init loop; emailValid is not changed here.
     */
    fun validateCredentials(email: String, password: String) {
        viewModelScope.launch(dispatcher)
        {
            Log.d("EnterEmailPasswordViewModel", "validating email: '$email'")
            validationChannel.send(Pair(email, password))
        }
    }

    companion object
}
