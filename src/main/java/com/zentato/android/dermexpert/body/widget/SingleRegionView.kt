/*
 * A checkable region, shaped by a path, that marks one chosen spot with a small drawable while
 * checked. The spot is kept in lastTouched as a RelativePoint, so it stays in the same place
 * relative to the view when the view's size changes. Tapping away from the marker moves it there,
 * tapping on the marker clears it, and a click made while the view is not pressed switches between
 * no marker and a centred one.
 */
package com.zentato.android.dermexpert.body.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.CompoundButton
import androidx.core.graphics.withTranslation
import app.body.selection.BoundedRegion
import com.zentato.android.R
import com.zentato.android.dermexpert.body.questions.RelativePoint
import kotlin.math.abs
import kotlin.math.roundToInt

class SingleRegionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CompoundButton(context, attrs, defStyleAttr), BoundedRegion {

    private var region = PathRegion.empty()
    /**
     * Six density-independent pixels; at a density of 2 this gives a 12-pixel marker.
     */
    private val pointSize: Int = (context.resources.displayMetrics.density * 6).toInt()
    private val pointDrawable = lazy {
        context.getDrawable(R.drawable.dermexpert_single_point)!!.also {
            it.setBounds(0, 0, pointSize, pointSize)
        }
    }

    var lastTouched: RelativePoint? = null

    /**
     * With the marker at (0.5, 0.5) in a 200 by 100 view and a 12-pixel drawable, a hit needs x
     * between 94 and 106 and y between 44 and 56, both exclusive.
     */
    private fun isHit(x: Float, y: Float) = lastTouched?.let { value ->
        abs(value.x * width - x) < point.bounds.width() / 2f && abs(value.y * height - y) < point.bounds.height() / 2f
    } ?: false

    private val point by pointDrawable

    override fun getBounds() = region.bounds

    override fun getSuggestedMinimumHeight() = Math.max(minimumHeight, region.bounds.height().roundToInt())

    override fun getSuggestedMinimumWidth() = Math.max(minimumWidth, region.bounds.width().roundToInt())

    override fun onDraw(canvas: Canvas) {
        // The drawable is centred on the stored point and drawn only while the view is checked.
        lastTouched?.takeIf { isChecked }?.let { value ->
            canvas.withTranslation(value.x * width - point.bounds.width() / 2f, value.y * height - point.bounds.height() / 2f) {
                point.draw(canvas)
            }
        }
    }

    override fun onFilterTouchEventForSecurity(event: MotionEvent): Boolean {
        return region.contains(event.x, event.y) && super.onFilterTouchEventForSecurity(event)
    }

    /**
     * lastTouched is updated before the default touch handling, which can lead to performClick.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Tapping the current point clears it, tapping elsewhere moves it
            lastTouched = if (!isHit(event.x, event.y)) {
                RelativePoint(event.x / width, event.y / height)
            } else {
                null
            }
        }

        return super.onTouchEvent(event)
    }

    /**
     * When the click arrives while the view is not pressed, the marker switches between none and
     * the centre (0.5, 0.5).
     */
    override fun performClick(): Boolean {
        if (!isPressed) {
            lastTouched = if (lastTouched != null) null else RelativePoint(0.5f, 0.5f)
        }

        return super.performClick()
    }

    /**
     * A scale of 1.5 with a 12-pixel base size gives 18-pixel bounds; this also changes the area
     * isHit treats as the marker.
     */
    fun setPointScale(value: Float) = with(point) {
        setBounds(0, 0, (pointSize * value).toInt(), (pointSize * value).toInt())
        invalidate()
    }

    fun setScene(path: Path) {
        // Only the region is replaced here; the stored point and the drawable stay as they were.
        region = PathRegion(path)
    }
}
