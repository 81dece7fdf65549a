/*
 * Builds a nested map from diagnosisId to moduleId to textCount and creates each inner map on
 * first use. A repeated pair keeps the last row's count.
 */
package app.diagnosis.data

import java.sql.ResultSet

class TextCountCollector(
    private val counts: MutableMap<Int, MutableMap<Int, Int>>,
) : (ResultSet) -> Unit {
    override fun invoke(rs: ResultSet) {
        val byDiagnosis = counts.getOrPut(rs.getInt("diagnosisId")) {
            mutableMapOf()
        }
        byDiagnosis[rs.getInt("moduleId")] = rs.getInt("textCount")
    }
}
