/*
 * Turns each link row into a FindingKqLink that points at the finding-tree node for findingId,
 * grouped in the caller's map by keyQuestionId. Rows whose finding is missing from
 * repo.getFindingTree() are logged as a warning and dropped before any link is built.
 */
package app.diagnosis.data

import app.database.getClassOf
import app.diagnosis.FindingKqLink
import java.sql.ResultSet

class FindingKqLinker(
    private val repo: SqlDiagnosisRepository,
    private val findingKqLinksByKey: MutableMap<Int, MutableList<FindingKqLink>>,
) : (ResultSet) -> Unit {
    override fun invoke(rs: ResultSet) {
        val keyQuestionId = rs.getInt("keyQuestionId")
        val findingId = rs.getInt("findingId")
        val finding = repo.getFindingTreeValue()[findingId]
        if (finding == null) {
            getClassOf(rs).warn(
                "no finding for id $findingId, skipping FindingKQLink for kq id $keyQuestionId"
            )
            return
        }

        val findingKqLink = FindingKqLink()

        findingKqLink.finding = finding

        findingKqLink.isLinked = rs.getBoolean("inAdult")
        findingKqLink.isPrimary = rs.getBoolean("inChild")
        findingKqLink.isConsiderFirst = rs.getBoolean("inNeonate")
        findingKqLink.note = rs.getString("gender")

        // Every link starts with its own empty relatedFindings list.
        findingKqLink.relatedFindings = arrayListOf()

        // Links for one key question keep arrival order, and duplicates are not merged; a first
        // link for a key creates its list.
        findingKqLinksByKey
            .getOrPut(keyQuestionId) { arrayListOf() }
            .add(findingKqLink)
    }
}
