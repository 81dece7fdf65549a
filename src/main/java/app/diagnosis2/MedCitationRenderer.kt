/*
 * Turns a diagnosis's medication-citation HTML into table data. Jsoup parses the fragment: the
 * body's own text becomes the intro, the first two th cells become the header, and each tbody row
 * becomes a name, count and module id. All four name and count orderings are built up front, and
 * each count becomes a SpannableString that carries a ModuleInfo span when an id was found.
 */
package app.diagnosis2

import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import androidx.core.text.HtmlCompat
import app.ui.ModuleInfo
import com.zentato.android.model.DiagnosisText
import org.jsoup.Jsoup

internal class MedCitationRenderer {
    fun render(medDiagnosisText: DiagnosisText): MedCitationTableData {
        val doc = Jsoup.parseBodyFragment(medDiagnosisText.contentHtml)

        // ownText reads only text sitting directly in body, so text inside the table or other
        // child elements stays out of the intro.
        val intro = HtmlCompat.fromHtml(doc.body().ownText(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Destructuring throws unless there are at least two th cells; cells after the second are
        // ignored.
        val (name, count) = doc.body().getElementsByTag("th").eachText().map { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        val fullList = doc.body().select("tbody>tr").map {
            // Each row needs at least two td cells: the first holds the name, the second the count
            // and the citation element whose id is the module id.
            val td = it.getElementsByTag("td")
            val medName = td[0].text()
            val medCount = td[1].text().let {
                try {
                    it.toInt()
                } catch (e: NumberFormatException) {
                    Log.e("MedCitationRenderer", "could not convert count \"$it\"to int")
                    null
                }
            }
            // With no medFindingCitations element the id is empty, toInt fails, moduleId is null
            // and the count gets no span.
            val moduleId = (td[1].getElementsByClass("medFindingCitations").first()?.id() ?: "").let {
                try {
                    it.toInt()
                } catch (e: NumberFormatException) {
                    Log.e("MedCitationRenderer", "could not convert id \"$it\" to int")
                    null
                }
            }
            MedCitationEntry(medName, moduleId, medCount)
        }
        val sorters = listOf(
                SortKey.NAME to SortDirection.ASCENDING,
                SortKey.NAME to SortDirection.DESCENDING,
                SortKey.COUNT to SortDirection.ASCENDING,
                SortKey.COUNT to SortDirection.DESCENDING
        )
        return MedCitationTableData(intro, name to count, sorters.associate { (key, dir) ->
            (key to dir) to when (key) {
                SortKey.NAME -> when (dir) {
                    // Names are compared lowercased, so "aspirin" and "Aspirin" sort next to each
                    // other.
                    SortDirection.ASCENDING -> fullList.sortedBy { it.name.lowercase() }
                    SortDirection.DESCENDING -> fullList.sortedByDescending { it.name.lowercase() }
                }
                SortKey.COUNT -> when (dir) {
                    // Counts that failed to parse are null, which compares lowest: first when
                    // ascending, last when descending.
                    SortDirection.ASCENDING -> fullList.sortedBy { it.count }
                    SortDirection.DESCENDING -> fullList.sortedByDescending { it.count }
                }
            }.map { it.name to SpannableString(it.count?.toString() ?: "").also { span ->
                val moduleId = it.moduleId
                if (moduleId != null) {
                    span.setSpan(ModuleInfo(moduleId, it.name), 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    Log.e("MedCitationRenderer", "medication table entry for \"${it.name}\" had null id")
                }
            } }
        })
    }

    companion object
}
