/*
 * Something that occupies a rectangle, given by its bounds.
 */
package geometry

import android.graphics.RectF

interface Bounded {
    val bounds: RectF
}
