/*
 * Immutable holder for finding ids, diagnosis ids and their confidence lists. It has no equality
 * override.
 */
package com.zentato.android.model

class DiagnosisInput (
        val requiredFindings: List<Int>,
        val selectedFindings: List<Int>,
        val findingConfidences: List<Float>,
        val diagnoses: List<Int>,
        val diagnosisConfidences: List<Float>
)
