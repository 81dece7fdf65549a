/*
 * Holds the intro, the two header cells and the rows for each sort order.
 */
package app.diagnosis2

internal data class MedCitationTableData(
        val intro: CharSequence,
        val header: Pair<CharSequence, CharSequence>,
        val tableData: Map<Pair<SortKey, SortDirection>, List<Pair<String, CharSequence>>>
)
