/*
 * Groups titles by key question id, keyed within each group by language code.
 */
package app.diagnosis.data

import java.sql.ResultSet

class TitleCollector(
    private val titlesByKey: MutableMap<Int, MutableMap<String, String?>>,
) : (ResultSet) -> Unit {
    override fun invoke(rs: ResultSet) {
        val keyQuestionId = rs.getInt("keyQuestionId")
        val languageCode = rs.getString("languageCode")
        val title = rs.getString("title")
        // A null language code or title throws NullPointerException for that row, and a repeated
        // language code keeps the last title.
        titlesByKey.getOrPut(keyQuestionId) { mutableMapOf() }[languageCode!!] = title!!
    }
}
