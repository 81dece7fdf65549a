/*
 * Scores every match in a list with one scorer built from the finding map and the selected
 * findings.
 */
package app.database

import app.diagnosis.Finding2
import app.diagnosis.ImageMatch
import app.diagnosis.model.SelectedFinding

fun List<ImageMatch>.mapMatches(
    allFindings: Map<Int?, Finding2>,
    selectedFindings: Iterable<SelectedFinding>
): List<ImageMatch> {
    val scorer = ScoreApplier(allFindings, selectedFindings)
    return map(scorer)
}
