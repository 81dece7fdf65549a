/*
 * Picks one display module for each diagnosis match and writes its id into the diagnosis's
 * subSortOrder. Flags built from the findings decide which finding-driven module groups are
 * active. Modules are dropped by patient sex and by fixed ids, then sorted, and then split into
 * ordered candidate groups. Each match that has metadata and preferred module ids takes the first
 * module from the first group that yields one. The helper functions below define the sex filter
 * and age-category compatibility, and bucketOf maps an age to a category.
 */
package app.database

import app.diagnosis.AccuDxManifest
import app.diagnosis.DiagnosisMatch
import app.diagnosis.DiagnosisModule
import app.diagnosis.DiagnosisModuleMetadata
import app.diagnosis.Finding2

fun List<DiagnosisMatch>.assignModules(accuDxManifest: AccuDxManifest, findings: List<Finding2>, modules: List<DiagnosisModule>, diagnosisMetadata: Map<Int, DiagnosisModuleMetadata>, patientAgeCategory: Int?, patientSex: Char?) {
    logger().info("[dx-mod-assign] Collecting differential flags based on the input Findings")
    val flags = FindingFlags(findings)
    logger().info("[dx-mod-assign] Sorting ${modules.size} modules")
    // Booleans sort false first, so module 14 leads, then age-compatible modules, then modules by
    // name. Every firstOrNull below therefore favours that order within its group.
    val sort = compareBy<DiagnosisModule> { it.id != 14 }.thenBy { !it.isCompatible(patientAgeCategory) }.thenBy { it.name }
    // Filter and sort the modules
    val modulesByCategory = modules.filterNot { it.isFilteredByCharacter(patientSex) }.filterNot { it.id == 27 || it.id == 401}.sortedWith(sort)
    // Determine valid module sets for matching
    logger().info("[dx-mod-assign] Determining valid module sets")
    // A module is kept only when the flag paired with its id is set. For example, module 21 needs
    // hasEye().
    val validMedicationModules = modulesByCategory.filter { module ->
        (flags.hasMedication && module.id == 14) ||
                (flags.hasOral && module.id == 20) ||
                (flags.hasEye && module.id == 21) ||
                (flags.hasChestRadiology && module.id == 25) ||
                (flags.hasNail && module.id == 19) ||
                (flags.hasHair && module.id == 46)
    }
    // These groups are empty when their flag is unset, so the lookup chain skips them entirely.
    val anogenitalModules = if (flags.hasAnogenital) modulesByCategory.filter { it.id in listOf(9, 17, 30, 31) } else emptyList()
    val dermatologyModules = if (flags.hasDermatology) modulesByCategory.filter { it.id in listOf(29, 23, 24, 8, 13, 7, 11, 10, 12, 5) } else emptyList()
    // For patient category 2, this keeps module categories 2 and 1, while the level list keeps
    // categories 3 and 1. A null category keeps every module here and none in the level list.
    val compatibleDermatologyModules = dermatologyModules.filter { it.isCompatible(patientAgeCategory) }
    val ageDermatologyModules = dermatologyModules.filter { it.matchesLevel(patientAgeCategory) }
    val allExceptions = modulesByCategory.filter { it.id in listOf(40, 43, 44, 15, 16) }
    // Category 4 keeps only the adult module and category 3 keeps child and adult. Any other
    // category, including null, keeps every manifest module.
    val commonModules = when (patientAgeCategory) {
        4 -> modulesByCategory.filter { it.id == accuDxManifest.adult }
        3 -> modulesByCategory.filter { it.id in setOf(accuDxManifest.child, accuDxManifest.adult) }
        else -> modulesByCategory.filter { it.id in accuDxManifest.values }
    }
    // Misc modules are those outside the manifest and outside the anogenital ids. They are split
    // by age compatibility so compatible ones are tried first.
    val miscModules = modulesByCategory.filter { module -> module.id !in accuDxManifest.values && module.id !in listOf(9, 30, 17, 31, 401) }
    val miscAgeModules = miscModules.filter { it.isCompatible(patientAgeCategory) }
    val miscLevelModules = miscModules.filter { !it.isCompatible(patientAgeCategory) }
    // Assign modules to the diagnosis matches
    logger().info("[dx-mod-assign] Assigning modules to the ${size} matches in this list")
    // The lookup order is medication-type modules, anogenital modules, and then common modules
    // with more than one text whose id is in excludedCodes. After those come the three dermatology
    // lists, the two misc lists, the exception ids, and finally common modules with more than one
    // text that are listed as preferred.
    for (match in this) {
        // Do we have metadata to work with here?
        val metadata = diagnosisMetadata[match.diagnosis.id]
        val preferredModuleIds = diagnosisMetadata[match.diagnosis.id]?.moduleIds
        // Assign any known full-text module IDs (based on an AccuDX check) to the diagnosis
        diagnosisMetadata[match.diagnosis.id]?.accuDxModuleIds?.let { match.diagnosis.excludedCodes = it }
        // Make sure we have metadata loaded
        if (metadata == null) {
            logger().info("[dx-mod-assign] Diagnosis match for ${match.diagnosis} did not have any metadata assigned")
            // A skipped match keeps its existing subSortOrder.
            continue
        } else if (preferredModuleIds == null) {
            logger().info("[dx-mod-assign] Diagnosis match for ${match.diagnosis} did not have an entry in the module ID map!")
            continue
        }
        // Find a module to "lock in" to this particular match
        val preferredMatch = validMedicationModules.firstOrNull { it.id in preferredModuleIds }
            ?: anogenitalModules.firstOrNull { it.id in preferredModuleIds }
            ?: commonModules.firstOrNull { (metadata.moduleTextCounts?.get(it.id) ?: 0) > 1 && it.id in match.diagnosis.excludedCodes }
            ?: compatibleDermatologyModules.firstOrNull { it.id in preferredModuleIds }
            ?: ageDermatologyModules.firstOrNull { it.id in preferredModuleIds }
            ?: dermatologyModules.firstOrNull { it.id in preferredModuleIds }
            ?: miscAgeModules.firstOrNull { it.id in preferredModuleIds }
            ?: miscLevelModules.firstOrNull { it.id in preferredModuleIds }
            ?: allExceptions.firstOrNull { it.id in preferredModuleIds }
            ?: commonModules.firstOrNull { (metadata.moduleTextCounts?.get(it.id) ?: 0) > 1 && it.id in preferredModuleIds }
        // Save and log the result
        if (preferredMatch != null) {
            // Assign the sub-sort order to the diagnosis
            match.diagnosis.subSortOrder = preferredMatch.id
            // Log the current preferred assignment
            logger().info("[dx-mod-assign] Preferred module for ${match.diagnosis} is $preferredMatch")
        } else {
            // Nothing else we can do here; log the error
            logger().info("[dx-mod-assign] No preferred module was found for ${match.diagnosis}")
        }
    }
    logger().info("[dx-mod-assign] Module assignment complete")
}

