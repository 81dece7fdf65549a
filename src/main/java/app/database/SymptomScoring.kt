/*
 * Scores a list of differential diagnosis matches. Helpers turn the selected findings and
 * diagnoses into lookup maps, filter matches by gender and region findings, attach sympticon match
 * counts, and choose a default view sort. computeScore walks the scoring slice of matches in list
 * order, sets each match's matchStrength and returns a DifferentialStatistics value. The slice is
 * the first 60 matches, or the first 230 when the only finding is a hallmark type. sumWeights,
 * takeScoringItems and collectViewSortClasses are recomputed from the DifferentialDiagnosis on
 * every call, so each call reflects its state at that moment.
 */
package app.database

import app.diagnosis.DiagnosisMatch
import app.diagnosis.DifferentialDiagnosis
import app.diagnosis.DifferentialStatistics
import app.diagnosis.Finding2
import app.diagnosis.Sympticon
import app.diagnosis.model.DifferentialParams
import app.health.MedicalConstants
import com.zentato.android.model.FindingTerm
import kotlin.math.abs
import kotlin.math.min

/**
 * Keys by findingId; if two selected findings share an id, the later value wins, because associate
 * keeps the last pair.
 */
fun toFindingMap(params: DifferentialParams): Map<Int, Double> =
    params.selectedFindings.associate { it.id to it.confidence }

/**
 * Returns null rather than an empty map when selectedDiagnoses is null.
 */
fun toPairMap(params: DifferentialParams): Map<Int, Double>? =
    params.selectedDiagnoses?.associate { it.key to it.value }

fun matchesGender(j: DiagnosisMatch, gender: String?): Boolean {
    // A missing gender on either side counts as a match. Otherwise only the first letter is
    // compared, ignoring case, so "Male" and "m" match.
    // The diagnosis keeps its gender column in imageNote (see SqlDiagnosisRepository).
    val dxGender = j.diagnosis.imageNote
    if (gender.isNullOrEmpty() || dxGender.isNullOrEmpty()) return true
    return gender.substring(0, 1).lowercase() == dxGender.substring(0, 1).lowercase()
}

fun matchesRegionFindings(
    j: DiagnosisMatch,
    regionFindingIds: Set<Int>,
    findingMap: Map<Int?, Finding2>
): Boolean {
    // A match with sortPriority 0 is always rejected, before the empty-region shortcut can accept
    // it. (Diagnosis2 carries no region names, so the "Universal" shortcut has nothing to read.)
    if (j.sortPriority == 0) return false
    if (regionFindingIds.isEmpty()) return true
    if (regionFindingIds.isEmpty()) return false
    // Passes when any one region finding is selected, or has a selected child among the
    // diagnosis's findings (its keys), as judged by isSelectedOrHasChild.
    return regionFindingIds.any { fid ->
        isSelectedOrHasChild(fid, j.diagnosis.keys as List<Int>, findingMap)
    }
}

fun attachFindingIds(j: DiagnosisMatch, findingIds: List<Int>, sex: String?) {
    // Each sympticon is wrapped and counts its matches against findingIds before the best count is
    // chosen.
    val sympticons = (j.diagnosis.findings as List<Sympticon>).map { sym ->
        Sympticon(sym).apply { countMatches(findingIds) }
    }.toMutableList()
    // With no sympticons, diagramMatches becomes 0. Otherwise the best count depends on the
    // match's ageId and the patient's sex.
    val maxFindings = sympticons.takeIf { it.isNotEmpty() }
        ?.let { Sympticon.selectBestMatchCount(it, j.ageId, sex) } ?: 0
    j.setDiagramMatches(maxFindings)
    j.sympticonList = sympticons
}

/**
 * Rates how well the top matches separate from the rest, from the spread of match scores
 * across the certainty bands, and sets each match's strength relative to the upper bands.
 */
