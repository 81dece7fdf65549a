/*
 * Answers DifferentialApi from a DiagnosisRepository (SqlDiagnosisRepository over the data pack):
 * the repository runs the queries, and the app.database helpers score, sort and place the results
 * (ScoreApplier/FindingComparator for images, SymptomScoring for the differential, ModuleSelector,
 * ModuleFilter and assignModules for modules).
 */
package app.diagnosis.data

import app.database.assignModules
import app.database.attachFindingIds
import app.database.bucketOf
import app.database.computeScore
import app.database.FindingComparator
import app.database.mapMatches
import app.database.maskMatchIds
import app.database.matchesGender
import app.database.ModuleFilter
import app.database.ModuleSelector
import app.database.regionComparator
import app.database.scaleCommonalities
import app.database.toFindingMap
import app.database.takeScoringItems
import app.database.toPairMap
import app.diagnosis.AccuDxManifest
import app.diagnosis.AutocompleteMatch
import app.diagnosis.DiagnosisFinding
import app.diagnosis.DiagnosisMatch
import app.diagnosis.DiagnosisModule
import app.diagnosis.DiagnosisText
import app.diagnosis.DifferentialDiagnosis
import app.diagnosis.DifferentialResult
import app.diagnosis.ExamCategory
import app.diagnosis.Finding2
import app.diagnosis.Image
import app.diagnosis.ImageMatch
import app.diagnosis.ProductVersion
import app.diagnosis.model.DiagnosisWriteup
import app.diagnosis.model.DifferentialApi
import app.diagnosis.model.DifferentialParams
import app.diagnosis.model.Tools
import app.health.MedicalConstants
import java.sql.SQLException
import z8.DiagnosisRepository

/**
 * The repository is the only state, so every property and method queries it again on each use;
 * version and accuDxManifest are getters, not stored values. The private constructor means
 * instances come only from Builder.
 */
class DifferentialApiImpl private constructor(private val repo: DiagnosisRepository) : DifferentialApi {

    /**
     * Holds the repository until build, which returns a new DifferentialApiImpl on each call.
     */
    class Builder(private val repo: DiagnosisRepository) {
        fun build(): DifferentialApi = DifferentialApiImpl(repo)
    }

    companion object {
        @JvmStatic
        fun builder(repo: DiagnosisRepository) = Builder(repo)

        /**
         * Unchecked cast of the shared constant; the same table goes to loadFindingList and to
         * computeScore, so candidates are picked and the result is scored with the same weights.
         */
        @Suppress("UNCHECKED_CAST")
        private val certaintyWeights = MedicalConstants.offsetByLevel as Map<Int, Int>

        /**
         * Also passed to both loadFindingList and computeScore, keeping candidate selection and
         * the final score on the same scalars.
         */
        @Suppress("UNCHECKED_CAST")
        private val commonalityScalars = MedicalConstants.lowMultipliers as Map<Int, Double>
    }

    /**
     * Each read runs the query again; a missing row becomes an SQLException instead of a null
     * version.
     */
    override val version: ProductVersion
        get() = repo.loadVdxVersion() ?: throw SQLException("The data pack has no vdx_version row")

    /**
     * Fetched from the repository on every access, so getDifferential and selectModule each
     * trigger a fresh thesaurus load.
     */
    override val accuDxManifest: AccuDxManifest
        get() = repo.getSynonymThesaurus()

    // bm25 ranks better matches lower
    override fun autocomplete(query: String): List<AutocompleteMatch> =
        (repo.searchDiagnoses(query) + repo.searchFindings(query)).sortedBy { it.score }

