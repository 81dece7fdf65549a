/*
 * Account lookup and auth-token invalidation built as AccountManager extensions, where
 * findAndInvalidateAccount chains the name lookup into the invalidation.
 */
package app.ui2

import android.accounts.Account
import android.accounts.AccountManager

/**
 * Returns an [Account] from an [AccountManager] with the given [accountName] and [accountType].
 * Returns null if [accountName] is null or an account with that name does not exist.
 */
fun AccountManager.findAccountByName(accountName: String?, accountType: String): Account? {
    if (accountName == null) return null

    // Scans every account of accountType, and the first exact, case-sensitive name match wins, so
    // later accounts with the same name are ignored.
    return getAccountsByType(accountType).find { it.name == accountName }
}

/**
 * Finds the [Account] with the given [accountName] and invalidates its cached auth token of [authTokenType].
 * Returns the account with the invalidated token, or null if an account with that name does not exist.
 */
fun AccountManager.findAndInvalidateAccount(accountName: String?, accountType: String, authTokenType: String): Account? {
    // also runs the invalidation only for a found account and still returns that account, so a
    // missing name never reaches AccountManager.
    return findAccountByName(accountName, accountType)?.also { account ->
        invalidateAuthToken(account, accountType, authTokenType)
    }
}

/**
 * Invalidates [account]'s cached auth token of [authTokenType].
 */
fun AccountManager.invalidateAuthToken(account: Account, accountType: String, authTokenType: String) =
        invalidateAuthToken(accountType, peekAuthToken(account, authTokenType))
