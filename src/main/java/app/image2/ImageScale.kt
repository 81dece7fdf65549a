/*
 * Scales width() and height() by one factor so the smaller one becomes size. For example, 400×300 with size
 * 224 gives 299×224.
 */
package app.image2

import kotlin.math.min
import kotlin.math.round
import org.opencv.core.Mat

public fun Mat.computeScaledSize(size: Double): org.opencv.core.Size {
    val scale = size / min(width(), height())
    val xScaled = round(width() * scale).toDouble()
    val yScaled = round(height() * scale).toDouble()
    return org.opencv.core.Size(xScaled, yScaled)
}
