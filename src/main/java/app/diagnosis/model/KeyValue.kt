/*
 * One id with its confidence, as the differential request carries selected diagnoses.
 */
package app.diagnosis.model

data class KeyValue(val key: Int, val value: Double)
