/*
 * Reduces a result set to one name value by handing NameReader to the single helper for the
 * row-level read.
 */
package app.diagnosis.data

import app.database.single
import java.sql.ResultSet

/** Queries for a single row name value. */
data object NameQuery : (ResultSet) -> String? {
    override fun invoke(rs: ResultSet): String? {
        return rs.single(NameReader)
    }
}
