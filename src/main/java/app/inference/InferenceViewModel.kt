/*
 * Runs an image classifier on a picture and exposes the results, together with the user's lesion
 * and diagnosis choices, as one observable state. runInference first publishes a loading state. It
 * then prepares a center crop and predicts on the injected dispatcher, and finally publishes a
 * PredictionSet or an error. The result, the lesion choice and the diagnosis choice feed a
 * mediator that rebuilds the whole state through buildState whenever any one of them changes.
 * Choosing a diagnosis whose category matches a lesion prediction highlights that lesion instead.
 */
package app.inference

import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.image2.Manipulation
import classifier.ClassifierProvider
import classifier.ImageManipulator
import classifier.Prediction
import classifier.TaskId
import com.zentato.android.model.Resource
import com.zentato.android.remote.Analytics
import com.google.firebase.installations.time.Clock
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InferenceViewModel(
    private val imagePreparer: ImageManipulator,
    private val model: ClassifierProvider,
    private val dispatcher: CoroutineDispatcher,
    private val timeProvider: Clock,
    private val analytics: Analytics,
) : ViewModel() {

    private val resultLiveData = MutableLiveData<Resource<PredictionSet>?>(null)
    private val lesionSelectionLiveData = MutableLiveData<Prediction?>(null)
    private val diagnosisSelectionLiveData = MutableLiveData<Prediction?>(null)

    /**
     * Public and mutable, and not merged into mergedLiveData; selectDiagnosis writes it when a
     * chosen diagnosis shares a category id with a lesion prediction.
     */
    val highlightedLesionLiveData = MutableLiveData<Prediction?>(null)

    /**
     * Each source reads the current values of the other two, so every emission reflects the latest
     * of all three; a null result yields a null state whatever the selections are.
     */
    val mergedLiveData: LiveData<Resource<PredictionStates>?> = MediatorLiveData<Resource<PredictionStates>?>().apply {
        addSource(resultLiveData) { result ->
            val diagnosisSelection = diagnosisSelectionLiveData.value
            this.value = buildState(result, lesionSelectionLiveData.value, diagnosisSelection)
        }

        addSource(lesionSelectionLiveData) { selectionEvent ->
            this.value = buildState(resultLiveData.value, selectionEvent, diagnosisSelectionLiveData.value)
        }

        addSource(diagnosisSelectionLiveData) { selectionEvent ->
            this.value = buildState(resultLiveData.value, lesionSelectionLiveData.value, selectionEvent)
        }
    }

    /**
     * Each call launches its own coroutine in viewModelScope, which is cancelled when the
     * ViewModel is cleared, and returns its Job.
     */
    fun runInference(sourceImage: Uri) =
        viewModelScope.launch {
            resultLiveData.value = Resource.loading()
            try {
                val startTsMs = timeProvider.currentTimeMillis()
                // Only the crop preparation and prediction run on the dispatcher; the writes to
                // resultLiveData happen back on viewModelScope's main-thread context, which the
                // LiveData value setter requires.
                val inputImages = withContext(dispatcher) {
                    measure("Allocate crops") {
                        imagePreparer.manipulate(sourceImage, listOf(Manipulation.ManipulationFactory.cropCenter(380, 380)))
                    }
                }

                val predictionMap: Map<TaskId, List<Prediction>> = withContext(dispatcher) {
                    // Requests the top 5 diagnoses and the top 3 lesions.
                    val topCounts = mapOf(TaskId.DIAGNOSES to 5, TaskId.LESIONS to 3)
                    measure("model inference") {
                        // The lambda hands predict the coroutine's isActive flag, letting it check
                        // for cancellation.
                        model.classifier.predict(
                            inputImages,
                            topCounts
                        ) { isActive }
                    }
                }

                // A prediction type missing from the map becomes an empty list, so a success state
                // never holds null lists.
                resultLiveData.value = Resource(
                    PredictionSet(
                        lesionPredictions = predictionMap[TaskId.LESIONS] ?: listOf(),
                        diagnosisPredictions = predictionMap[TaskId.DIAGNOSES] ?: listOf()
                    )
                )

                // Covers crop preparation plus inference; for example, a start of 1000 and an end
                // of 1450 logs 450 ms.
                val elapsedMs = timeProvider.currentTimeMillis() - startTsMs
                analytics.logEvent(Analytics.AnalyticsEvent.DeImageAnalysisStatsEvent(elapsedMs))
                Log.d("Inference", "Inference completed in $elapsedMs ms")
            } catch (exc: IOException) {
                resultLiveData.value = Resource.fromError(exc)
            }
        }

    fun selectLesion(lesion: Prediction) {
        lesionSelectionLiveData.value = lesion
    }

    fun selectDiagnosis(lesion: Prediction) {
        // Does nothing until runInference has set a result.
        val currentState = resultLiveData.value ?: return
        val set = currentState.data

        // Matches on category id, not on Prediction equality.
        val associatedLesion: Prediction? = set?.lesionPredictions?.find { it.category.id == lesion.category.id }
        if (associatedLesion != null) {
            diagnosisSelectionLiveData.value = null
            // Re-emit the current result so the merged state is rebuilt without a diagnosis selection
            resultLiveData.value = resultLiveData.value
            highlightedLesionLiveData.value = associatedLesion
        } else {
            diagnosisSelectionLiveData.value = lesion
        }
    }

    companion object {
        /**
         * Branch order matters: loading is checked before data, and a diagnosis selection takes
         * precedence over the lesion selection, adding a MANUAL_SELECTION state. In that branch, a
         * lesion is marked selected only if it equals the diagnosis prediction.
         */
        private fun buildState(
            resource: Resource<PredictionSet>?,
            lesionSelectionEvent: Prediction?,
            diagnosisSelectionEvent: Prediction?
        ): Resource<PredictionStates>?
         = when {
            resource == null -> {
                null
            }
            resource.isLoading -> {
                Resource.loading()
            }
            diagnosisSelectionEvent != null && resource.data != null -> {
                Resource(
                    PredictionStates(
                        lesionPredictions = resource.data.lesionPredictions.map { prediction ->
                            LesionSelectionState(prediction = prediction, selected = prediction == diagnosisSelectionEvent)
                        },
                        diagnosisPredictions = resource.data.diagnosisPredictions,
                        manuallySelected = LesionSelectionState(
                            prediction = diagnosisSelectionEvent,
                            selected = true,
                            selectionType = LesionSelectionMode.MANUAL_SELECTION,
                        ),
                    )
                )
            }
            resource.data != null -> {
                Resource(
                    PredictionStates(
                        lesionPredictions = resource.data.lesionPredictions.map { prediction ->
                            LesionSelectionState(prediction = prediction, selected = prediction == lesionSelectionEvent)
                        },
                        diagnosisPredictions = resource.data.diagnosisPredictions,
                    )
                )
            }
            else -> {
                // Reached when the result is neither loading nor carrying data.
                Resource.fromError(resource.error!!)
            }
        }
    }
}
