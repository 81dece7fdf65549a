/*
 * Reads the qualified term codes the offline search hands out (AutocompleteMatch.key): the match
 * type's code letter, a dash and the id, e.g. "d-7" for diagnosis 7 and "f-12" for finding 12.
 */
package app.database

import app.diagnosis.AutocompleteMatch

enum class TermType {
    FINDING,
    DIAGNOSIS
}

/** The id after the dash, or null when the code has none. */
fun String.getCodeId(): Int? = substringAfter('-', "").toIntOrNull()

/** The term type named by the code letter, or null for an unknown letter. */
fun String.getTermType(): TermType? = when (firstOrNull()) {
    AutocompleteMatch.MatchType.DIAGNOSIS.code -> TermType.DIAGNOSIS
    AutocompleteMatch.MatchType.FINDING.code -> TermType.FINDING
    else -> null
}
