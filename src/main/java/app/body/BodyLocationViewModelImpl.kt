/*
 * Lets a user pick areas on a body model and turns the picks into findings for a elrono request.
 * init must run first: it stores the request parameters, loads the finding table, derives age
 * group and sex, shows the front view and clears the selection. Each view or selection change
 * updates the BodySelectionStore, then a coroutine publishes the store's snapshot on
 * snapshotRequests and a BodyModel on queryResults. buildElronoParams maps the selected areas to
 * findings and appends them to the initial parameters.
 */
package app.body

import android.util.JsonReader
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.body.selection.BodyLocations
import com.zentato.android.Application
import com.zentato.android.R
import com.zentato.android.dermexpert.body.BodyRegion
import com.zentato.android.dermexpert.body.questions.SelectionPoint
import com.zentato.android.model.Finding
import com.zentato.android.model.Sex
import com.zentato.android.model.ElronoRequestParams
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.io.InputStreamReader

class BodyLocationViewModelImpl: ViewModel() {

    var currentBodyView = BodyRegion.BODY_FRONT
        private set

    /**
     * Set only by init; these lateinit fields throw if another method that reads them runs before
     * init.
     */
    private lateinit var initialParams: ElronoRequestParams
    private val selectionStore = BodySelectionStore()
    private lateinit var findingMap: Map<Int, Finding>
    private lateinit var sex: Sex
    private lateinit var age: AgeGroup

    /**
     * With replay = 1, a collector that subscribes late still receives the most recent state.
     */
    val snapshotRequests = MutableSharedFlow<CurrentSelectionState>(replay = 1)

    val queryResults = MutableSharedFlow<BodyModel>(replay = 1)

    /**
     * Each selected area id is looked up with the lowercase sex code, and areas with no answer for
     * that sex are dropped, so this list can be shorter than the selection.
     */
    val selectedFindingIds: List<Int>
        get() = selectionStore.selected.map { (selectableId, _) ->
            BodyLocations.answerFor(
                selectableId,
                sex.charCode.lowercaseChar()
            )
        }.filterNotNull().map { it.id }

    /**
     * Reads a JSON array of findings from a raw resource into a map keyed by finding id; if two
     * entries share an id, the later one replaces the earlier.
     */
    private fun loadFindings() = mutableMapOf<Int, Finding>().also { map ->
        JsonReader(InputStreamReader(Application.getAppContext().resources.openRawResource(R.raw.skin_location_findings))).use { reader ->
            reader.run {
                beginArray()
                while (hasNext()) {
                    Finding.fromJson(this).apply {
                        map[id] = this
                    }
                }
                endArray()
            }
        }
    }

    fun init(initialParams: ElronoRequestParams) {
        Log.d(LOG_TAG, "init")
        this.initialParams = initialParams
        findingMap = loadFindings()
        // age and sex must be set before setBodyView below, because it reads both to build the
        // BodyAspect.
        age = initialParams.age.toAgeGroup()
        sex = initialParams.sex

        setBodyView(BodyRegion.BODY_FRONT)
        requestSnapshot()
    }

    fun setBodyView(value: BodyRegion) {
        currentBodyView = value
        viewModelScope.launch {
            queryResults.emit(BodyModel(BodyAspect(currentBodyView, age, sex.charCode.lowercaseChar()), selectionStore.selectionState))
        }
    }

    /**
     * Set the selection state for a selectable area of the body model.
     * When [exclusive] is set, only the given area is kept selected before the point is updated.
     */
    fun setSelectionState(id: String, selectionPoint: SelectionPoint?, exclusive: Boolean): String {
        Log.d(LOG_TAG, "setSelectionState: id = $id, selection point = $selectionPoint")
        if (exclusive) {
            selectionStore.retainOnly(id)
        }
        selectionStore.updatePoint(id, selectionPoint)
        viewModelScope.launch {
            // The selection snapshot is emitted before the body model, so the model always carries
            // the same store state that was just published.
            snapshotRequests.emit(selectionStore.selectionState)

            queryResults.emit(BodyModel(BodyAspect(currentBodyView, age, sex.charCode.lowercaseChar()), selectionStore.selectionState))
        }
        return id
    }

    fun undoSelection(): String? {
        // The area id returned by the store is passed back to the caller, and the new state is
        // published as in setSelectionState.
        val selectablePoint = selectionStore.undo()
        viewModelScope.launch {
            snapshotRequests.emit(selectionStore.selectionState)
            queryResults.emit(BodyModel(BodyAspect(currentBodyView, age, sex.charCode.lowercaseChar()), selectionStore.selectionState))
        }
        return selectablePoint
    }

    fun redoSelection(): String? {
        val selectablePoint = selectionStore.redo()
        viewModelScope.launch {
            snapshotRequests.emit(selectionStore.selectionState)
            queryResults.emit(BodyModel(BodyAspect(currentBodyView, age, sex.charCode.lowercaseChar()), selectionStore.selectionState))
        }
        return selectablePoint
    }

    /**
     * Clears the current selection and publishes a new snapshot.
     * Returns immediately while processing asynchronously.
     */
    fun requestSnapshot() {
        selectionStore.clearAll()
        viewModelScope.launch {
            snapshotRequests.emit(selectionStore.selectionState)
            queryResults.emit(BodyModel(BodyAspect(currentBodyView, age, sex.charCode.lowercaseChar()), selectionStore.selectionState))
        }
    }

    fun buildElronoParams(): ElronoRequestParams {
        // Ids with no entry in findingMap are skipped; the rest go after any findings already in
        // the initial parameters, which copy keeps otherwise unchanged.
        val selected = selectedFindingIds.mapNotNull { findingMap[it] }
        return initialParams.run {
            copy(selectedFindings = selectedFindings + selected)
        }
    }

    companion object {
        private const val LOG_TAG = "BodyLocationViewModelImpl"
    }
}
