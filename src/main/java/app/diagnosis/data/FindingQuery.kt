/*
 * Runs FindingMapper over every row, filling the caller's map of key questions keyed by parent key
 * question id and finding id.
 */
package app.diagnosis.data

import app.database.forEach
import app.diagnosis.KeyQuestion
import java.sql.ResultSet

class FindingQuery(
    private val findingsByKey: MutableMap<Pair<Int, Int>, KeyQuestion>,
) : (ResultSet) -> Unit {
    override fun invoke(rs: ResultSet) {
        rs.forEach(FindingMapper(findingsByKey))
    }
}
