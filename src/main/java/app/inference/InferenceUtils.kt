/*
 * Holds small helpers for inference. They turn selected prediction states into findings, time a
 * computation and log how long it took, and let LiveData be observed with a plain lambda.
 */
package app.inference

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.zentato.android.model.Finding
import kotlin.system.measureTimeMillis

fun PredictionStates.toFindings(): Set<Finding> {
    val allSelections = buildList {
        manuallySelected?.let(::add)
        addAll(lesionPredictions)
    }

    // Diagnosis predictions are ignored. With a selected manual state and two lesion states of
    // which one is selected, two findings result.
    return allSelections.mapNotNull { state ->
        Finding(state.prediction.category.id, null).takeIf { state.selected }
    }.toSet()
}

fun <T : Any> measure(task: String, action: () -> T) = measureAndLog(task, action)

private fun <T : Any> measureAndLog(task: String, action: () -> T): T {
    // It is lateinit because the value is only assigned inside the timing lambda, which runs
    // action once before the value is read.
    lateinit var result: T
    val time = measureTimeMillis { result = action() }

    Log.v("Inference", "$task took $time ms")

    return result
}


inline fun <T : Any> LiveData<T>.observe(
    owner: LifecycleOwner,
    crossinline function: (T) -> Unit
) = observe(owner, Observer { function(it) })
