/*
 * Term codes are "<viewId>-<id>" (SearchViewModel.buildEntries): "d-" marks a diagnosis term, "f-" a finding term.
 */
package app.ui2

object TermCodes {
    fun isDiagnosis(termCode: String): Boolean = termCode.startsWith("d-")

    fun isFinding(termCode: String): Boolean = termCode.startsWith("f-")
}
