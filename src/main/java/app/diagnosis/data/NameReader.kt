/*
 * Reads the name column of the current row and yields null for SQL NULL; NameQuery applies it.
 */
package app.diagnosis.data

import java.sql.ResultSet

/** Maps the single row of a name query result. */
data object NameReader : (ResultSet) -> String? {
    override fun invoke(rs: ResultSet): String? {
        return rs.getString("name")
    }
}
