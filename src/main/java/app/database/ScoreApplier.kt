/*
 * Scores one image match at a time by adding certainty for each selected finding related to the
 * image's finding ids. It returns the same match object it was given, so it can be passed straight
 * to map.
 */
package app.database

import app.diagnosis.Finding2
import app.diagnosis.ImageMatch
import app.diagnosis.model.SelectedFinding

/** Per-match scorer adjusting confidence based on matching findings against the selected findings. */
class ScoreApplier(
    private val allFindings: Map<Int?, Finding2>,
    /** Pairs of (finding ID, confidence). Match scoring uses exact ID equality plus ancestry/descendant-tree walks (see [isSelectedOrHasChild]). */
    private val selectedFindings: Iterable<SelectedFinding>
) : (ImageMatch) -> ImageMatch {

    override fun invoke(match: ImageMatch): ImageMatch {
        // Each selected finding adds at most once: full confidence when it or a descendant is on
        // the image, else half when an ancestor is. E.g. 0.8 adds 0.4 on an ancestor match. Ids
        // absent from the map add nothing.
        selectedFindings.forEach { (findingId: Int, confidence: Double) ->
            when {
                isSelectedOrHasChild(findingId, match.image.findingIdList, allFindings) ->
                    allFindings[findingId]?.let { match.addCertainty(it, confidence) }
                hasAncestorIn(findingId, match.image.findingIdList, allFindings) ->
                    // Ancestor match: half confidence
                    allFindings[findingId]?.let { match.addCertainty(it, confidence / 2.0) }
            }
        }
        return match
    }
}
