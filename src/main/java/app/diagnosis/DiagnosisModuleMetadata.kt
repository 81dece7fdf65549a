/*
 * Groups, for one diagnosis id, its module ids, AccuDx module ids and per-module text counts, each
 * possibly null.
 */
package app.diagnosis

data class DiagnosisModuleMetadata(val diagnosisId: Int,
                                   val moduleIds: Set<Int>?,
                                   val accuDxModuleIds: Set<Int>?,
                                   val moduleTextCounts: Map<Int, Int>?)
