/*
 * Draws an ordered-list marker in a leading margin. Even nesting levels show a letter taken from
 * the index, and odd levels show the index number. The marker is right-aligned against the end of
 * the leading width.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint

class AlphabeticBulletSpan(
    private val leadingWidth: Int,
    private val gapWidth: Int,
    fm: Paint.FontMetricsInt,
    f: Float,
    private val index: Int,
    private val level: Int
) : LeadingMarginDrawSpan(leadingWidth, gapWidth, fm, f) {

    override fun drawSpanContent(
            canvas: Canvas,
            paint: Paint,
            x1: Int,
            y: Int,
            d: Int // direction: in RTL contexts the paragraph goes from right to left
    ) {
        // Kotlin's % keeps the sign of the dividend, so level -2 still gives a letter while level
        // -1 reaches the fallback.
        val bullet = when (this.level % 2) { // interleave lettered section with numbered subsections, then back to lettered
            // Index 1 gives "A.  " and index 3 gives "C.  ".
            0 -> ('A' + this.index - 1).toString() + ".  "
            1 -> "${this.index}" + ".  "
            else -> "*  " // only reached for negative levels
        }

        val bulletwidth = paint.measureText(bullet)

        // With d = 1, leadingWidth 40 and a 25 px bullet, the text starts at x1 + 15.
        canvas.drawText(bullet,x1 + d * leadingWidth - (if (d < 0) 0f else bulletwidth),y.toFloat(),paint) // x1 is the margin's position
    }

}
