/*
 * The sign-up profile collected step by step by the onboarding screens (name, institution and
 * country, profession and specialty, then email). asBundle gives the add-account options that
 * AccountAuthenticator reads under its "zentato.profile.*" and AccountManager keys.
 */
package com.zentato.android.onboard

import android.accounts.AccountManager
import android.os.Parcelable
import androidx.core.os.bundleOf
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountProfile(
    val email: String? = null,
    val password: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val institution: String? = null,
    val countryId: Int? = null,
    val professionId: Int? = null,
    val specialty: String? = null
) : Parcelable {

    fun asBundle() = bundleOf(
        AccountManager.KEY_ACCOUNT_NAME to email,
        AccountManager.KEY_PASSWORD to password,
        "zentato.profile.firstname" to firstName,
        "zentato.profile.lastname" to lastName,
        "zentato.profile.profession" to professionId?.toString(),
        "zentato.profile.specialty" to specialty,
        "zentato.profile.institution" to institution,
        "zentato.profile.country" to countryId?.toString()
    )
}
