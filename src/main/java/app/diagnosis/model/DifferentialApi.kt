/*
 * The offline differential engine as SQLiteService uses it: searches, differentials, diagnosis
 * write-ups, elrono tool data, citations, module choice and images, all answered from the active
 * data pack. DifferentialApiImpl implements it over a DiagnosisRepository.
 */
package app.diagnosis.model

import app.diagnosis.AccuDxManifest
import app.diagnosis.AutocompleteMatch
import app.diagnosis.DifferentialResult
import app.diagnosis.Image
import app.diagnosis.ProductVersion

interface DifferentialApi {
    /** Version of the data pack (table vdx_version). */
    val version: ProductVersion

    val accuDxManifest: AccuDxManifest

    /** Diagnoses and findings matching [query], best match first. */
    fun autocomplete(query: String): List<AutocompleteMatch>

    /** Findings matching [query], optionally limited to a module and a finding type. */
    fun searchFindings(query: String, moduleId: Int?, findingTypeId: Int?): List<AutocompleteMatch>

    /**
     * Scores the module's diagnoses against the selected findings. Commonality is taken from the
     * first region of [regionHierarchy] (or [regionId]) that has data, else the global values.
     */
    fun getDifferential(params: DifferentialParams, regionHierarchy: IntArray?, regionId: Int?): DifferentialResult

    fun getFindingDetails(moduleId: Int, requiredFindingIds: IntArray, selectedFindingIds: IntArray): Tools

    fun getFindingCitations(diagnosisId: Int, findingId: Int): String

    fun getDiagnosisDetails(diagnosisId: Int, params: DifferentialParams): DiagnosisWriteup

    /** The module a diagnosis is best shown in, preferring [moduleId]; null when it has none. */
    fun selectModule(diagnosisId: Int, moduleId: Int?): Int?

    /** The first module the finding belongs to, or null. */
    fun getDefaultModuleId(findingId: Int): Int?

    fun getImageContributorListHtml(individualsHeading: String, organizationsHeading: String): String

    /** The image with this encoded id, or null. */
    fun getImage(imageId: Int): Image?
}
