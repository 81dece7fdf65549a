/*
 * Passes every row to one TitleCollector, which fills the caller's per-key-question title map in
 * place.
 */
package app.diagnosis.data

import app.database.forEach
import java.sql.ResultSet

class TitleQuery(
    private val titlesByKey: MutableMap<Int, MutableMap<String, String?>>,
) : (ResultSet) -> Unit {
    override fun invoke(rs: ResultSet) {
        rs.forEach(TitleCollector(titlesByKey))
    }
}
