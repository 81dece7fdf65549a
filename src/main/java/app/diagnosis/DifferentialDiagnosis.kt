/*
 * Carries a module's diagnosis matches, findings, required findings, and triage confidences keyed
 * by integer id.
 */
package app.diagnosis

data class DifferentialDiagnosis(
    val diagnosisMatches: List<DiagnosisMatch>,
    val findings: List<Finding>,
    val requiredFindings: List<Finding>,
    val moduleId: Int,
    val findingConfidences: Map<Int, TriageConfidence>,
    val diagnosisConfidences: Map<Int, TriageConfidence>
)