fun computeScore(
    m: DifferentialDiagnosis,
    commonalityScalars: Map<Int, Double>,
    certainties: Map<Int, Int>
): DifferentialStatistics {
    // Uses the configured factor for a certainty band, and falls back to the band constant itself
    // when certainties has no entry for it.
    fun scaleByCertainty(i: Int, d: Double): Double = (certainties[i] ?: i) * d
    val hCert = scaleByCertainty(MedicalConstants.codeFiveValue, sumWeights(m))
    val iCert = scaleByCertainty(MedicalConstants.codeFourValue, sumWeights(m))
    val jCert = scaleByCertainty(MedicalConstants.codeThreeValue, sumWeights(m))
    val jThreshold = scaleByCertainty(MedicalConstants.codeThreeValue, 1.0)
    // matchStrength divides by the midpoint of the maximum and strong thresholds, so a score equal
    // to that midpoint gives a strength of 1.0.
    val barrier = (hCert + iCert) / 2.0
    var topMatch: DiagnosisMatch? = null
    var topScore = Double.MIN_VALUE
    // score just before the first large drop between consecutive matches
    var dropOffScore = Double.MIN_VALUE
    var previousScore = Double.MIN_VALUE
    var insufficientData = 0.0
    var tHighCertaintyCount = 0
    var tMidCertaintyCount = 0
    var tLowCertaintyCount = 0
    for (j in takeScoringItems(m)) {
        // The !! throws if any match in the slice has no score.
        val score = j.scoreWithCertainty(commonalityScalars)!!
        if (score > topScore) {
            topScore = score
            topMatch = j
        }
        when {
            // Band limits are strict: a score equal to iCert counts as mid, and one equal to jCert
            // counts as low.
            score > iCert -> tHighCertaintyCount++
            score > jCert -> tMidCertaintyCount++
            else -> tLowCertaintyCount++
        }
        // Records only the first drop, keeping the previous score when the current score is still
        // above jCert yet fell by more than jThreshold. For example, with jThreshold 2, scores of
        // 10 then 7 set dropOffScore to 10.
        if (dropOffScore == Double.MIN_VALUE && previousScore != Double.MIN_VALUE && score > jCert && previousScore - score > jThreshold)
            dropOffScore = previousScore
        previousScore = score
        j.matchStrength = score / barrier
    }
    if (tHighCertaintyCount > 0)
        // Each band adds more the closer its share of the slice is to a target of 15%, 60% or 25%.
        // For example, 6 high matches out of 60 is a share of 0.10, which adds (1 - 0.05) * 2 =
        // 1.9.
        insufficientData += (1 - abs(0.15 - tHighCertaintyCount.toDouble() / takeScoringItems(m).size)) * 2.0
    if (tMidCertaintyCount > 0)
        insufficientData += (1 - abs(0.60 - tMidCertaintyCount.toDouble() / takeScoringItems(m).size)) * 2.0
    if (tLowCertaintyCount > 0)
        insufficientData += (1 - abs(0.25 - tLowCertaintyCount.toDouble() / takeScoringItems(m).size)) * 1.0
    // Above a total weight of 3, the top score relative to hCert and the drop-off relative to the
    // top score are added. At or below 3, the sum is instead rescaled by the average weight per
    // match.
    if (sumWeights(m) > 3) {
        if (topScore > 0) insufficientData += topScore / hCert
        if (dropOffScore > Double.MIN_VALUE) insufficientData += dropOffScore / topScore
    } else {
        // Divides by the full match count, not by the slice size.
        val fSum = if (m.diagnosisMatches.isEmpty()) 0.0 else sumWeights(m) / m.diagnosisMatches.size
        insufficientData = ((insufficientData * fSum) + fSum) * 5
    }
    // Capped at 1.0, so any total of 5 or more gives the full value.
    val componentValue = min(1.0, insufficientData / 5.0)
    // Set when the list is longer than the slice and the value stays below 0.5.
    val hadModelError = m.diagnosisMatches.size > takeScoringItems(m).size && componentValue < 0.5
    val calibratedAt = topMatch?.viewSortClasses?.contains("consider-1st") ?: false
    return DifferentialStatistics(componentValue, hadModelError, calibratedAt)
}

/**
 * Findings of type 22 are left out, and a finding with no confidence entry counts as 1.0.
 */
fun sumWeights(m: DifferentialDiagnosis): Double =
    m.findings.filter { it.findingTypeId != 22 }
        .map { m.findingConfidences[it.findingId] ?: 1.0 }
        .sum()

fun hasTypeSevenFinding(m: DifferentialDiagnosis) =
    m.requiredFindings.any { it.findingTypeId == FindingTerm.FINDING_TYPE_MEDICATION }

fun isSingleItem(m: DifferentialDiagnosis) =
    m.findings.size == 1 && m.findings.first().isHallmarkType()

