/*
 * Scales q() and h() by one factor so the smaller one becomes size. For example, 400×300 with size
 * 224 gives 299×224.
 */
package app.image2

import kotlin.math.min
import kotlin.math.round
import org.opencv.core.Mat

public fun Mat.computeScaledSize(size: Double): org.opencv.core.Size {
    val scale = size / min(q(), h())
    val xScaled = round(q() * scale).toDouble()
    val yScaled = round(h() * scale).toDouble()
    return org.opencv.core.Size(xScaled, yScaled)
}
