/*
 * Shows the sign-in screen as the account manager's authentication UI and reports the outcome back
 * through the AccountAuthenticatorResponse carried in the intent. onCreate reads that response,
 * the account name and any failure message from the intent, seeds the shared SignInViewModel, and
 * observes its sign-up events. An event stores the result bundle, sets RESULT_OK and finishes;
 * finish then sends the caller either that bundle or a cancellation.
 */
package com.zentato.android.auth

import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjection
import app.ui2.LocalizedActivity
import com.zentato.android.R
import javax.inject.Inject
import app.auth.ui.SignInViewModel

class AuthenticationActivity : LocalizedActivity() {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: SignInViewModel by viewModels { viewModelFactory }

    private var accountAuthenticatorResponse: AccountAuthenticatorResponse? = null
    private var result: Bundle? = null

    /**
     * This runs on every exit, including back presses. With no stored result the caller gets
     * ERROR_CODE_CANCELED, and with no response object nothing is reported.
     */
    override fun finish() {
        result?.let { accountAuthenticatorResponse?.onResult(it) }
            ?: accountAuthenticatorResponse?.onError(AccountManager.ERROR_CODE_CANCELED, "operation cancelled")
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the first viewModel access, because the lazy delegate reads
        // viewModelFactory.
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_authentication)
        @Suppress("DEPRECATION")
        accountAuthenticatorResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, AccountAuthenticatorResponse::class.java)
        } else {
            intent.getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE)
        }

        // Tells the account manager that the request is still in progress while the user works on
        // the screen.
        accountAuthenticatorResponse?.onRequestContinued()

        val authAccount = intent.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
        val authFailedMessage = intent.getStringExtra(AccountManager.KEY_AUTH_FAILED_MESSAGE)
        viewModel.setEmailAndError(authAccount, authFailedMessage)
        viewModel.signUpEvents.observe(this) { bundle ->
            this.result = bundle
            val intent = Intent()
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            this@AuthenticationActivity.setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    companion object
}
