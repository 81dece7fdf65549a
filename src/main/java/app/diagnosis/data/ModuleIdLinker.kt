/*
 * Appends one row's value column to relatedIds of the Finding2 found by its key column, both given
 * as column indexes. Rows with unknown keys or null relatedIds are skipped.
 */
package app.diagnosis.data

import app.diagnosis.Finding2
import java.sql.ResultSet

class ModuleIdLinker(
    private val findingsById: Map<Int?, Finding2>,
    private val keyColumn: Int,
    private val valueColumn: Int,
) : (ResultSet) -> Unit {
    override fun invoke(rs: ResultSet) {
        val finding = findingsById[rs.getInt(keyColumn)]
        finding?.relatedIds?.add(rs.getInt(valueColumn))
    }
}
