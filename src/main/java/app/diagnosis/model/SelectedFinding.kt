/*
 * Pairs a finding id with a confidence that defaults to 1.0 and a required flag.
 */
package app.diagnosis.model

data class SelectedFinding(
	val id: Int,
	val confidence: Double = 1.0,
	val required: Boolean = false,
)
