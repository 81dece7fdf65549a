/*
 * Holds the lesion and diagnosis predictions from one inference run.
 */
package app.inference

import classifier.Prediction

internal data class PredictionSet(
    internal val lesionPredictions: List<Prediction>,
    internal val diagnosisPredictions: List<Prediction>
)
