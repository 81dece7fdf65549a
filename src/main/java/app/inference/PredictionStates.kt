package app.inference

import classifier.Prediction

/**
 * Selectable states for the lesion and diagnosis predictions. [manuallySelected]
 * holds an additional, manually chosen lesion prediction when there is one.
 */
data class PredictionStates(
    val lesionPredictions: List<LesionSelectionState>,
    val diagnosisPredictions: List<Prediction>,
    val manuallySelected: LesionSelectionState? = null,
)
