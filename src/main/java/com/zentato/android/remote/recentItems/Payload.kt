/*
 * Describes one payload with optional age, sex, diagnosis id and lists of findings and diagnoses;
 * moduleId is the only non-nullable field.
 */
package com.zentato.android.remote.recentItems

import app.reflect.g_2
import app.reflect.i_2

@i_2(generateAdapter = true)
data class Payload(
    @g_2(name = "age")
    val age: Int?,
    @g_2(name = "sex")
    val sex: String?,
    @g_2(name = "moduleId")
    val moduleId: Int,
    @g_2(name = "diagnosisId")
    val diagnosisId: Int?,
    @g_2(name = "findings")
    val findings: List<Finding>?,
    @g_2(name = "diagnoses")
    val diagnoses: List<Diagnosis>?
)
