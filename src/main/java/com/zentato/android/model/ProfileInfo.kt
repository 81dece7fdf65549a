/*
 * Holds a user's profile as nullable strings, each mapped to a JSON member of the same name, and
 * hands out a JSON adapter for it.
 */
package com.zentato.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
class ProfileInfo(
    @Json(name = "firstName") var firstName: String?,
    @Json(name = "middleName") var middleName: String?,
    @Json(name = "lastName") var lastName: String?,
    @Json(name = "institution") var institution: String?,
    @Json(name = "professionId") var professionId: String?,
    @Json(name = "specialty") var specialty: String?,
    @Json(name = "countryCodeId") var countryCodeId: String?,
    @Json(name = "suffix") var suffix: String?,
    @Json(name = "postalCode") var postalCode: String?,
    @Json(name = "licenseNumber") var licenseNumber: String?,
    @Json(name = "deaNumber") var deaNumber: String?,
    @Json(name = "npi") var npi: String?,
    @Json(name = "policyNumber") var policyNumber: String?
) {
    companion object {
        /**
         * Each call builds a new Moshi instance and looks the adapter up again; no nullSafe
         * wrapper is applied here, so null profiles are not handled by the returned adapter unless
         * the caller adds one.
         */
        fun getAdapter(): JsonAdapter<ProfileInfo> {
            return Moshi.Builder()
                    .build()
                    .adapter(ProfileInfo::class.java)
        }
    }
}
