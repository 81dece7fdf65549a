/*
 * Holds a Diagnosis2 together with untyped lists of processed texts and diagnosis modules.
 */
package app.diagnosis.model

import app.diagnosis.Diagnosis2

data class DiagnosisWriteup(
    val diagnosis: Diagnosis2,
    val processedTexts: List<Any>,
    val diagnosisModules: List<Any>,
)
