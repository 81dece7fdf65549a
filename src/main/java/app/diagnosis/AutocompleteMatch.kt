/*
 * Models one autocomplete suggestion, a finding or diagnosis, whose highlighted text defaults to
 * its plain text.
 */
package app.diagnosis

data class AutocompleteMatch(val id: Int,
                             val text: String,
                             val type: MatchType = MatchType.FINDING,
                             val highlightedText: String = text,
                             val score: Double = 0.0) {

    /**
     * The type code prefix keeps equal ids apart, e.g. f-7 and d-7.
     */
    val key: String by lazy { "${type.code}-$id" }

    enum class MatchType(val code: Char) {
        FINDING('f'),
        DIAGNOSIS('d')
    }
}
