/*
 * Fills a new KeyQuestion from the id, name, title, type, age-group and gender columns. Unlike
 * FindingMapper, it leaves findingKqLinks unset and stores the result nowhere, so the caller owns
 * it.
 */
package app.diagnosis.data

import app.diagnosis.KeyQuestion
import java.sql.ResultSet

/** Maps a key question result set row. */
data object QuestionMapper : (ResultSet) -> KeyQuestion {
    override fun invoke(rs: ResultSet): KeyQuestion {
        val kq = KeyQuestion()
        kq.kqId = rs.getInt("id")
        kq.name = rs.getString("name")
        kq.title = rs.getString("title")
        kq.type = KeyQuestion.WidgetType.fromValue(rs.getString("type"))
        kq.isInAdult = rs.getBoolean("inAdult")
        kq.isInChild = rs.getBoolean("inChild")
        kq.isInNeonate = rs.getBoolean("inNeonate")
        kq.gender = rs.getString("gender")
        return kq
    }
}
