/*
 * Pairs a category with the model's confidence score for it.
 */
package classifier

import com.zentato.android.dermexpert.ml.Category

data class Prediction(val category: Category, val confidence: Float)
