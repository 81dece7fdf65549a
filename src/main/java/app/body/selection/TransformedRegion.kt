/*
 * Selection point factory whose bounds are the union of all cached paths under the region
 * transform, with a caller-supplied point transform.
 */
package app.body.selection

import android.graphics.Matrix

class TransformedRegion(
    pathCache: PathCache,
    regionTransform: Matrix,
    pointTransform: Matrix
) : BaseSelectionPointFactory(
    pathCache.paths.values.unionBounds(regionTransform),
    pointTransform
)
