/*
 * Carries a person's contact details for JSON through a generated adapter, including name,
 * institution, profession and country ids, specialty and email consent. Every property is required
 * and non-null, and none has a default.
 */
package com.zentato.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactInfo(
    @Json(name = "firstName")
    val firstName: String,
    @Json(name = "lastName")
    val lastName: String,
    @Json(name = "institution")
    val institution: String,
    @Json(name = "professionId")
    val professionId: Int,
    @Json(name = "specialty")
    val specialty: String,
    @Json(name = "countryCodeId")
    val countryCodeId: Int,
    @Json(name = "isEmailAccepted")
    val isEmailAccepted: Boolean
)
