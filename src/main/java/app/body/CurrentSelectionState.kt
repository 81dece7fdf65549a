/*
 * Holds the selected points and the redo history, both keyed by id.
 */
package app.body

import com.zentato.android.dermexpert.body.questions.SelectionPoint

data class CurrentSelectionState(
        val selected: Map<String, SelectionPoint>,
        val redo: Map<String, SelectionPoint>
)
