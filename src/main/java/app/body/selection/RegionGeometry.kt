/*
 * Geometry helpers for moving a point between coordinate spaces and for measuring a set of paths
 * after a transform.
 */
package app.body.selection

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import com.zentato.android.dermexpert.body.questions.RelativePoint

/**
 * x2 and y2 are read as fractions of the local rectangle, and the result is a fraction of the
 * global rectangle. For example, with local (10,0,30,20), global (0,0,100,100) and x2 = 0.5, x
 * becomes (10 + 20×0.5)/100 = 0.2.
 */
fun RelativePoint.remapPoint(localCoordinateSpace: RectF, globalCoordinateSpace: RectF): RelativePoint? {
    //Check both spaces to ensure this is a valid operation
    if (!globalCoordinateSpace.contains(localCoordinateSpace)) {
        return null
    }

    return RelativePoint(
        (localCoordinateSpace.left - globalCoordinateSpace.left + localCoordinateSpace.width() * x) / globalCoordinateSpace.width(),
        (localCoordinateSpace.top - globalCoordinateSpace.top + localCoordinateSpace.height() * y) / globalCoordinateSpace.height()
    )
}

/**
 * The paths themselves are left unchanged: each one is transformed into a reused scratch path, and
 * its bounds are added to the union. An empty iterable gives an empty rectangle.
 */
fun Iterable<Path>.unionBounds(transform: Matrix): RectF {
    val scratchPath = Path()
    val scratchBounds = RectF()
    val result = RectF()

    for (path in this) {
        path.transform(transform, scratchPath)
        scratchPath.computeBounds(scratchBounds, false)

        result.union(scratchBounds)
    }

    return result
}
