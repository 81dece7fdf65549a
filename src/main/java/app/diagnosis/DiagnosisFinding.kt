/*
 * One diagnosis-finding link from the data pack: the pair of ids that SqlDiagnosisRepository reads
 * from a row and uses as a map key (for certainty and citation counts), so equality covers both ids.
 */
package app.diagnosis

data class DiagnosisFinding(val diagnosisId: Int, val findingId: Int)
