/*
 * Draws a symbol bullet in a leading margin and cycles through three glyphs as the nesting level
 * rises. The bullet is right-aligned against the end of the leading width.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint

class SymbolBulletSpan(
        private val leadingWidth: Int,
        private val gapWidth: Int,
        fm: Paint.FontMetricsInt,
        f: Float,
        private val level: Int
) : LeadingMarginDrawSpan(leadingWidth, gapWidth, fm, f) {

    override fun drawSpanContent(
            canvas: Canvas,
            paint: Paint,
            x1: Int,
            y: Int,
            d: Int // direction: in RTL contexts the paragraph goes from right to left
    ) {
        // Level 3 wraps back to the level 0 glyph, so the same three bullets repeat at deeper
        // nesting.
        val bullet = when ((this.level % 3)) {
            0 -> "‣  "
            1 -> "•  "
            2 -> "⁃  "
            else -> "*  " // only reached for negative levels
        }

        // text width is in pixels, not chars
        val bulletwidth = paint.measureText(bullet)
        // With d = -1, leadingWidth 40 and a 25 px bullet, the text starts at x1 - 40, mirroring
        // the left-to-right placement.
        canvas.drawText(bullet,x1 + d * this.leadingWidth - (if (d < 0) 0f else bulletwidth),y.toFloat(),paint) // x1 is the margin's position

    }

}
