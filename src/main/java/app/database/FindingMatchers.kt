/*
 * Walks the finding hierarchy held in an id-keyed map and classifies findings by the prefix of
 * their colon-separated full name. The ancestor and descendant sequences feed the two matching
 * checks that ScoreApplier uses, while the prefix predicates back FindingFlags. Skin membership
 * depends on the special-site predicates, so changing a site prefix also moves findings into or
 * out of dermatology. The id helpers build ancestor-id arrays and mask selected ids.
 */
package app.database

import app.diagnosis.Finding2
import app.diagnosis.model.DifferentialParams

// ---------- sequence helpers ----------
internal fun parentSequence(
    finding: Finding2,
    allFindings: Map<Int?, Finding2>
): Sequence<Finding2> =
    generateSequence(allFindings[finding.parentFindingId]) { current ->
        allFindings[current.parentFindingId]
    }

/**
 * Yields descendants one generation at a time: each level is the children of the previous level
 * found in the map. The walk stops at the first empty level, because takeIf turns an empty list
 * into null and generateSequence ends on null. Child ids missing from the map are dropped.
 */
internal fun descendantSequence(
    finding: Finding2,
    allFindings: Map<Int?, Finding2>
): Sequence<Finding2> {
    // A finding with no resolvable children makes the whole sequence empty.
    val direct = finding.childFindingIdList.mapNotNull(allFindings::get).takeIf { it.isNotEmpty() }
    return generateSequence(direct) { parents: List<Finding2> ->
        val children = parents.flatMap { it.childFindingIdList }
            .mapNotNull(allFindings::get)
            .takeIf { it.isNotEmpty() }
        children
    }.flatten()
}

// ---------- matching ----------
internal fun hasAncestorIn(
    findingId: Int,
    idsToCheck: List<Int>,
    allFindings: Map<Int?, Finding2>
): Boolean {
    // An unknown id answers false.
    val finding = allFindings[findingId] ?: return false
    // Only strict ancestors are checked, never the finding itself. The walk follows
    // parentFindingId until a lookup misses.
    return parentSequence(finding, allFindings).any { idsToCheck.contains(it.findingId) }
}

internal fun isSelectedOrHasChild(
    finding: Int,
    idsToCheck: List<Int>,
    allFindings: Map<Int?, Finding2>
): Boolean {
    // A listed id matches before any map lookup, so it counts even when it is absent from the map.
    if (idsToCheck.contains(finding)) return true
    val finding2 = allFindings[finding] ?: return false
    // Descendants at any depth count; e.g. if 5 has child 8, 8 has child 12, and the list holds
    // 12, then 5 matches.
    return descendantSequence(finding2, allFindings).any { idsToCheck.contains(it.findingId) }
}

// ---------- classification predicates ----------
internal fun isAnogenital(finding: Finding2): Boolean =
    finding.fullName.startsWith("Body Location:Anogenital") ||
    finding.fullName.startsWith("Body Location:Suprapubic")

internal fun isChestRadiology(finding: Finding2): Boolean =
    finding.fullName.startsWith("Lesion:Radiology:Chest Radiology:") ||
    finding.fullName.startsWith("Distribution:Radiological:")

/**
 * Site prefixes here and below have no trailing colon, so they match any name that begins with
 * that text.
 */
internal fun isEye(finding: Finding2): Boolean =
    finding.fullName.startsWith("Lesion:Eye Lesion:") ||
    finding.fullName.startsWith("Body Location:Eye")

internal fun isHair(finding: Finding2): Boolean =
    finding.fullName.startsWith("Lesion:Hair Lesion:") ||
    finding.fullName.startsWith("Body Location:Hair") ||
    finding.fullName.startsWith("Body Location:Scalp")

internal fun isNail(finding: Finding2): Boolean =
    finding.fullName.startsWith("Lesion:Nail Lesion:") ||
    finding.fullName.startsWith("Distribution:Nail Unit:") ||
    finding.fullName.startsWith("Body Location:Finger Nails") ||
    finding.fullName.startsWith("Body Location:Toe Nails")

internal fun isOral(finding: Finding2): Boolean =
    finding.fullName.startsWith("Lesion:Oral Lesion:") ||
    finding.fullName.startsWith("Body Location:Mouth") ||
    finding.fullName.startsWith("Body Location:Lips")

/**
 * Lesion and rash-pattern prefixes count as skin regardless of site, but a plain Body Location
 * counts only when it is not a special site.
 */
internal fun isSkin(finding: Finding2): Boolean =
    finding.fullName.startsWith("Lesion:Skin Lesion:") ||
    finding.fullName.startsWith("Distribution:Extensive Rash Pattern:") ||
    finding.fullName.startsWith("Distribution:Limited Rash Pattern:") ||
    (finding.fullName.startsWith("Body Location:") && !isSpecialSite(finding))

/**
 * Chest radiology is not a special site.
 */
internal fun isSpecialSite(finding: Finding2): Boolean =
    isOral(finding) || isHair(finding) || isNail(finding) || isEye(finding) || isAnogenital(finding)

// ---------- id helpers ----------
internal fun collectAncestorIds(findingId: Int?, findingMap: Map<Int?, Finding2>): IntArray {
    // A null or unknown id gives an empty array.
    val root = findingMap[findingId]
    // Ancestors whose parent id is 0 are left out
    val ancestors = root?.let {
        // The filter runs on the lazy sequence, so the walk continues past a dropped ancestor to
        // its own parent.
        parentSequence(it, findingMap)
            .filter { f -> f.parentFindingId != 0 }
            .toList()
    } ?: emptyList()
    // The finding's own id comes first, then its ancestors nearest-first. E.g. 12 with parent 8, 8
    // with parent 5, and 5 with parent 0 yields [12, 8].
    return (listOfNotNull(root) + ancestors)
        .map { it.findingId }
        .toIntArray()
}

/** Strips the high bits from the ids of the selected findings in [params]. */
fun maskMatchIds(params: DifferentialParams): DifferentialParams {
    // Only the selected-finding ids change; every other field of params is copied unchanged.
    val maskedSelectedFindings = params.selectedFindings.map {
        it.copy(id = maskId(it.id))
    }
    return params.copy(
        selectedFindings = maskedSelectedFindings
    )
}

internal fun maskId(findingId: Int): Int {
    // Keeps the low 21 bits, so 0x200005 becomes 5. Distinct ids can mask to the same value, and
    // negative ids come out non-negative.
    return findingId and 0x1FFFFF
}
