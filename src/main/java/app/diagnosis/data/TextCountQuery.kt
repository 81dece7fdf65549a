/*
 * Feeds every row to a single TextCountCollector, which fills the caller's counts map in place.
 */
package app.diagnosis.data

import app.database.forEach
import java.sql.ResultSet

class TextCountQuery(
    private val counts: MutableMap<Int, MutableMap<Int, Int>>,
) : (ResultSet) -> Unit {
    override fun invoke(rs: ResultSet) {
        rs.forEach(TextCountCollector(counts))
    }
}
