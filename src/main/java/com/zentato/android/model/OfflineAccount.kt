/*
 * Bundles one account's details with its role and add-on license lists.
 */
package com.zentato.android.model

data class OfflineAccount(
    val details: AccountDetails,
    val roles: List<AccountRole>,
    val addonLicenses: List<AddonLicense>
) {}
