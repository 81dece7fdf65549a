/*
 * Adds each row's findingId to keys of the diagnosis matching diagnosisId. Unknown diagnoses and
 * null keys are skipped silently.
 */
package app.diagnosis.data

import app.diagnosis.Diagnosis2
import java.sql.ResultSet

class DiagnosisFindingLinker(
    private val diagnosesById: Map<Int, Diagnosis2>,
) : (ResultSet) -> Unit {
    override fun invoke(rs: ResultSet) {
        diagnosesById[rs.getInt("diagnosisId")]?.keys?.add(rs.getInt("findingId"))
    }
}
