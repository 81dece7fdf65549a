/*
 * Lets the user pinch to zoom its single child scene, drag to pan it while zoomed and double tap
 * to reset it. Every touch passes through onInterceptTouchEvent into both gesture detectors, whose
 * shared listener changes the child's scale and translation directly. Overshoot during a pinch is
 * eased back into limits when the pinch ends or the finger lifts.
 */
package com.zentato.android.dermexpert.body.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Range
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import kotlin.math.max

class ZoomableSceneContainer(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    companion object {
        // onScaleEnd snaps scale back into these bounds after a pinch.
        val scaleRange = Range(1f, 3f)
    }

    /**
     * With no child this yields a new unattached View, so gestures change nothing visible.
     */
    private val scene: View get() = getChildAt(0) ?: View(context)
    private val gestureListener = GestureListener()
    private val gestureDetector = GestureDetector(context, gestureListener)
    private val scaleDetector = ScaleGestureDetector(context, gestureListener).apply {
        // Off, so a double tap reaches onDoubleTap rather than starting a one-finger zoom.
        isQuickScaleEnabled = false
    }

    fun setSceneScale(scale: Float, animated: Boolean) {
        if (animated) {
            scene.animate().scaleX(scale).scaleY(scale).translationX(0f).translationY(0f)
        } else {
            scene.scaleX = scale
            scene.scaleY = scale
            scene.translationX = 0f
            scene.translationY = 0f
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(ev)
        gestureDetector.onTouchEvent(ev)
        if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
            scene.animateIntoRange(
                PropertyRange(TRANSLATION_X, horizontalLimit),
                PropertyRange(TRANSLATION_Y, verticalLimit)
            ).start()
        }
        // Scrolls pan the scene while the child still gets the touches; the stream is taken over
        // only during a pinch.
        return scaleDetector.isInProgress
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return when (event?.action) {
            // On release, pan eases back within the limits, e.g. translationX 450 with limit 300
            // animates to 300.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                val rules = arrayOf(
                    PropertyRange(TRANSLATION_X, horizontalLimit),
                    PropertyRange(TRANSLATION_Y, verticalLimit)
                )
                scene.animateIntoRange(*rules).start()
                true
            }
            else -> when {
                scaleDetector.isInProgress -> event?.let { scaleDetector.onTouchEvent(it) } ?: false
                else -> false
            }
        }
    }

    // Allowed panning grows with how far the scene is zoomed beyond 1x.
    private val horizontalLimit: Range<Float> get() = Range(
        (-scene.width * max(scene.scaleX - 1, 0f) / 3),
        (scene.width * max(scene.scaleX - 1, 0f) / 3)
    )

    /**
     * Half the extra height, e.g. 1200 at scale 2 gives ±600, where width uses a third.
     */
    private val verticalLimit: Range<Float> get() = Range(
        (-scene.height * max(scene.scaleY - 1, 0f) / 2),
        (scene.height * max(scene.scaleY - 1, 0f) / 2)
    )

    inner class GestureListener : GestureDetector.SimpleOnGestureListener(), ScaleGestureDetector.OnScaleGestureListener {

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return super.onFling(e1, e2, velocityX, velocityY)
        }

        override fun onDoubleTap(e: MotionEvent): Boolean = when {
            scene.isZoomed -> {
                scene.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .translationX(0f)
                    .translationY(0f)
                true
            }
            else -> false
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scene.scaleX *= detector.scaleFactor
            scene.scaleY *= detector.scaleFactor
            // Zooming out shrinks the limits: width 900 going from scale 2 to 1.5 cuts the limit
            // from 300 to 150, pulling translationX 250 to 150.
            scene.translationX = horizontalLimit.clamp(scene.translationX)
            scene.translationY = verticalLimit.clamp(scene.translationY)
            return true
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean = true

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            val rules = arrayOf(
                PropertyRange(SCALE_X, scaleRange),
                PropertyRange(SCALE_Y, scaleRange)
            )
            scene.animateIntoRange(*rules).start()
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return when {
                scene.isZoomed -> scene.run {
                    // distanceX is previous minus current position, so subtracting moves the scene
                    // with the finger; limits apply only on release.
                    translationX -= distanceX
                    translationY -= distanceY
                    return@run true
                }
                else -> false
            }
        }

    }

}
