/*
 * Selection point factory whose bounds are the union of all cached paths under the region
 * transform. Its point matrix scales about the unit center (0.5, 0.5): when mirrored it flips only
 * vertically, and otherwise it flips both axes. After the base factory maps a point, the global x
 * is squeezed by an amount that grows as y falls toward 0, while the local point passes through
 * unchanged.
 */
package app.body.selection

import android.graphics.Matrix
import com.zentato.android.dermexpert.body.questions.RelativePoint
import com.zentato.android.dermexpert.body.questions.SelectionPoint

class MirroredRegion(
    pathCache: PathCache,
    regionTransform: Matrix,
    private val mirrored: Boolean = false
) : BaseSelectionPointFactory(
    pathCache.paths.values.unionBounds(regionTransform),
    // flip everything upside down
    Matrix().apply { postScale(if (mirrored) 1f else -1f, -1f, 0.5f, 0.5f) }
) {
    override fun select(selected: BodyRegion.BodyRegionViewHolder): SelectionPoint? {
        return super.select(selected)?.let {
            var global: RelativePoint? = null
            it.global?.let { point ->
                // scale x coordinates
                val translate = 0.3f * (1f - point.y)
                // Example: y2 = 0.5 gives translate 0.15, so x2 in [0, 1] maps to [0.15, 1] when
                // unmirrored or to [0, 0.85] when mirrored. At y2 = 1, x is unchanged.
                val dx = if (mirrored) 0f else translate
                global = RelativePoint(dx + point.x * (1f - translate), point.y)
            }
            SelectionPoint(it.local, global)
        }
    }

    companion object {
    }
}
