/*
 * Turns a path into a hit-testable region in local space: init shifts the path itself so its
 * top-left sits at the origin, while bounds keeps the original position.
 */
package com.zentato.android.dermexpert.body.widget

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import geometry.Bounded
import kotlin.math.roundToInt

class PathRegion(val path: Path) : Bounded {

    companion object {
        fun empty() = PathRegion(Path())
    }

    private val region = Region()
    override val bounds: RectF

    init {
        val translation = Matrix()
        val rawBounds = RectF()
        path.computeBounds(rawBounds, false)
        translation.preTranslate(-rawBounds.left, -rawBounds.top)
        path.transform(translation)
        bounds = rawBounds
        val clip = Region(0, 0, bounds.width().roundToInt(), bounds.height().roundToInt())
        region.setPath(path, clip)
    }

    /**
     * Coordinates are local and truncated to Int, so contains(0, 0) tests the point that was the
     * bounds' top-left.
     */
    fun contains(x: Number, y: Number) = region.contains(x.toInt(), y.toInt())

}
