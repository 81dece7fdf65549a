/*
 * Pairs a differential diagnosis with its differential statistics.
 */
package app.diagnosis

data class DifferentialResult(val differential: DifferentialDiagnosis,
                              val statistics: DifferentialStatistics)
