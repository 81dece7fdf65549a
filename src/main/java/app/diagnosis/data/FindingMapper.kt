/*
 * Builds a KeyQuestion from each row and stores it under the pair (parentKeyQuestionId,
 * findingId), so one question id under two findings gives two separate objects.
 */
package app.diagnosis.data

import app.diagnosis.KeyQuestion
import java.sql.ResultSet

class FindingMapper(
    private val findingsByKey: MutableMap<Pair<Int, Int>, KeyQuestion>,
) : (ResultSet) -> Unit {
    override fun invoke(rs: ResultSet) {
        val keyQuestionId = rs.getInt("parentKeyQuestionId")
        val findingId = rs.getInt("findingId")

        val findingKq = KeyQuestion()

        findingKq.kqId = rs.getInt("id")
        findingKq.name = rs.getString("name")
        findingKq.title = rs.getString("title")
        findingKq.type = KeyQuestion.WidgetType.fromValue(rs.getString("type"))

        findingKq.isInAdult = rs.getBoolean("inAdult")
        findingKq.isInChild = rs.getBoolean("inChild")
        findingKq.isInNeonate = rs.getBoolean("inNeonate")

        findingKq.gender = rs.getString("gender")

        // findingKqLinks starts as an empty list, not null.
        findingKq.findingKqLinks = arrayListOf()

        // A repeated pair replaces the earlier question; for example, two rows keyed (3, 9) leave
        // only the second.
        findingsByKey[keyQuestionId to findingId] = findingKq
    }
}
