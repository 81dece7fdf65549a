/*
 * Chooses one module id for a diagnosis from the available modules. Each module is first
 * classified by manifest membership, by the requested module id and by the diagnosis's excluded
 * codes. An exact match is returned at once. Otherwise the ranked groups are walked and the first
 * module compatible with the secondary age category wins, with the first level match and then the
 * first remaining module as fallbacks.
 */
package app.database

import app.diagnosis.AccuDxManifest
import app.diagnosis.DiagnosisModule

/**
 * Logic to select a Diagnosis Module from a list of candidates.
 */
class ModuleSelector {
    /**
     * By default, secondary is the age category of the module whose id equals moduleId. It is null
     * when no such module exists, and then every module counts as compatible.
     */
    fun select(accuDxManifest: AccuDxManifest, availableModules: List<DiagnosisModule>, diagnosisId: Int, moduleId: Int?, secondary: Int? = availableModules.findPreferred(moduleId), forceNewAccuDx: Boolean = false): Int? {
        // The when branches are checked in order, so a module gets the first kind it satisfies.
        // IGNORED modules are never visited afterwards.
        val groupedModules = availableModules.groupBy {
            when {
                accuDxManifest.excludedCodes().contains(it.id) ->
                    MatchKind.IGNORED
                // EXACT requires a module outside the manifest whose id equals moduleId, and
                // forceNewAccuDx turns it off.
                !it.isInManifest(accuDxManifest) && !forceNewAccuDx && it.id == moduleId ->
                    MatchKind.EXACT
                !it.isInManifest(accuDxManifest) ->
                    MatchKind.PREFERRED
                // Only manifest modules reach this branch.
                it.getDiagnosis(diagnosisId)?.excludedCodes?.contains(it.id) == true ->
                    MatchKind.FULL_TEXT_ACCU_DX
                else ->
                    MatchKind.ACCU_DX
            }
        }
        // Get candidate IDs -- try an exact ID match first
        val exact = groupedModules[MatchKind.EXACT]?.firstOrNull()
        if (exact != null) {
            return exact.id
        }
        // Otherwise pick a different option
        var levelId: Int? = null
        // The walk visits full-text modules first, then preferred before AccuDx ones, and
        // forceNewAccuDx reverses that second pair.
        var finalId: Int? = null
        // Loop through and find specific candidates now
        for (module in groupedModules.getOrEmpty(MatchKind.FULL_TEXT_ACCU_DX).sortedRank(diagnosisId)
            + if (forceNewAccuDx) { groupedModules.getOrEmpty(MatchKind.ACCU_DX).sortedRank(diagnosisId) + groupedModules.getOrEmpty(MatchKind.PREFERRED).sortedRank(diagnosisId) }
            else { groupedModules.getOrEmpty(MatchKind.PREFERRED).sortedRank(diagnosisId) + groupedModules.getOrEmpty(MatchKind.ACCU_DX).sortedRank(diagnosisId) }
        ) {
            // With secondary 2, a category 3 module becomes levelId. A later category 2 module is
            // then returned at once.
            when {
                // Compatible ranges are exact matches
                module.isCompatible(secondary) -> return module.id
                // Get the first level match option available
                levelId == null && module.matchesLevel(secondary) -> levelId = module.id
                // Otherwise keep the first remaining option as a fallback
                finalId == null -> finalId = module.id
            }
        }
        // Return (or default) to a level match, the first fallback match, or null
        return levelId ?: finalId
    }
    /** Returns an empty list if one is not found */
    private fun Map<MatchKind, List<DiagnosisModule>>.getOrEmpty(key: MatchKind): List<DiagnosisModule> = get(key) ?: emptyList()
    /** Sorts the input list by their respective rankings */
    private fun List<DiagnosisModule>.sortedRank(diagnosisId: Int): List<DiagnosisModule> = sortedWith(RankComparator(diagnosisId))
    /** Compares two diagnosis module ranks */
    private class RankComparator(private val diagnosisId: Int) : Comparator<DiagnosisModule> {
        // Modules without a diagnosis entry rank as Int.MAX_VALUE and sort last, and the stable
        // sort keeps their input order among ties.
        override fun compare(left: DiagnosisModule, right: DiagnosisModule): Int = compareValues(left.getDiagnosis(diagnosisId)?.sortOrder ?: Int.MAX_VALUE, right.getDiagnosis(diagnosisId)?.sortOrder ?: Int.MAX_VALUE)
    }
    /** Different ways in which a [DiagnosisModule] can be evaluated relative to a particular diagnosis */
    private enum class MatchKind {
        EXACT,
        PREFERRED,
        FULL_TEXT_ACCU_DX,
        ACCU_DX,
        IGNORED
    }
    companion object {
        /** Finds the age category of the [DiagnosisModule] with the given ID */
        private fun List<DiagnosisModule>.findPreferred(moduleId: Int?): Int? = find { it.id == moduleId }?.ageCategoryId
        /** IDs of the modules that are ignored when selecting against the given [AccuDxManifest] */
        private fun AccuDxManifest.excludedCodes(): List<Int?> = listOf(master, 27, 28, 29, 401)
    }
}