    /**
     * The tree is loaded once and each match is looked up by id. A match whose id is not in the
     * tree passes only when both filters are null. For example, moduleId 20 with findingTypeId
     * null keeps only matches whose finding lists 20 among its relatedIds.
     */
    override fun searchFindings(query: String, moduleId: Int?, findingTypeId: Int?): List<AutocompleteMatch> {
        val tree = repo.getFindingTreeValue()
        // A finding's relatedIds hold its module ids (table finding_module)
        return repo.searchFindings(query).filter { match ->
            val finding = tree[match.id]
            (moduleId == null || finding?.relatedIds?.contains(moduleId) == true) &&
                (findingTypeId == null || finding?.findingTypeId == findingTypeId)
        }.sortedBy { it.score }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getDifferential(params: DifferentialParams, regionHierarchy: IntArray?, regionId: Int?): DifferentialResult {
        // Everything below reads the masked params, never the raw ones.
        val masked = maskMatchIds(params)
        val tree = repo.getFindingTreeValue()
        // Selected findings missing from the tree are dropped without notice; required findings
        // come only from the selected list, so a required id that is not also selected cannot be
        // required.
        val findings = masked.selectedFindings.mapNotNull { tree[it.id] }
        val requiredFindings = masked.selectedFindings.filter { it.required }.mapNotNull { tree[it.id] }
        val findingIds = findings.map { it.findingId }
        val requiredIds = requiredFindings.map { it.findingId }
        val findingConfidences = scaleCommonalities(toFindingMap(masked), findings)
        // With no pair map the empty map makes every confidence lookup below miss.
        val diagnosisConfidences = toPairMap(masked) ?: emptyMap()
        val sex = masked.sex?.toString()

        // The optional ids are the selected ids minus the required ones: selected {1, 2, 3} with
        // required {2} gives {1, 3}.
        val candidates = repo.loadFindingList(
            masked.moduleId, findings, requiredIds, masked.ageIndex, sex, null,
            findingIds.toSet() - requiredIds.toSet(), certaintyWeights, commonalityScalars, null, findingConfidences
        ) as List<DiagnosisMatch>
        // With no candidates or no findings the certainty query is skipped, and the empty map
        // leaves every match without added findings.
        val certainties = if (candidates.isEmpty() || findingIds.isEmpty()) emptyMap()
            else repo.loadFindingCertainties(candidates.map { it.diagnosis.id }, findingIds)
        // Each candidate gets every selected finding that has a nonzero certainty for its
        // diagnosis, paired with that certainty.
        candidates.forEach { match ->
            findings.forEach { finding ->
                // offsetByLevel has no weight for level 0
                certainties[DiagnosisFinding(match.diagnosis.id, finding.findingId)]
                    ?.takeIf { it != 0 }?.let { match.addFinding(finding, it) }
            }
            // Only diagnoses named in the request's confidence map get a confidence set.
            diagnosisConfidences[match.diagnosis.id]?.let { match.setDxConfidence(it) }
            attachFindingIds(match, findingIds, sex)
        }
        // Every required finding must match, and the diagnosis must suit the patient's sex
        val kept = candidates.filter { match ->
            match.findingIdMatchList.containsAll(requiredIds) && matchesGender(match, sex)
        }
        // regionHierarchy wins over regionId, and a lone regionId 7 becomes [7]. With both null,
        // matches are sorted by scoreWithCertainty(null), highest first.
        val regions = regionHierarchy ?: regionId?.let { intArrayOf(it) }
        val sorted = if (regions != null) kept.sortedWith(regionComparator(regions))
            else kept.sortedByDescending { it.scoreWithCertainty(null) }

        // An empty list skips assignModules and with it the loadModules and loadDiagnosisModuleIds
        // queries.
        if (sorted.isNotEmpty()) {
            sorted.assignModules(
                accuDxManifest,
                findings,
                repo.loadModules() as List<DiagnosisModule>,
                repo.loadDiagnosisModuleIds(sorted.map { it.diagnosis.id }.toSet()),
                masked.ageIndex.bucketOf(),
                masked.sex
            )
        }
        // Built from the sorted list, so the differential keeps the display order chosen above.
        val differential = DifferentialDiagnosis(sorted, findings, requiredFindings, masked.moduleId, findingConfidences, diagnosisConfidences)
        // Images are looked up only for the matches that are shown
        val shown = takeScoringItems(differential).toSet()
        // Every match gets both image lists set; matches outside the shown set get empty lists
        // instead of keeping earlier ones.
        sorted.forEach { match ->
            val images = if (match in shown) rankImages(match.diagnosis.subSortOrder, match.diagnosis.id, findings, masked) else emptyList()
            match.setImageMatchList(images)
            match.setSkinOfColorImageMatchList(images.skinOfColor())
        }
        // Scored with the same two tables that drove loadFindingList.
        return DifferentialResult(differential, computeScore(differential, commonalityScalars, certaintyWeights))
    }

    override fun getFindingDetails(moduleId: Int, requiredFindingIds: IntArray, selectedFindingIds: IntArray): Tools {
        val tree = repo.getFindingTreeValue()
        // Only the first required finding counts as the chief complaint. With none, the name is
        // empty and only module questions load. distinctBy keeps the first copy of a kqId, so the
        // chief complaint's version of a shared question wins.
        val requiredFindings = requiredFindingIds.asList().mapNotNull { tree[it] }
        // The chief complaint's own questions come before the module's
        val keyQuestions = (requiredFindings.firstOrNull()?.let { repo.loadChiefComplaintKeyQuestions(it.findingId) }.orEmpty() +
            repo.loadModuleKeyQuestions(moduleId)).distinctBy { it.kqId }
        return Tools(
            chiefComplaint = requiredFindings.firstOrNull()?.name.orEmpty(),
            moduleName = repo.getModuleName(moduleId),
            requiredFindings = requiredFindings.toSet(),
            selectedFindings = selectedFindingIds.asList().mapNotNull { tree[it] }.toSet(),
            keyQuestions = keyQuestions,
            toolFindings = tree.values.filter { it.relatedIds.contains(moduleId) }.toSet(),
            // The pack holds no icon groups; SQLiteService then builds the skin icons from the
            // visual and distribution icons below
            iconImages = emptyList(),
            // Module ids as ModuleAssignment uses them: 20 oral, 21 eye, 25 chest radiology, 19 nail
            lesionType = when (moduleId) {
                // Any other module id, known or not, falls to LIGHT_SKIN.
                20 -> ExamCategory.ORAL
                21 -> ExamCategory.EYE
                25 -> ExamCategory.LUNG
                19 -> ExamCategory.NAIL
                else -> ExamCategory.LIGHT_SKIN
            },
            visualFindingIconImages = repo.loadVisualIcons(moduleId),
            distributionFindingIconImages = repo.loadDistributionIcons(moduleId),
            accuDxManifest = accuDxManifest,
        )
    }

    /**
     * Passes straight through to the repository's citation lookup.
     */
    override fun getFindingCitations(diagnosisId: Int, findingId: Int): String = repo.findCitation(diagnosisId, findingId)

    @Suppress("UNCHECKED_CAST")
    override fun getDiagnosisDetails(diagnosisId: Int, params: DifferentialParams): DiagnosisWriteup {
        // The module comes from selectModule, or the request's module when that returns null; the
        // same id then drives both the diagnosis load and the image ranking.
        val masked = maskMatchIds(params)
        val moduleId = selectModule(diagnosisId, masked.moduleId) ?: masked.moduleId
        val diagnosis = repo.loadDiagnosis(moduleId, diagnosisId)
        val tree = repo.getFindingTreeValue()
        val findings = masked.selectedFindings.mapNotNull { tree[it.id] }
        val images = rankImages(moduleId, diagnosisId, findings, masked)
        // imageList takes every ranked image in order; distributionImages takes only the
        // skin-of-colour subset, in its own order.
        diagnosis.imageList = images.map { it.image }
        diagnosis.distributionImages = images.skinOfColor().map { it.image }
        // Filtered as selectModule does, so the list matches the module picked above;
        // loadDiagnosisModules therefore runs twice per call.
        val modules = ModuleFilter.defaultFilter.filterModules(diagnosisId, repo.loadDiagnosisModules(diagnosisId) as List<DiagnosisModule>)
        return DiagnosisWriteup(diagnosis, diagnosis.texts as List<DiagnosisText>, modules)
    }

    /**
     * Reads accuDxManifest, which is a repository query, then picks among the filtered modules
     * with a new ModuleSelector each call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun selectModule(diagnosisId: Int, moduleId: Int?): Int? = ModuleSelector().select(
        accuDxManifest,
        ModuleFilter.defaultFilter.filterModules(diagnosisId, repo.loadDiagnosisModules(diagnosisId) as List<DiagnosisModule>),
        diagnosisId,
        moduleId
    )

    /**
     * Null when the finding is not in the tree or its relatedIds list is empty.
     */
    override fun getDefaultModuleId(findingId: Int): Int? = repo.getFindingTreeValue()[findingId]?.relatedIds?.firstOrNull()

    /**
     * A null column gives an empty section under its heading; the headings and column text go into
     * the markup as given.
     */
    override fun getImageContributorListHtml(individualsHeading: String, organizationsHeading: String): String =
        repo.loadImageContributors().let {
            "<h3>$individualsHeading</h3>${it.individuals.orEmpty()}<h3>$organizationsHeading</h3>${it.organizations.orEmpty()}"
        }

    /**
     * Null when the repository has no image for the id.
     */
    override fun getImage(imageId: Int): Image? = repo.loadImage(imageId)

    /** The diagnosis's images in the module, ordered by how well they show the selected findings. */
    private fun rankImages(moduleId: Int, diagnosisId: Int, findings: List<Finding2>, params: DifferentialParams): List<ImageMatch> =
        repo.loadDiagnosisImages(moduleId, diagnosisId, findings, findings.associateBy { it.findingId })
            .mapMatches(repo.getFindingTreeValue(), params.selectedFindings)
            .sortedWith(FindingComparator(moduleId, findings))

    /** Skin of colour: Fitzpatrick types IV to VI, the top romanValue ranks. */
    private fun List<ImageMatch>.skinOfColor(): List<ImageMatch> =
        filter { it.romanValue >= 4 }.sortedWith(ImageMatch.ImageMatchRomanComparator)
}
