/*
 * Runs a TensorFlow Lite model once per image buffer, averages each task's output probabilities
 * across buffers, and returns the top predictions per task. Output slots are built from the task
 * metadata and filled through the serving_default signature. The results are keyed back to TaskId,
 * summed element-wise, divided by the buffer count, then paired with categories by index.
 */
package classifier

import com.zentato.android.dermexpert.ml.Task
import org.tensorflow.lite.Interpreter
import java.nio.ByteBuffer

/**
 * Predicts results by running the [interpreter] on each of the [buffers] while active
 * and averaging the resulting probabilities.
 */
class InterpreterClassifier(
  private val interpreter: Interpreter,
  private val metadata: List<Task>
) : Classifier {

  override fun predict(
    buffers: List<ByteBuffer>,
    resultCountMap: Map<TaskId, Int>,
    isActive: () -> Boolean,
  ): Map<TaskId, List<Prediction>> {

    val allCategoryToProbabilities = buffers.mapNotNull { buffer ->
      // Buffers reached while inactive are skipped
      if (!isActive()) return@mapNotNull null

      val inputs = mapOf("image" to buffer)

      // Each task gets a one-row array, matching a batch of one, sized to its category count and
      // keyed by its label as the signature output name.
      val outputArrays = metadata
        .map { it.id.label to arrayOf(FloatArray(it.outputs.size)) }
        .toMap(mutableMapOf())

      interpreter.runSignature(inputs, outputArrays as Map<String, Any>, "serving_default")

      outputArrays
        .mapValues { (_, array) -> array.first() }
        .mapKeys { (label, _) ->
          when (label) {
            TaskId.DIAGNOSES.label -> TaskId.DIAGNOSES
            TaskId.LESIONS.label -> TaskId.LESIONS
            else -> throw Exception("unknown label")
          }
        }
    }

    // Example: two buffers giving [0.2, 0.8] and [0.4, 0.6] sum to [0.6, 1.4] and average to [0.3,
    // 0.7]. With no buffer processed there is nothing to average, and no task has a prediction.
    if (allCategoryToProbabilities.isEmpty()) return emptyMap()
    val categoryToAggregateProbabilities = allCategoryToProbabilities
      .reduce { aggregate, resultMap ->
        resultMap.mapValues { (label, probabilities) ->
          FloatArray(probabilities.size) { index ->
            probabilities[index] + requireNotNull(aggregate[label])[index]
          }
        }
      }
      .mapValues { (_, probabilities) ->
        FloatArray(probabilities.size) { index ->
          probabilities[index] / allCategoryToProbabilities.size
        }
      }

    val labelToCategories = metadata.map { it.id to it.outputs }.toMap()

    return categoryToAggregateProbabilities.mapValues { (label, probabilities) ->
      val numberOfResults = requireNotNull(resultCountMap[label])
      val categories = requireNotNull(labelToCategories[label])
      probabilities
        .mapIndexed { index, confidence ->
          Prediction(categories[index], confidence)
        }
        .sortedByDescending(Prediction::confidence)
        .take(numberOfResults)
    }
  }
}