fun takeScoringItems(m: DifferentialDiagnosis) =
    if (isSingleItem(m)) m.diagnosisMatches.take(230) else m.diagnosisMatches.take(60)

fun countItems(m: DifferentialDiagnosis) = m.diagnosisMatches.size

fun hasAllCommonalityViews(m: DifferentialDiagnosis) =
    collectViewSortClasses(m).containsAll(DiagnosisMatch.considerOptionSet)

fun hasTypeSixteenFinding(m: DifferentialDiagnosis) =
    m.findings.any { it.findingTypeId == 16 }

/**
 * "all" is added for every match, so the set contains it whenever the slice is not empty.
 */
fun collectViewSortClasses(m: DifferentialDiagnosis) =
    takeScoringItems(m).flatMap { it.viewSortClasses + listOf("all") }.toSet()

// Commonality views only count when every one of them is present.
fun availableViewSortClasses(m: DifferentialDiagnosis): Set<String> =
    if (hasAllCommonalityViews(m)) collectViewSortClasses(m)
    else collectViewSortClasses(m) - DiagnosisMatch.considerOptionSet

/**
 * Yields nothing when no finding is selected or the selected one is the primary code. Otherwise it
 * yields the selected id plus every required finding of type 16.
 */
fun collectSecondaryIds(requiredFindings: List<Finding2>, selectedFindingId: Int?): Set<Int> =
    if (selectedFindingId == null || selectedFindingId == MedicalConstants.primaryCode) emptySet()
    else setOf(selectedFindingId) +
            requiredFindings
                .filter { it.findingTypeId == 16 }
                .map { it.findingId }.toSet()

fun regionComparator(regionHierarchy: IntArray): Comparator<DiagnosisMatch> {
    // Orders by region score from high to low, then region rank from low to high, then commonality
    // from high to low, then by name ignoring case.
    val byRegion = compareByDescending<DiagnosisMatch> { it.scoreWithRegion(null, regionHierarchy) }
    val byForSubject =
        byRegion.thenBy { it.computeCommonality(regionHierarchy) }
    return byForSubject.thenByDescending { it.scoreWithCertainty(null) }
        .thenBy(String.CASE_INSENSITIVE_ORDER) { it.diagnosis.name }
}

// Boosts lesion findings whose commonality stands out against the lesion average.
fun scaleCommonalities(map: Map<Int, Double>, findings: List<Finding2>): Map<Int, Double> {
    val scalar = findings.filter { it.isLesionFinding() }
    val sum = scalar.mapNotNull { map[it.findingId] }.sum()
    // For example, two lesion findings whose commonalities sum to 0.4 average 0.2, giving a
    // threshold of 0.6. A sum of 0, or of 1 and above, falls back to 0.3, giving 0.9.
    val minThreshold = ((if (0.0 < sum && sum < 1) (sum / scalar.size) else 0.3) * 3)
    return map.mapValues { (id, value) ->
        if (scalar.any { it.findingId == id } && (map[id] ?: 0.0) > minThreshold)
            // Doubles each qualifying value, capped at 1.2; every other entry is returned
            // unchanged.
            minOf((map[id] ?: 0.0) * 2, 1.2)
        else value
    }
}

// Picks the default view sort for larger differentials.
fun pickViewSort(m: DifferentialDiagnosis): String {
    // The checks run in order and the first that applies wins; ten or fewer matches always show
    // "all".
    val size = countItems(m)
    return if (size <= 10) "all"
    else if (availableViewSortClasses(m).contains("drug-reactions") && hasTypeSevenFinding(m)) "drug-reactions"
    else if (availableViewSortClasses(m).contains("infectious-diseases") && hasTypeSixteenFinding(m)) "infectious-diseases"
    else if (m.moduleId in MedicalConstants.miscCodes) "all"
    else if (!hasAllCommonalityViews(m)) "all"
    else DiagnosisMatch.filterOptionList.firstOrNull {
        // Takes the first class, in filterOptionList order, that the slice offers, and falls back
        // to "all" when none is found.
        availableViewSortClasses(m).contains(it)
    } ?: "all"
}

/** The view classes the differential offers (see [availableViewSortClasses]). */
val DifferentialDiagnosis.viewClasses: Set<String>
    get() = availableViewSortClasses(this)
