/*
 * Pairs a body aspect with the current point selection state.
 */
package app.body

data class BodyModel(val bodyAspect: BodyAspect, val selectionState: CurrentSelectionState)
