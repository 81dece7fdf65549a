/*
 * Holds one row of the search list: the display text, the query that produced it, the term code
 * and id, and a view type that selects both the layout and the click behaviour.
 */
package app.ui2

class SearchEntry(val text: CharSequence, val query: String, val termCode: String, val termId: String, val viewType: Int) {


    val isDiagnosisTerm: Boolean
        get() = TermCodes.isDiagnosis(termCode)
    val isFindingTerm: Boolean
        get() = TermCodes.isFinding(termCode)

    /**
     * Two entries are equal only when all five fields match; text is compared with its own equals.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> {
                // equal, same object
            }
            other !is SearchEntry ->  {
                // not equal, incompatible types
                return false
            }
            text != other.text -> return false
            query != other.query -> return false
            termCode != other.termCode -> return false
            termId != other.termId -> return false
            viewType != other.viewType -> return false
            else -> {
                // equal, same member values
            }
        }
        return true
    }
    /**
     * Combines the same five fields as equals, so equal entries hash alike.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + query.hashCode()
        result = 31 * result + termCode.hashCode()
        result = 31 * result + termId.hashCode()
        result = 31 * result + viewType
        return result
    }

    override fun toString(): String {
        return "Entry(text=$text, query=$query, termCode=$termCode, termId=$termId, viewType=$viewType)"
    }

    companion object {
        /**
         * These values match the numbers SearchViewModel branches on: 0 for term results and 3 for
         * full text.
         */
        const val VIEW_TYPE_RESULT = 0
        const val VIEW_TYPE_RESULT_TITLE = 1
        const val VIEW_TYPE_DDX = 2
        const val VIEW_TYPE_FULLTEXT_RESULT = 3
        /**
         * A single shared instance. Its fields are empty because the holder draws its label from a
         * string resource.
         */
        val buildDdxEntry = SearchEntry("", "", "", "", VIEW_TYPE_DDX)  // construct build ddx bar element
        private val fullTextEntry = SearchEntry("", "", "", "", VIEW_TYPE_FULLTEXT_RESULT)  // construct fake full text entry

    }
}
