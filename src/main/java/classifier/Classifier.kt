/*
 * Runs the image model over prepared input buffers and returns, for each task, its top
 * predictions, as many as resultCountMap asks for. isActive is polled so a cancelled caller stops
 * the work early.
 */
package classifier

import java.nio.ByteBuffer

interface Classifier {
  fun predict(
    buffers: List<ByteBuffer>,
    resultCountMap: Map<TaskId, Int>,
    isActive: () -> Boolean,
  ): Map<TaskId, List<Prediction>>
}
