/*
 * Loads four key questions from bundled JSON assets on the given dispatcher and turns each into a
 * FindingItem. Each item holds the question's answer options plus a trailing unknown option, and
 * everything is exposed through liveData as one flat list. In that list each question is followed
 * by its options only while it is expanded, and copyItems rebuilds the list after every change.
 * setItemChecked toggles expansion, setFindingChecked records at most one chosen answer per
 * question in depth, and withSelectedFindings appends those answers to a request. All of them read
 * items, which stays empty until the init coroutine finishes.
 */
package app.inference

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.JsonReader
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zentato.android.R
import com.zentato.android.model.Finding
import com.zentato.android.model.FindingTranslationCache
import com.zentato.android.model.Tools
import com.zentato.android.model.ElronoRequestParams
import androidx.appcompat.content.res.AppCompatResources
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import java.io.InputStreamReader

class ElronoQuestionsViewModel(
    context: Context,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Question items in asset order; assigned once by init, then changed in place by the setters.
     */
    private var items: List<FindingItem> = emptyList()
    val liveData = MutableLiveData<List<AbstractIndexedItem>>(emptyList())

    init {
        viewModelScope.launch(dispatcher) {
            // Resolved once and reused as the label of every unknown option and as an argument to
            // each FindingItem.
            val unknownText = context.getString(R.string.unknown)
            val questions = listOf(
                readQuestion(context, "DermExpertQuestions/fever_question.json"),
                readQuestion(context, "DermExpertQuestions/itch_question.json"),
                readQuestion(context, "DermExpertQuestions/appearance_question.json"),
                readQuestion(context, "DermExpertQuestions/onset_question.json")
            )
            items = questions.map { kq ->
                val findings = kq.findingLinks.map { link ->
                    val finding = link.finding
                    // A nameless finding throws here and ends the init coroutine before liveData
                    // receives any list.
                    val title = checkNotNull(finding.name) { "finding ${finding.id} missing title" }
                    // Cut the title at the " (" and " - " delimiters
                    val titleText = title.substringBefore(" (").substringBefore(" - ")
                    // Options start unselected; the id is what setFindingChecked later stores in
                    // depth.
                    SelectableOption(finding.id, titleText, false)
                }.toMutableList()
                val iconDrawable: Drawable
                val headerId: Int
                val questionTag: String
                val unknownTag: String
                // The question id from the JSON picks the icon, header string and tags; any id
                // outside these four throws.
                when (kq.id) {
                    -243 -> {
                        iconDrawable = checkNotNull(AppCompatResources.getDrawable(context, R.drawable.ic_thermostat_24)) { "missing icon for fever" }
                        headerId = R.string.fever_title
                        questionTag = "feverQuestion"
                        unknownTag = "feverUnknown"
                    }
                    -666 -> {
                        iconDrawable = checkNotNull(AppCompatResources.getDrawable(context, R.drawable.ic_itch_32)) { "missing icon for fever" }
                        headerId = R.string.itch_title
                        questionTag = "itchQuestion"
                        unknownTag = "itchUnknown"
                    }
                    533 -> {
                        iconDrawable = checkNotNull(AppCompatResources.getDrawable(context, R.drawable.ic_assignment_24)) { "missing icon for fever" }
                        headerId = R.string.timing_question
                        questionTag = "onsetQuestion"
                        unknownTag = "onsetUnknown"
                    }
                    1 -> {
                        iconDrawable = checkNotNull(AppCompatResources.getDrawable(context, R.drawable.ic_eye_24)) { "missing icon for fever" }
                        headerId = R.string.appearance_title
                        questionTag = "patientAppearanceQuestion"
                        unknownTag = "patientAppearanceUnknown"
                    }
                    else -> error("unknown kq id ${kq.id}")
                }
                // Appended last and preselected, with an id of its own per question (-2, -3, ...)
                // so setFindingChecked reaches only this question; the id is not positive, so
                // choosing it keeps the question out of withSelectedFindings.
                findings.add(SelectableOption(-2 - questions.indexOf(kq), unknownText, true, unknownTag))
                FindingItem(kq.id, headerId, unknownText, -1, iconDrawable, false, findings, questionTag)
            }
            liveData.postValue(items)
        }
    }

    /**
     * Each question is followed by its options only when expanded. Example: four questions, only
     * the second expanded with three options plus unknown, gives 4 + 4 = 8 entries.
     */
    private fun copyItems(): List<AbstractIndexedItem> {
        return items.fold(mutableListOf<AbstractIndexedItem>()) { acc, item ->
            acc.add(FindingItem(item))
            if (item.isExpanded) {
                acc.addAll(item.findings.map(::SelectableOption))
            }
            acc
        }
    }

    /**
     * use closes the asset stream even when parsing throws.
     */
    private fun readQuestion(context: Context, assetPath: String): Tools.KeyQuestion = context.assets.open(assetPath).use {
        val reader = JsonReader(InputStreamReader(it))
        // Works on a clone so the entries added below stay out of the shared cache map.
        val findingMap = FindingTranslationCache.getFindingMap(context).clone()
        // put replaces any cached entry, so these ids get the localized yes/no names.
        findingMap.put(20080, Finding(20080, context.getString(R.string.yes)))
        findingMap.put(26240, Finding(26240, context.getString(R.string.no)))
        findingMap.put(20002, Finding(20002, context.getString(R.string.yes)))
        findingMap.put(0, Finding(0, context.getString(R.string.no)))
        Tools.KeyQuestion.fromJson4(reader, findingMap, SparseArray())
    }

    fun setItemChecked(id: Int, checked: Boolean) {
        viewModelScope.launch(dispatcher) {
            // first is only used to search: on a match the coroutine returns after passing the
            // rebuilt list to liveData.
            items.first { item: FindingItem ->
                if (item.index == id) {
                    item.isExpanded = checked
                    liveData.postValue(copyItems())
                    return@launch
                }
                false
            }
        }
    }

    fun withSelectedFindings(elronoRequestParams: ElronoRequestParams): ElronoRequestParams {
        // Only positive depths count, so the unknown options (-2 and below) drop out; depths
        // [20080, -2, 26240, 20002] add findings 20080, 26240 and 20002.
        val mappedFindings = items.map(FindingItem::depth).filter { it > 0 }.map { Finding(it, null) }
        // The answers go after any findings already in the request; copy returns a new value and
        // the argument is unchanged.
        return elronoRequestParams.copy(selectedFindings = elronoRequestParams.selectedFindings + mappedFindings)
    }

    fun setFindingChecked(id: Int, checked: Boolean) {
        viewModelScope.launch(dispatcher) {
            items.forEach { item ->
                val findingIds = item.findings.map(SelectableOption::id)
                val containsFinding = findingIds.contains(id)
                if (containsFinding) {
                    item.findings.forEach {
                        // Every other option of the question is cleared, so at most one stays
                        // selected; unchecking clears them all.
                        it.selected = (it.id == id && checked)
                        if (it.id == id && checked) {
                            item.selectedFinding = it.title
                            item.depth = it.id
                        } else if (it.id == id && item.depth == id) {
                            item.selectedFinding = item.findings.last().title
                            item.depth = -1
                        }
                    }
                }
            }
            liveData.postValue(copyItems())
        }
    }

    companion object
}
