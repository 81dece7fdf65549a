/*
 * Matches any FindingKqLink whose finding has the same findingId as the given link and ignores
 * every other field.
 */
package app.diagnosis.data

import app.diagnosis.FindingKqLink

class FindingMatcher(
    private val link: FindingKqLink,
) : (FindingKqLink) -> Boolean {
    override fun invoke(other: FindingKqLink): Boolean {
        return other.finding.findingId == link.finding.findingId
    }
}
