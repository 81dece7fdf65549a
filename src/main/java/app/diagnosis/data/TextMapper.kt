/*
 * Maps a text row, turning the nullable epoch-millisecond modTime column into a Date.
 */
package app.diagnosis.data

import app.diagnosis.DiagnosisText
import java.sql.ResultSet
import java.util.Date

/** Maps a diagnosis text result set row. */
data object TextMapper : (ResultSet) -> DiagnosisText {
    override fun invoke(rs: ResultSet): DiagnosisText {
        val dt = DiagnosisText()
        dt.textTypeId = rs.getInt("textType")
        dt.fullName = rs.getString("fullName")
        dt.content = rs.getString("content")
        val modTime = rs.getLong("modTime")
        // getLong returns 0 for SQL NULL, so wasNull must follow it directly to give null rather
        // than Date(0).
        dt.date = if (rs.wasNull()) null else Date(modTime)
        return dt
    }
}
