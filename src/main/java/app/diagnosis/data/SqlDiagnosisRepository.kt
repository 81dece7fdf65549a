/*
 * Turns JDBC ResultSet rows into diagnosis domain objects through small Function1 readers that are
 * handed to ResultSetUtils helpers. Each outer reader picks a helper (per-row callback, mapped
 * list, single row, map or grouped lists), and its nested reader builds one value from the current
 * row. DiagnosisSummariesReader first maps every row to a match, then indexes the matches'
 * diagnoses by id and passes that map to the repository's finding-link and hallmark loaders, so
 * that work starts only after all rows are read. The commonality and hallmark readers look up
 * caller-supplied Diagnosis2 objects by id and change them in place, and the findings reader
 * appends into lists owned by the caller.
 */
package app.diagnosis.data

import app.database.ResultSetUtils
import app.diagnosis.AutocompleteMatch
import app.diagnosis.Contributors
import app.diagnosis.Diagnosis2
import app.diagnosis.DiagnosisFinding
import app.diagnosis.DiagnosisMatch
import app.diagnosis.DiagnosisText
import app.diagnosis.IconImage2
import app.diagnosis.Image
import app.diagnosis.Sympticon
import java.sql.ResultSet
import java.util.Comparator

class SqlDiagnosisRepository {
    /**
     * Orders matches ascending by getScore using the standard compareValues, which puts null
     * before any non-null value if getScore can return null.
     */
    private class BySortKeyComparator : Comparator<AutocompleteMatch> {
        override fun compare(m1: AutocompleteMatch, m2: AutocompleteMatch): Int {
            return compareValues(m1.getScore(), m2.getScore())
        }
    }
    /**
     * Gives the same ascending getScore order as BySortKeyComparator, e.g. scores 5 and 2 compare
     * positive, so the match with score 2 sorts first.
     */
    private class ByDiagnosisSortKeyComparator : Comparator<AutocompleteMatch> {
        override fun compare(m1: AutocompleteMatch, m2: AutocompleteMatch): Int {
            return compareValues(m1.getScore(), m2.getScore())
        }
    }
    // Maps every value to a "?" placeholder.
    private object PlaceholderFormatter : Function1<Int, CharSequence> {
        override fun invoke(p1: Int): CharSequence {
            return "?"
        }
    }
    /**
     * Writes per-region commonality images onto diagnoses already held in diagnosesById; the map
     * itself is only read, while the Diagnosis2 values in it are changed.
     */
    private class CommonalityReader(private val diagnosesById: Map<Int, Diagnosis2>) : Function1<ResultSet, Unit> {
        override fun invoke(rs: ResultSet): Unit {
            return readCommonalities(rs)
        }
        fun readCommonalities(rs: ResultSet): Unit {
            // Every row goes to a RegionCommonalityAdder that shares the same id map, so rows for
            // one diagnosis accumulate on one object.
            ResultSetUtils.forEachRow(rs, CommonalityReader.RegionCommonalityAdder(diagnosesById))
        }
        private class RegionCommonalityAdder(private val diagnosesById: Map<Int, Diagnosis2>) : Function1<ResultSet, Unit> {
            override fun invoke(rs: ResultSet): Unit {
                return addRegionCommonality(rs)
            }
            fun addRegionCommonality(rs: ResultSet): Unit {
                val diagnosisId: Int = rs.getInt("diagnosisId")
                val regionId: Int = rs.getInt("regionId")
                // getBytes yields null for SQL NULL, and that null is stored in the icon map as
                // is.
                val imagePng: ByteArray? = rs.getBytes("commonality")
                val diagnosis: Diagnosis2? = diagnosesById.get(diagnosisId)
                // Rows whose diagnosisId has no entry in the map are dropped without error.
                if (diagnosis != null) {
                    // The icon map is created lazily on the first row for a diagnosis;
                    // LinkedHashMap keeps region insertion order, and a repeated regionId replaces
                    // the earlier image.
                    if (diagnosis.getIconMap() == null) {
                        diagnosis.setIconMap(LinkedHashMap<Int?, ByteArray?>())
                    }
                    diagnosis.getIconMap()!!.put(regionId, imagePng)
                }
            }
        }
    }
    /**
     * The age id, weight, scalar and confidence maps and sub sort order come from the caller and
     * are set on every match, so all matches from one result set share the same map instances.
     */
    private class DiagnosisSummariesReader internal constructor(private val ageId: Int, private val certaintyWeightMap: Map<Int, Int>?, private val commonalityScalarMap: Map<Int, ByteArray?>?, private val findingConfidenceMap: Map<Int, Int>?, private val subSortOrder: Int, private val repo: SqlDiagnosisRepository) : Function1<ResultSet, List<DiagnosisMatch>> {
        override fun invoke(rs: ResultSet): List<DiagnosisMatch> {
            return readDiagnosisSummaries(rs)
        }
        fun readDiagnosisSummaries(rs: ResultSet): List<DiagnosisMatch> {
            val result: List<DiagnosisMatch> = ResultSetUtils.mapRows(rs, DiagnosisSummariesReader.DiagnosisSummaryReader(ageId, certaintyWeightMap, commonalityScalarMap, findingConfidenceMap, subSortOrder))
            // associate keeps the last entry for a repeated key, so if one diagnosis id appears in
            // two rows, only the later Diagnosis2 is in the map passed to the loaders below.
            val diagnosesById: Map<Int, Diagnosis2> = result.associate { match -> match.getDiagnosis().getId() to match.getDiagnosis() }
            // Both loaders get the map built from the finished list, so they see only diagnoses
            // from this result set and must run after mapRows has consumed every row.
            repo.loadFindingLinksInto(diagnosesById)
            repo.loadHallmarksInto(diagnosesById)
            return result
        }
        private class DiagnosisSummaryReader internal constructor(private val ageId: Int, private val certaintyWeightMap: Map<Int, Int>?, private val commonalityScalarMap: Map<Int, ByteArray?>?, private val findingConfidenceMap: Map<Int, Int>?, private val subSortOrder: Int) : Function1<ResultSet, DiagnosisMatch> {
            override fun invoke(rs: ResultSet): DiagnosisMatch {
                return readDiagnosisSummary(rs)
            }
            fun readDiagnosisSummary(rs: ResultSet): DiagnosisMatch {
                val match: DiagnosisMatch = DiagnosisMatch()
                val diagnosis: Diagnosis2 = Diagnosis2()
                // term wins over name; when term is SQL NULL the name column is used, e.g. term
                // null and name "X" gives "X".
                val term: String? = rs.getString("term")
                diagnosis.setName((if (term != null) term else rs.getString("name")))
                diagnosis.setCode(rs.getString("fullName"))
                diagnosis.setId(rs.getInt("diagnosisId"))
                // subSortOrder comes from the reader, not from the row, so every diagnosis in one
                // batch gets the same value.
                diagnosis.setSubSortOrder(subSortOrder)
                diagnosis.setSeverityLevel(rs.getInt("severityLevel"))
                diagnosis.setDescription(rs.getString("severityAlertText"))
                diagnosis.setImportant(rs.getBoolean("isImportant"))
                diagnosis.setHeadline(rs.getString("defaultView"))
                // getInt returns 0 for SQL NULL, so a missing totalImageCount becomes a score of
                // 0; the same holds for severityLevel above.
                diagnosis.setScore(rs.getInt("totalImageCount"))
                diagnosis.setImageNote(rs.getString("gender"))
                diagnosis.setReferenceText(rs.getString("immunoCompromised"))
                diagnosis.setGroup(rs.getString("reviewSetIds"))
                // The three byte columns are stored as raw arrays without decoding, and each is
                // null when the column is SQL NULL.
                diagnosis.setImageData(rs.getBytes("comScores"))
                diagnosis.setSexCodeBytes(rs.getBytes("specialtyIds"))
                diagnosis.setAgeCodeBytes(rs.getBytes("dxGroupIds"))
                match.setDiagnosis(diagnosis)
                match.setAgeId(ageId)
                match.setCertaintyWeightMap(certaintyWeightMap)
                match.setCommonalityScalarMap(commonalityScalarMap)
                match.setFindingConfidenceMap(findingConfidenceMap)
                match.setSummary(rs.getString("summaryText"))
                return match
            }
        }
    }
    /**
     * Hands each row to the repository's mapSymptomProfile, so its column handling lives in one
     * place.
     */
    private class DiagnosisItemReader internal constructor(private val repo: SqlDiagnosisRepository) : Function1<ResultSet, Sympticon> {
        override fun invoke(rs: ResultSet): Sympticon {
            return readDiagnosisItem(rs)
        }
        fun readDiagnosisItem(rs: ResultSet): Sympticon {
            return repo.mapSymptomProfile(rs)
        }
    }
    /**
     * Splits finding rows into top-level icons and child icons paired with their parent finding
     * id; nothing here looks up parents, so a child row may come before its parent, and joining
     * the two lists is left to whoever reads them.
     */
    class FindingsReader internal constructor(private val roots: MutableList<IconImage2>, private val children: MutableList<Pair<Int, IconImage2>>, private val iconId: Int) : Function1<ResultSet, Unit> {
        override fun invoke(rs: ResultSet): Unit {
            return readFindings(rs)
        }
        fun readFindings(rs: ResultSet): Unit {
            ResultSetUtils.forEachRow(rs, FindingsReader.FindingRowAdder(roots, children, iconId))
        }
        private class FindingRowAdder(private val roots: MutableList<IconImage2>, private val children: MutableList<Pair<Int, IconImage2>>, private val iconId: Int) : Function1<ResultSet, Unit> {
            override fun invoke(rs: ResultSet): Unit {
                return addFindingRow(rs)
            }
            fun addFindingRow(rs: ResultSet): Unit {
                val findingId: Int = rs.getInt("findingId")
                val icon: IconImage2 = IconImage2()
                // The iconId given to the reader is set on every icon it builds, whatever the row
                // holds.
                icon.setIconId(iconId)
                icon.setFindingId(findingId)
                icon.setName(rs.getString("findingName"))
                icon.setSizeId(rs.getInt("imageId"))
                icon.setImageName(rs.getString("imageName"))
                icon.setSizeCode(rs.getInt("encodedImageId"))
                icon.setMouseoverSizeId(rs.getInt("mouseOverImageId"))
                icon.setMouseoverImageName(rs.getString("mouseOverImageName"))
                icon.setMouseoverSizeCode(rs.getInt("encodedMouseOverImageId"))
                icon.setDisplayOrder(rs.getInt("displayOrder"))
                val parentFindingId: Int = rs.getInt("parentFindingId")
                // A parentFindingId of 0, which getInt also returns for SQL NULL, marks a root;
                // e.g. parent 0 adds the icon to roots, while parent 17 adds the pair (17, icon)
                // to children.
                if (parentFindingId == 0) roots.add(icon) else children.add(parentFindingId to icon)
            }
        }
    }
    /**
     * Hands each row to the repository's readImage.
     */
    private class ResultRecordReader internal constructor(private val repo: SqlDiagnosisRepository) : Function1<ResultSet, Image> {
        override fun invoke(rs: ResultSet): Image {
            return readResultRecord(rs)
        }
        fun readResultRecord(rs: ResultSet): Image {
            return repo.readImage(rs)
        }
    }
    /**
     * Appends hallmark symptom profiles, read from the hallmarkConcepts column through the
     * repository, to the findings lists of diagnoses found in diagnosesById.
     */
    private class HallmarkAttacher(private val diagnosesById: Map<Int, Diagnosis2>, private val repo: SqlDiagnosisRepository) : Function1<ResultSet, Unit> {
        override fun invoke(rs: ResultSet): Unit {
            return attachHallmarks(rs)
        }
        fun attachHallmarks(rs: ResultSet): Unit {
            ResultSetUtils.forEachRow(rs, HallmarkAttacher.HallmarkConceptAttacher(diagnosesById, repo))
        }
        private class HallmarkConceptAttacher(private val diagnosesById: Map<Int, Diagnosis2>, private val repo: SqlDiagnosisRepository) : Function1<ResultSet, Unit> {
            override fun invoke(rs: ResultSet): Unit {
                return attachHallmarkConcept(rs)
            }
            fun attachHallmarkConcept(rs: ResultSet): Unit {
                val diagnosis: Diagnosis2? = diagnosesById.get(rs.getInt("diagnosisId"))
                if (diagnosis != null) {
                    // A diagnosis whose findings list is null gets no hallmark, because no list is
                    // created here, unlike the icon map in RegionCommonalityAdder.
                    val list: MutableList<Sympticon?>? = diagnosis.getFindings()
                    if (list != null) list.add(repo.readSymptomProfile(rs, "hallmarkConcepts"))
                }
            }
        }
    }
    /**
     * Reads one diagnosis from a single-row result; if singleRow yields null, the cast to the
     * non-null Diagnosis2 throws.
     */
    private object SingleDiagnosisReader : Function1<ResultSet, Diagnosis2> {
        override fun invoke(rs: ResultSet): Diagnosis2 {
            return readSingleDiagnosis(rs)
        }
        fun readSingleDiagnosis(rs: ResultSet): Diagnosis2 {
            return ResultSetUtils.singleRow(rs, SqlDiagnosisRepository.SingleDiagnosisReader.DiagnosisReader) as Diagnosis2
        }
        private object DiagnosisReader : Function1<ResultSet, Diagnosis2> {
            override fun invoke(rs: ResultSet): Diagnosis2 {
                return readDiagnosis(rs)
            }
            fun readDiagnosis(rs: ResultSet): Diagnosis2 {
                val diagnosis: Diagnosis2 = Diagnosis2()
                diagnosis.setId(rs.getInt("id"))
                // Here the sub sort order comes from the moduleId column, whereas
                // DiagnosisSummaryReader takes it from its caller.
                diagnosis.setSubSortOrder(rs.getInt("moduleId"))
                val term: String? = rs.getString("term")
                // Same fallback as the summary reader: term when present, otherwise name.
                val code: String = (if (term != null) term else rs.getString("name"))
                diagnosis.setName(code)
                diagnosis.setSeverityLevel(rs.getInt("severityLevel"))
                diagnosis.setSummary(rs.getString("textAuthor"))
                diagnosis.setDetail(rs.getString("consumerTextContributors"))
                return diagnosis
            }
        }
    }
    /**
     * Reads the content column of a single-row result; a null from singleRow fails the cast to
     * String.
     */
    private object SingleContentReader : Function1<ResultSet, String> {
        override fun invoke(rs: ResultSet): String {
            return readSingleContent(rs)
        }
        fun readSingleContent(rs: ResultSet): String {
            return ResultSetUtils.singleRow(rs, SqlDiagnosisRepository.SingleContentReader.ContentReader) as String
        }
        private object ContentReader : Function1<ResultSet, String> {
            override fun invoke(rs: ResultSet): String {
                return readContent(rs)
            }
            fun readContent(rs: ResultSet): String {
                // getString returns null for SQL NULL, and returning that from a function declared
                // String makes Kotlin throw a NullPointerException.
                return rs.getString("content")
            }
        }
    }
    /**
     * Builds one Contributors value from a single-row result, with the same null cast rule as the
     * other single readers.
     */
    private object SingleContributorsReader : Function1<ResultSet, Contributors> {
        override fun invoke(rs: ResultSet): Contributors {
            return readSingleContributors(rs)
        }
        fun readSingleContributors(rs: ResultSet): Contributors {
            return ResultSetUtils.singleRow(rs, SqlDiagnosisRepository.SingleContributorsReader.ContributorsReader) as Contributors
        }
        private object ContributorsReader : Function1<ResultSet, Contributors> {
            override fun invoke(rs: ResultSet): Contributors {
                return readContributors(rs)
            }
            fun readContributors(rs: ResultSet): Contributors {
                // Constructor arguments are passed in the order individuals, organizations,
                // version.
                return Contributors(rs.getString("individuals"), rs.getString("organizations"), rs.getString("version"))
            }
        }
    }
    /**
     * Keys each certainty by its (diagnosisId, findingId) pair, using a key reader and a value
     * reader on the same row.
     */
    private object CertaintyMapReader : Function1<ResultSet, Map<DiagnosisFinding, Int>> {
        override fun invoke(rs: ResultSet): Map<DiagnosisFinding, Int> {
            return readCertaintyMap(rs)
        }
        fun readCertaintyMap(rs: ResultSet): Map<DiagnosisFinding, Int> {
            return ResultSetUtils.toMap(rs, CertaintyMapReader.DiagnosisFindingLinkReader, CertaintyMapReader.CertaintyReader)
        }
        private object DiagnosisFindingLinkReader : Function1<ResultSet, DiagnosisFinding> {
            override fun invoke(rs: ResultSet): DiagnosisFinding {
                return readDiagnosisFindingLink(rs)
            }
            fun readDiagnosisFindingLink(rs: ResultSet): DiagnosisFinding {
                // A DiagnosisFinding holds both ids, so a diagnosis linked to several findings
                // gets one key per finding.
                return DiagnosisFinding(rs.getInt("diagnosisId"), rs.getInt("findingId"))
            }
        }
        private object CertaintyReader : Function1<ResultSet, Int> {
            override fun invoke(rs: ResultSet): Int {
                return readCertainty(rs)
            }
            fun readCertainty(rs: ResultSet): Int {
                return rs.getInt("certainty")
            }
        }
    }
    /**
     * Groups text records into lists keyed by the row's language code, using one reader for the
     * key and one for the list element.
     */
    private object GroupedTextsReader : Function1<ResultSet, Map<String, List<DiagnosisText>>> {
        override fun invoke(rs: ResultSet): Map<String, List<DiagnosisText>> {
            return readTextGroups(rs)
        }
        fun readTextGroups(rs: ResultSet): Map<String, List<DiagnosisText>> {
            return ResultSetUtils.groupToLists(rs, GroupedTextsReader.LanguageCodeReader, GroupedTextsReader.TextRecordReader)
        }
        private object LanguageCodeReader : Function1<ResultSet, String> {
            override fun invoke(rs: ResultSet): String {
                return readLanguageCode(rs)
            }
            fun readLanguageCode(rs: ResultSet): String {
                return rs.getString("languageCode")
            }
        }
        private object TextRecordReader : Function1<ResultSet, DiagnosisText> {
            override fun invoke(rs: ResultSet): DiagnosisText {
                return readTextRecord(rs)
            }
            fun readTextRecord(rs: ResultSet): DiagnosisText {
                // Arguments are passed in the order textType, fullName, content; a text type that
                // is SQL NULL becomes 0.
                return DiagnosisText(rs.getInt("textType"), rs.getString("fullName"), rs.getString("content"))
            }
        }
    }
}
