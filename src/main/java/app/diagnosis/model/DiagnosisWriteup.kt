/*
 * Holds a Diagnosis2 together with untyped lists of processed texts and diagnosis modules.
 */
package app.diagnosis.model

import app.diagnosis.Diagnosis2
import app.diagnosis.DiagnosisModule
import app.diagnosis.DiagnosisText

data class DiagnosisWriteup(
    val diagnosis: Diagnosis2,
    val processedTexts: List<DiagnosisText>,
    val diagnosisModules: List<DiagnosisModule>,
)
