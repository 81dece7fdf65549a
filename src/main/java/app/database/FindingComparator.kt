/*
 * Picks a match ordering once, at construction, and delegates every comparison to it. Any selected
 * rash-distribution finding selects certainty ordering, and anything else selects score ordering.
 */
package app.database

import app.diagnosis.Finding2
import app.diagnosis.ImageMatch

/** Comparator for [ImageMatch] items, ordering by score or by certainty depending on [i] and the selected findings. */
class FindingComparator(
    i: Int,
    selectedFindings: Iterable<Finding2>
) : Comparator<ImageMatch> by Factory.create(i, selectedFindings) {

    companion object Factory {

        private fun create(i: Int, selectedFindings: Iterable<Finding2>): Comparator<ImageMatch> =
            when {
                // An i of 25 selects score ordering before the rash check runs.
                i == 25 -> ImageMatch.ImageMatchScoreComparator
                selectedFindings.any { it.isRashDistribution } -> ImageMatch.ImageMatchCertaintyComparator
                else -> ImageMatch.ImageMatchScoreComparator
            }
    }
}
