/*
 * Builds a DiagnosisModule from the current row and attaches one Diagnosis2 that carries the
 * diagnosisId given at construction. The locale for the translated context name comes from the
 * repository.
 */
package app.diagnosis.data

import app.diagnosis.Diagnosis2
import app.diagnosis.DiagnosisModule
import java.sql.ResultSet

class DiagnosisMapper(
    private val repo: SqlDiagnosisRepository,
    private val diagnosisId: Int
) : (ResultSet) -> DiagnosisModule {
    override fun invoke(rs: ResultSet): DiagnosisModule {
        val m = DiagnosisModule()
        m.setId(rs.getInt("id"))
        m.setName(rs.getString("name"))
        m.setAgeCategoryId(rs.getInt("ageCategoryId"))
        // If repo.locale renders as "en_US", both keys are the same, and the later
        // translated_context entry replaces en_context.
        val nameMap: Map<String, String?> = mapOf(
            "en_US" to rs.getString("en_context"),
            repo.locale.toString() to rs.getString("translated_context")
        )
        // Null columns are dropped, so the map holds zero, one or two names.
        m.setContextNameMap(nameMap.filterValues { it != null })
        val d = Diagnosis2()
        d.setId(diagnosisId)
        d.setSortOrder(rs.getInt("preferredOrder"))
        val fullText = rs.getBoolean("isFullText")
        // A full-text row excludes its own module id; for example, module 7 gives excluded codes
        // {7}.
        if (fullText) {
            d.setExcludedCodes(
                setOf(rs.getInt("id"))
            )
        } else {
            d.setExcludedCodes(emptySet<Int>())
        }

        m.addDiagnosis(d)

        return m
    }
}
