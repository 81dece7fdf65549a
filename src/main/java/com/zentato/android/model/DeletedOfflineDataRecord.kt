/*
 * Immutable record of an add-on license id, version date and name.
 */
package com.zentato.android.model

import java.util.Date

data class DeletedOfflineDataRecord(
    val addonLicenseId: Int,
    val version: Date,
    val name: String
)
