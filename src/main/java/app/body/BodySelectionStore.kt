/*
 * Tracks selected body points and a redo history, each held in a cache keyed by string id.
 * Deleting or undoing moves a point from the selected cache into redo, and redo moves one back.
 * Callers read either the live selected map or a CurrentSelectionState built over both maps.
 */
package app.body

import com.zentato.android.dermexpert.body.questions.BodySelectionCache
import com.zentato.android.dermexpert.body.questions.RelativePoint
import com.zentato.android.dermexpert.body.questions.SelectionPoint
import extensions.removeLastEntry

class BodySelectionStore {
    private var selectedCache = BodySelectionCache()
    private var redoCache = BodySelectionCache()

    val selected
        get() = selectedCache.points

    fun redo(): String? {
        val redo = redoCache.points.entries.lastOrNull()
        redoCache.points.entries.removeLastEntry()?.let { selectedCache.putPoint(it.key, it.value) }
        return redo?.key
    }

    /**
     * Only the selected cache is filtered, and redo entries are left as they are.
     */
    fun retainOnly(id: String) {
        val iterator = selectedCache.points.entries.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().key != id) {
                iterator.remove()
            }
        }
    }

    fun updatePoint(id: String, point: SelectionPoint?): SelectionPoint? {
        return if (point != null) {
            // Setting a new point for an id discards any pending redo for that same id.
            redoCache.points.remove(id)
            selectedCache.putPoint(id, point)
        } else {
            // A null point deletes the id and returns the removed point, or null if the id was not
            // selected.
            selectedCache.points.remove(id)?.also { redoCache.putPoint(id, it) }
        }
    }

    fun undo(): String? {
        val undo = selectedCache.points.entries.lastOrNull()
        selectedCache.points.entries.removeLastEntry()?.let { redoCache.putPoint(it.key, it.value) }
        return undo?.key
    }

    val selectionState
        get() = CurrentSelectionState(selectedCache.points, redoCache.points)

    fun clearAll() {
        selectedCache.points.clear()
        redoCache.points.clear()
    }

    companion object {
        @JvmStatic
        val emptyPoint = SelectionPoint(RelativePoint(), RelativePoint())
    }
}
