/*
 * The diagnosis data the app reads from its data pack: the finding tree, modules, key questions,
 * diagnoses with their texts and images, citation counts and the full-text searches.
 * SqlDiagnosisRepository answers it from the SQLite database.
 */
package z8

import app.diagnosis.AccuDxManifest
import app.diagnosis.AutocompleteMatch
import app.diagnosis.Contributors
import app.diagnosis.Diagnosis2
import app.diagnosis.DiagnosisFinding
import app.diagnosis.DiagnosisModuleMetadata
import app.diagnosis.Finding2
import app.diagnosis.IconImage2
import app.diagnosis.Image
import app.diagnosis.ImageMatch
import app.diagnosis.KeyQuestion
import app.diagnosis.ProductVersion

/**
 * Declares queries that return their results directly, with no suspend modifier or callback, so
 * each caller chooses the thread it runs them on. Many lookups take a nullable module, diagnosis
 * or finding id, and what null selects is left to the implementation.
 */
interface DiagnosisRepository {
    fun getSynonymThesaurus(): AccuDxManifest

    fun findCitation(diagnosisId: Int, findingId: Int): String

    fun loadModuleKeyQuestions(moduleId: Int?): List<KeyQuestion>

    /**
     * The key type is Int?, so the map can hold an entry under a null key.
     */
    fun getFindingTreeValue(): Map<Int?, Finding2>

    fun loadDiagnosis(moduleId: Int?, diagnosisId: Int?): Diagnosis2

    fun loadImageContributors(): Contributors

    /**
     * Results are keyed by DiagnosisFinding rather than by either id alone.
     */
    fun countMedCitations(diagnosisIds: List<Int>, findingIds: List<Int>): Map<DiagnosisFinding, Int>

    /**
     * Only the two lists and ageSexFlags are non-null; sex, ageGroup and the id-keyed set and maps
     * may be null, and findingList and the result hold Any, so element casts fall to callers.
     */
    fun loadFindingList(
        moduleId: Int?,
        findingList: List<Any>,
        requiredFindingIdList: List<Int>,
        ageSexFlags: Int,
        sex: String?,
        ageGroup: String?,
        optionalFindingIds: Set<Int>?,
        citationCounts: Map<Int, Int>?,
        certainties: Map<Int, Double>?,
        priorScores: Map<Int, Any>?,
        commonalities: Map<Int, Double>?,
    ): List<Any>

    fun loadModules(): List<Any>

    fun loadDiagnosisImages(moduleId: Int?, diagnosisId: Int?, findings: List<Any>, findingMap: Map<Int, Any>): List<ImageMatch>

    fun loadFindingCertainties(diagnosisIds: List<Int>, findingIds: List<Int>): Map<DiagnosisFinding, Int>

    fun searchDiagnoses(query: String): List<AutocompleteMatch>

    fun loadDiagnosisModuleIds(diagnosisIds: Set<Int>): Map<Int, DiagnosisModuleMetadata>

    fun loadChiefComplaintKeyQuestions(findingId: Int?): List<KeyQuestion>

    /**
     * May return null, which callers must handle.
     */
    fun loadVdxVersion(): ProductVersion?

    fun loadDiagnosisModules(diagnosisId: Int): List<Any>

    fun searchFindings(query: String): List<AutocompleteMatch>

    fun loadVisualIcons(moduleId: Int?): List<IconImage2>

    fun loadDistributionIcons(moduleId: Int?): List<IconImage2>

    fun getModuleName(moduleId: Int?): String

    fun loadImage(imageId: Int?): Image?
}
