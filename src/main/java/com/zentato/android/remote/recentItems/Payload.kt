/*
 * Describes one payload with optional age, sex, diagnosis id and lists of findings and diagnoses;
 * moduleId is the only non-nullable field.
 */
package com.zentato.android.remote.recentItems

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Payload(
    @Json(name = "age")
    val age: Int?,
    @Json(name = "sex")
    val sex: String?,
    @Json(name = "moduleId")
    val moduleId: Int,
    @Json(name = "diagnosisId")
    val diagnosisId: Int?,
    @Json(name = "findings")
    val findings: List<Finding>?,
    @Json(name = "diagnoses")
    val diagnoses: List<Diagnosis>?
)
