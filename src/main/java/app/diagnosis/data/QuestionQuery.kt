/*
 * Collects the rows into KeyQuestion objects through the toList helper and QuestionMapper.
 */
package app.diagnosis.data

import app.database.toList
import app.diagnosis.KeyQuestion
import java.sql.ResultSet

/** Queries key questions. */
data object QuestionQuery : (ResultSet) -> List<KeyQuestion> {
    override fun invoke(rs: ResultSet): List<KeyQuestion> {
        return rs.toList(QuestionMapper)
    }
}
