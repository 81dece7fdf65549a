/*
 * Walks all rows with one DiagnosisFindingLinker, which adds finding ids to the keys of the
 * supplied Diagnosis2 objects.
 */
package app.diagnosis.data

import app.database.forEach
import app.diagnosis.Diagnosis2
import java.sql.ResultSet

class DiagnosisFindingQuery(
    private val diagnosesById: Map<Int, Diagnosis2>,
) : (ResultSet) -> Unit {
    override fun invoke(rs: ResultSet) {
        rs.forEach(DiagnosisFindingLinker(diagnosesById))
    }
}
