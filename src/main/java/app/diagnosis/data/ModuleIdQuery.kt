/*
 * Walks every row with a ModuleIdLinker, so related ids build up inside the Finding2 objects of
 * the supplied map and nothing is returned.
 */
package app.diagnosis.data

import app.database.forEach
import app.diagnosis.Finding2
import java.sql.ResultSet

class ModuleIdQuery(
    private val findingsById: Map<Int?, Finding2>,
    private val keyColumn: Int,
    private val valueColumn: Int,
) : (ResultSet) -> Unit {
    override fun invoke(rs: ResultSet) {
        rs.forEach(ModuleIdLinker(findingsById, keyColumn, valueColumn))
    }
}
