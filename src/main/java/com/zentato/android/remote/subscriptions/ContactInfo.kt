/*
 * Holds a person's contact and professional details with every field nullable, so any of them may
 * be absent; ContactInfoJsonAdapter converts it to and from a flat JSON object.
 */
package com.zentato.android.remote.subscriptions

import com.squareup.moshi.JsonClass

/**
 * Parameter order matters because the adapter builds this class with positional arguments.
 */
@JsonClass(generateAdapter = true)
data class ContactInfo(
    val name: String?,
    val email: String?,
    val profession: String?,
    val specialty: String?,
    val country: String?,
    val firstName: String?,
    val middleName: String?,
    val lastName: String?,
    val suffix: String?,
    val institution: String?,
    val postalCode: String?,
    val countryCodeId: String?,
    val professionId: String?,
    val licenseNumber: String?,
    val deaNumber: String?,
    val npi: String?,
    val policyNumber: String?,
)
