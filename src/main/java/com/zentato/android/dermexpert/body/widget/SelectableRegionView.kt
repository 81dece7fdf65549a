/*
 * A checkable view that is shaped by a path and shows a recorded picture inside that path while
 * checked. setScene stores the path, renders the picture into a bitmap sized to the path's bounds
 * and uses that bitmap as the paint's shader. Touches outside the path are refused, and the bitmap
 * goes back to Glide's pool when the view leaves the window.
 */
package com.zentato.android.dermexpert.body.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Picture
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import app.body.selection.BoundedRegion
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import kotlin.math.roundToInt

class SelectableRegionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val bitmapPool: BitmapPool = Glide.get(context).bitmapPool,
) : CompoundButton(context, attrs, defStyleAttr), BoundedRegion {

    private var region = PathRegion.empty()
    private val paint = Paint()
    private var bitmap: Bitmap? = null

    init {
        // The blur radius scales with screen density; at a density of 3 it is 0.6 pixels.
        val prominence = resources.displayMetrics.density * 0.2f
        paint.maskFilter = BlurMaskFilter(prominence, BlurMaskFilter.Blur.SOLID)
        // Mask filters such as BlurMaskFilter are not drawn under hardware acceleration, so the
        // view renders in a software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    // Reuses the existing bitmap when its size still matches the bounds
    private fun obtainBitmap(existing: Bitmap?, bounds: RectF) = when {
        // Bounds of 100.4 by 50.6 need a 100 by 51 bitmap; an existing bitmap of exactly that size
        // is kept, and any other size is replaced.
        existing == null || existing.width != bounds.width().roundToInt() || existing.height != bounds.height().roundToInt() -> {
            // The outgoing bitmap goes back to Glide's pool before a replacement is requested.
            existing?.let { Glide.get(context).bitmapPool.put(it) }
            bitmapPool.get(bounds.width().roundToInt(), bounds.height().roundToInt(), Bitmap.Config.ARGB_8888)
        }
        else -> existing
    }

    /**
     * SceneLayoutManager lays this view out at these bounds.
     */
    override fun getBounds() = region.bounds

    override fun getSuggestedMinimumHeight() = Math.max(minHeight, region.bounds.height().roundToInt())

    override fun getSuggestedMinimumWidth() = Math.max(minWidth, region.bounds.width().roundToInt())

    /**
     * After detaching there is no shader or bitmap, so setScene has to run again before the view
     * can draw its picture.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        paint.shader = null
        bitmap?.let { Glide.get(context).bitmapPool.put(it) }
        bitmap = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Only a checked view paints its path, which the bitmap shader fills with the picture.
        if (isChecked) {
            canvas.drawPath(region.path, paint)
        }
    }

    override fun onFilterTouchEventForSecurity(event: MotionEvent): Boolean {
        // Touches that the region does not contain are refused before any other handling, so a tap
        // reaches only the region it lands in.
        return region.contains(event.x, event.y) && super.onFilterTouchEventForSecurity(event)
    }

    fun setScene(path: Path, picture: Picture) {
        // The region has to be set first because its bounds decide the bitmap's size.
        region = PathRegion(path)
        bitmap = obtainBitmap(bitmap, region.bounds).also {
            // The bitmap may be a reused one, so it is cleared to transparent before the picture
            // is drawn into it.
            it.eraseColor(Color.TRANSPARENT)
            picture.draw(Canvas(it))
        }
        paint.shader = BitmapShader(bitmap!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        invalidate()
    }
}
