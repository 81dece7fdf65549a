/*
 * Builds a selection factory whose bounds are the transformed union of the cached face paths.
 */
package app.body.selection

import android.graphics.Matrix
import android.graphics.Path

/**
 * The bounds are computed once, at construction, from the paths in the cache at that time.
 */
class FaceSelectionFactory(pathCache: PathCache, transform: Matrix) :
    BaseSelectionPointFactory(pathCache.paths.entries.filter(faceFilter).map { it.value }.unionBounds(transform)) {

    companion object {
        // Keeps only the paths that belong to the face sub-regions
        private val faceFilter: (Map.Entry<String, Path>) -> Boolean = {
            BodyLocations.regionLocations["face"]?.contains(it.key) == true
        }
    }
}