/** Whether or not the Module Category is filtered by the patient sex given */
private fun DiagnosisModule.isFilteredByCharacter(patientSex: Char?): Boolean = when(patientSex) {
    'M' -> hasSecondaryCode()
    'F' -> hasPrimaryCode()
    else -> false
}

/** Whether or not the Diagnosis Module is filtered out for a patient of sex 'F' */
private fun DiagnosisModule.hasPrimaryCode(): Boolean = when(id) {
    // These modules are excluded for Female patients
    17, 31 -> true
    else -> false
}

/** Whether or not the Diagnosis Module is filtered out for a patient of sex 'M' */
private fun DiagnosisModule.hasSecondaryCode(): Boolean = when(id) {
    // These modules are excluded for Male patients
    9, 30 -> true
    else -> false
}

/** Whether or not the given Diagnosis Module is included in the AccuDx manifest */
fun DiagnosisModule.isInManifest(manifest: AccuDxManifest): Boolean = manifest.values.contains(id)

/** Whether or not the Diagnosis Module would be an exact level match in the given category range */
fun DiagnosisModule.matchesLevel(patientAgeCategory: Int?): Boolean = when(patientAgeCategory) {
    // Category 1 patients match every module. Other categories match modules one category away,
    // for example 3 matches module categories 2 and 4, and category 1 matches through
    // isCompatible.
    1 -> true
    2 -> isCompatible(3)
    3 -> isCompatible(2) || isCompatible(4)
    4 -> isCompatible(3)
    else -> false
}

/** Whether or not the Diagnosis Module is compatible with the given patient age */
fun DiagnosisModule.isCompatible(otherAgeCategory: Int?): Boolean = when {
    // Category 1 on either side acts as a wildcard. For example, a module of category 2 with a
    // patient of category 3 gives false.
    otherAgeCategory == null -> true
    ageCategoryId == otherAgeCategory -> true
    ageCategoryId == 1 || otherAgeCategory == 1 -> true
    else -> false
}

/** Calculates the category of the age bucket for a range of ages */
fun Int?.bucketOf(): Int? = when {
    // Ages map as 0–1 to 2, 2–3 to 3 and 4–10 to 4. A null, negative or larger value fails every
    // range and yields null, so isCompatible then accepts any module.
    this in 0..1 -> 2
    this in 2..3 -> 3
    this in 4..10 -> 4
    else -> null
}
