/*
 * Groups differential parameters for one moduleId; every other field defaults to -1, null, empty
 * or false.
 */
package app.diagnosis.model

data class DifferentialParams(
    val moduleId: Int,
    val selectedFindings: Iterable<SelectedFinding> = emptyList(),
    val ageIndex: Int = -1,
    val sex: Char? = null,
    val selectedDiagnoses: Iterable<KeyValue>? = null,
    val skinOfColor: Boolean = false,
)
