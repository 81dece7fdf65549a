/*
 * Turns JDBC result rows into diagnosis objects through small function objects that are handed to
 * the database helpers toList, associate and forEach. Row mappers read one row each, while loaders
 * consume a whole result set, building either a list or a map whose keys come from one mapper and
 * values from another. The inner classes depend on the repository instance. FindingLinkLoader
 * changes images already collected in a map keyed by image id, so the images must be loaded before
 * the link rows are read.
 */
package app.diagnosis.data

import database.associate
import database.forEach
import database.toList
import app.diagnosis.DiagnosisFinding
import app.diagnosis.DiagnosisModule
import app.diagnosis.ImageMatch
import app.diagnosis.KeyQuestion
import java.sql.ResultSet

class SqlDiagnosisRepository {

    /**
     * Every question built here is marked for adult, child and neonate and has no gender
     * restriction, whatever the row contains.
     */
    private object ModuleRowMapper : (ResultSet) -> KeyQuestion {
        override fun invoke(rs: ResultSet): KeyQuestion = KeyQuestion().apply {
            kqId = rs.getInt("id")
            name = rs.getString("name")
            title = rs.getString("title")
            type = KeyQuestion.WidgetType.fromValue(rs.getString("type"))
            isInAdult = true
            isInChild = true
            isInNeonate = true
            gender = null
        }
    }

    private object DiagnosisFindingRowMapper : (ResultSet) -> DiagnosisFinding {
        override fun invoke(rs: ResultSet): DiagnosisFinding = DiagnosisFinding(
            rs.getInt("diagnosisId"),
            rs.getInt("findingId")
        )
    }

    private object CountRowMapper : (ResultSet) -> Int {
        override fun invoke(rs: ResultSet): Int = rs.getInt("count")
    }

    private object DiagnosisFindingLoader : (ResultSet) -> Map<DiagnosisFinding, Int> {
        /**
         * Each key is the diagnosisId and findingId pair from a row, and its value is that row's
         * count column.
         */
        override fun invoke(rs: ResultSet): Map<DiagnosisFinding, Int> = rs.associate(DiagnosisFindingRowMapper, CountRowMapper)
    }

    private object IdRowKey : (ResultSet) -> Int {
        override fun invoke(rs: ResultSet): Int = rs.getInt("id")
    }

    private object ModuleSetMapLoader : (ResultSet) -> Map<Int, DiagnosisModuleIds> {
        override fun invoke(rs: ResultSet): Map<Int, DiagnosisModuleIds> = rs.associate(IdRowKey, ModuleSetRowMapper)
    }

    // Parses the comma-separated module id lists; "accuDxModuleIds" may be null.
    private object ModuleSetRowMapper : (ResultSet) -> DiagnosisModuleIds {
        override fun invoke(rs: ResultSet): DiagnosisModuleIds {
            val id = rs.getInt("id")
            // The moduleIds column must be non-null here. Blank or non-numeric pieces are dropped,
            // so "3,,x,5" gives {3, 5}.
            val moduleIds = rs.getString("moduleIds")
                .split(",")
                .mapNotNull { it.toIntOrNull() }
                .toSet()
            // A null column stays null rather than becoming an empty set, so a missing list can be
            // told apart from an empty one.
            val accuDxModuleIds = rs.getString("accuDxModuleIds")
                ?.split(",")
                ?.mapNotNull { it.toIntOrNull() }
                ?.toSet()
            return DiagnosisModuleIds(id, moduleIds, accuDxModuleIds)
        }
    }

    private object ModuleListLoader : (ResultSet) -> List<KeyQuestion> {
        override fun invoke(rs: ResultSet): List<KeyQuestion> = rs.toList(ModuleRowMapper)
    }

    private object AgeCategoryRowMapper : (ResultSet) -> DiagnosisModule {
        override fun invoke(rs: ResultSet): DiagnosisModule = DiagnosisModule().apply {
            id = rs.getInt("id")
            name = rs.getString("name")
            ageCategoryId = rs.getInt("ageCategoryId")
        }
    }

    private object AgeCategoryListLoader : (ResultSet) -> List<DiagnosisModule> {
        override fun invoke(rs: ResultSet): List<DiagnosisModule> = rs
            .toList(AgeCategoryRowMapper)
            .toMutableList()
    }

    inner class ImageRowMapper : (ResultSet) -> ImageMatch {
        override fun invoke(rs: ResultSet): ImageMatch {
            val match = ImageMatch(readImage(rs))
            // The stored preferredOrder becomes the match's naturalIndex.
            match.naturalIndex = rs.getInt("preferredOrder")
            return match
        }
    }

    // Adds each row's finding id to the image registered under the row's image id.
    inner class FindingLinkLoader(private val map: Map<Int, ImageMatch>) : (ResultSet) -> Unit {
        override fun invoke(rs: ResultSet) {
            rs.forEach {
                // A row is skipped when its imageId is not in the map or that match has no image.
                val image = map[getInt("imageId")]?.image
                image?.addFindingId(getInt("findingId"))
            }
        }
    }

}
