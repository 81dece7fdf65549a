/*
 * Pairs a prediction with a selected flag; selectionType defaults to MACHINE_LEARNING_SELECTION
 * but may be null.
 */
package app.inference

import classifier.Prediction

data class LesionSelectionState(
    val prediction: Prediction,
    val selected: Boolean,
    val selectionType: LesionSelectionMode? = LesionSelectionMode.MACHINE_LEARNING_SELECTION
)
