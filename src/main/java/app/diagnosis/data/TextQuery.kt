/*
 * Converts the text rows into DiagnosisText objects through the toList helper and TextMapper.
 */
package app.diagnosis.data

import app.database.toList
import app.diagnosis.DiagnosisText
import java.sql.ResultSet

/** Queries diagnosis text rows for a module. */
data object TextQuery : (ResultSet) -> List<DiagnosisText> {
    override fun invoke(rs: ResultSet): List<DiagnosisText> {
        return rs.toList(TextMapper)
    }
}
