/*
 * Builds a matrix that rotates by the given angle in degrees about the unit-square center,
 * optionally mirroring left/right before the rotation.
 */
package app.body.selection

import android.graphics.Matrix

fun createRotationMatrix(angle: Number, mirrored: Boolean = false) = Matrix().apply {
    // we need to mirror left/right
    if (mirrored) {
        preScale(-1f, 1f, 0.5f, 0.5f)
    }
    postRotate(angle.toFloat(), 0.5f, 0.5f)
}
