/*
 * Answers AccountManager requests for the app's account type as the system account authenticator.
 * When a request needs user input, it returns a KEY_INTENT bundle that opens
 * AuthenticationActivity and carries the AccountAuthenticatorResponse so that activity can reply
 * later. addAccount either registers a new user from a full set of profile options or falls back
 * to that intent, and getAuthToken fetches a new token with the stored password. Both paths finish
 * through fetchAndStoreToken, which sets the token on apiService and in AccountManager, and
 * through buildResultBundle, which SignInViewModel also uses for its sign-in result.
 */
package app.auth.ui

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.accounts.NetworkErrorException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import com.zentato.android.R
import com.zentato.android.auth.AuthenticationActivity
import com.zentato.android.remote.Analytics
import com.zentato.android.remote.RemoteException
import com.zentato.android.remote.RemoteGenericException
import com.zentato.android.remote.RemoteRequestException
import com.zentato.android.remote.ZentaToApi

class AccountAuthenticator(
    private val context: Context,
    private val apiService: ZentaToApi,
    private val accountManager: AccountManager,
    private val analytics: Analytics
) : AbstractAccountAuthenticator(context) {

    /**
     * When the account name or message is left as null, the extra is still put, holding null, so
     * the activity reads it as absent.
     */
    private fun buildAuthIntent(
        response: AccountAuthenticatorResponse,
        authAccount: String? = null,
        authFailedMessage: String? = null
    ): Intent {
        return Intent(context, AuthenticationActivity::class.java).apply {
            putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
            putExtra(AccountManager.KEY_ACCOUNT_NAME, authAccount)
            putExtra(
                AccountManager.KEY_AUTH_FAILED_MESSAGE,
                authFailedMessage
            )
        }
    }

    override fun editProperties(
        response: AccountAuthenticatorResponse,
        accountType: String
    ): Bundle {
        throw NotImplementedError("Not yet implemented")
    }

    /**
     * No password is checked here; confirming always hands off to the sign-in activity with the
     * account name filled in.
     */
    override fun confirmCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        options: Bundle?
    ): Bundle {
        return bundleOf(
            AccountManager.KEY_INTENT to buildAuthIntent(response, account.name)
        )
    }

    /**
     * authTokenType and options are ignored; updating works the same way as confirming
     * credentials.
     */
    override fun updateCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String,
        options: Bundle?
    ): Bundle {
        return bundleOf(
            AccountManager.KEY_INTENT to buildAuthIntent(response, account.name)
        )
    }

    /**
     * Answers false for any set of features, including null or empty.
     */
    override fun hasFeatures(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        features: Array<out String>?
    ): Bundle {
        return bundleOf(AccountManager.KEY_BOOLEAN_RESULT to false)
    }

    override fun addAccount(
        response: AccountAuthenticatorResponse,
        accountType: String,
        authTokenType: String?,
        requiredFeatures: Array<out String>?,
        options: Bundle?
    ): Bundle? {
        // RemoteGenericException becomes an error bundle with a localized registration message.
        // Other RemoteExceptions become NetworkErrorException, which tells AccountManager the
        // network failed. Any other exception is recorded in analytics and returned as an error
        // bundle carrying its own message.
        return try {
            // The app signs up directly only when every required key holds a string. Null options,
            // or options that lack even one key such as the country, open the sign-in activity
            // instead.
            if (options != null && hasRequiredFields(options)) {

                // Signup runs before any local account exists, so if it throws, nothing is added
                // to AccountManager.
                apiService.Signup(
                    /* firstName = */ options.getString("zentato.profile.firstname"),
                    /* lastName = */ options.getString("zentato.profile.lastname"),
                    /* email = */ options.getString(AccountManager.KEY_ACCOUNT_NAME),
                    /* password = */ options.getString(AccountManager.KEY_PASSWORD),
                    /* institution = */ options.getString("zentato.profile.institution"),
                    /* profession = */ options.getString("zentato.profile.profession"),
                    /* specialty = */ options.getString("zentato.profile.specialty"),
                    /* country = */ options.getString("zentato.profile.country")
                )

                // hasRequiredFields has already shown that both values are non-null; the elvis
                // throws only satisfy the non-null types.
                val username = options.getString(AccountManager.KEY_ACCOUNT_NAME)
                    ?: throw IllegalStateException("Missing username")
                val password = options.getString(AccountManager.KEY_PASSWORD)
                    ?: throw IllegalStateException("Missing password")

                val account = Account(username, "com.zentato.android.account")
                accountManager.addAccountExplicitly(account, password, Bundle.EMPTY)

                // After signup, the new password fetches a token at once, so the caller gets an
                // account name and a token in one bundle.
                val token = fetchAndStoreToken(account, password)
                buildResultBundle(username, token)
            } else {
                bundleOf(AccountManager.KEY_INTENT to buildAuthIntent(response))
            }
        } catch (ex: RemoteGenericException) {
            Log.e("Authenticator", "Add Account failed", ex)
            bundleOf(
                AccountManager.KEY_ERROR_CODE to AccountManager.ERROR_CODE_REMOTE_EXCEPTION,
                AccountManager.KEY_ERROR_MESSAGE to context.getString(R.string.registration_failed)
            )
        } catch (ex: RemoteException) {
            Log.e("Authenticator", "Add Account failed", ex)
            throw NetworkErrorException(ex.message, ex)
        } catch (ex: Exception) {
            Log.e("Authenticator", "Add Account failed", ex)
            analytics.recordException(ex)
            bundleOf(
                AccountManager.KEY_ERROR_CODE to AccountManager.ERROR_CODE_REMOTE_EXCEPTION,
                AccountManager.KEY_ERROR_MESSAGE to ex.message
            )
        }
    }

    /**
     * Each value must be a non-null String; an empty string passes, while a key that holds some
     * other type reads as null through getString and fails.
     */
    private fun hasRequiredFields(options: Bundle): Boolean {
        return requiredProfileKeys.map { options.getString(it) }.all { it != null }
    }

    override fun getAuthToken(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String,
        options: Bundle?
    ): Bundle {
        return try {
            // This relies on the password that sign-in or addAccount stored. Without one, the user
            // is sent to sign in again with an error message, not a token.
            val password = accountManager.getPassword(account)
            if (password == null) {
                Log.e(
                    "Authenticator",
                    "password not stored for this account"
                )
                bundleOf(
                    AccountManager.KEY_INTENT to buildAuthIntent(
                        response,
                        account.name,
                        "Invalid username/password"
                    )
                )
            } else {
                val token = fetchAndStoreToken(account, password)
                buildResultBundle(account.name, token)
            }

        } catch (ex: RemoteRequestException) {
            // A rejected request is taken to mean the stored password no longer works, so the user
            // signs in again and sees the server's message.
            Log.e("Authenticator", "invalid login, password changed on server outside app?  Starting account sign-in")
            bundleOf(AccountManager.KEY_INTENT to buildAuthIntent(response, account.name, ex.message))
        } catch (ex: RemoteException) {
            // Other remote errors reach the caller as NetworkErrorException rather than as a
            // bundle.
            throw NetworkErrorException(ex.message, ex)
        } catch (ex: Exception) {
            Log.e("Authenticator", "get auth token failed", ex)
            analytics.recordException(ex)
            // The exception message goes after a fixed prefix, so the activity shows something
            // even when the message is null, as "Sign in failed. null".
            bundleOf(AccountManager.KEY_INTENT to buildAuthIntent(response, account.name, "Sign in failed. ${ex.message}"))
        }
    }

    /**
     * The network call, token assignment and ping all come before any write to AccountManager, so
     * a failure stores no token. The token type matches the one SignInViewModel uses and the one
     * getAuthTokenLabel recognizes.
     */
    private fun fetchAndStoreToken(account: Account, password: String): String {
        val tokenResponse = apiService.fetchAuthToken(account.name, password)
        apiService.setAuthToken(tokenResponse.accessToken)
        apiService.ping()
        accountManager.setAuthToken(account, "zentato.default", tokenResponse.accessToken)
        // User data holds only strings, so the expiry is saved as its string form under "expires".
        accountManager.setUserData(
            account,
            "expires",
            tokenResponse.expires.toString()
        )
        return tokenResponse.accessToken
    }

    /**
     * Any other type, null included, is returned unchanged as its own label.
     */
    override fun getAuthTokenLabel(authTokenType: String?): String? {
        return if (authTokenType == "zentato.default") {
            context.getString(R.string.auth_token_label)
        } else authTokenType
    }

    companion object {

        /**
         * The account name and password come first, so sign-in credentials are required along with
         * every profile field.
         */
        private val requiredProfileKeys = listOf(
            AccountManager.KEY_ACCOUNT_NAME,
            AccountManager.KEY_PASSWORD,
            "zentato.profile.firstname",
            "zentato.profile.lastname",
            "zentato.profile.profession",
            "zentato.profile.specialty",
            "zentato.profile.institution",
            "zentato.profile.country"
        )

        /**
         * authtoken defaults to null, so SignInViewModel can build a result with only the account
         * name; bundleOf still stores a null token entry.
         */
        fun buildResultBundle(authAccount: String?, authtoken: String? = null): Bundle {
            return bundleOf(
                AccountManager.KEY_ACCOUNT_NAME to authAccount,
                AccountManager.KEY_ACCOUNT_TYPE to "com.zentato.android.account",
                AccountManager.KEY_AUTHTOKEN to authtoken
            )
        }
    }
}
