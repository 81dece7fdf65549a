/*
 * Pairs a user name with one role string; OfflineAccount holds a list.
 */
package com.zentato.android.model

data class AccountRole(
    val userName: String,
    val role: String
)
