/*
 * Immutable record of one account's user, contract, client and sponsor fields, with data-class
 * equality and copy; contract name, type name and dates, sponsorUrl, email and profile fields may
 * be null.
 */
package com.zentato.android.model

import java.net.URL
import java.util.Date

data class AccountDetails(
    val userName: String,
    val contractName: String?,
    val contractType: Int,
    val cmeProviderId: Int,
    val clientId: Int,
    val productCode: Long,
    val sponsorLabel: String,
    val sponsorImageTag: String,
    val sponsorUrl: URL?,
    val cachingRevision: String,
    val clientCreateDate: Date,
    val clientType: String,
    val siteId: Int,
    val contractTypeName: String?,
    val contractCreateDate: Date?,
    val contractExpires: Date?,
    val email: String?,
    val printableName: String?,
    val professionName: String?,
    val country: String?,
    val specialty: String?,
    val hasDermExpert: Boolean
) {}
