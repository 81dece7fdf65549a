/*
 * Rounds a view's corners: the view is clipped to a rounded-rectangle outline of the given radius
 * that follows the view's size.
 */
package corners

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

fun View.applyCornerRadius(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}
