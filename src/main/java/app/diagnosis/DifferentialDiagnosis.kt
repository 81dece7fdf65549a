/*
 * Carries a module's diagnosis matches, findings, required findings, and triage confidences keyed
 * by integer id.
 */
package app.diagnosis

data class DifferentialDiagnosis(
    val diagnosisMatches: List<DiagnosisMatch>,
    val findings: List<Finding2>,
    val requiredFindings: List<Finding2>,
    val moduleId: Int,
    val findingConfidences: Map<Int, Double>,
    val diagnosisConfidences: Map<Int, Double>
)
