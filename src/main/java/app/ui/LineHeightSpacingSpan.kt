/*
 * Adds extra space below the last line of the text a span covers by raising that line's descent
 * and bottom.
 */
package app.ui

import android.graphics.Paint
import android.text.Spanned
import android.text.style.LineHeightSpan
import kotlin.math.roundToInt

open class LineHeightSpacingSpan(
    private val multiplier: Float,
    private val height: Int,
    private val viewFontMetrics: Paint.FontMetricsInt
) : LineHeightSpan {

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanstartv: Int,
        v: Int,
        fm: Paint.FontMetricsInt
    ) {
        // Without Spanned text the span's end cannot be found, so no height is changed.
        if (text !is Spanned) return
        if (text.getSpanEnd(this) == end) {
            // With height 10 and multiplier 1.5, 15 px is added below the line.
            fm.descent = fm.descent + (height * multiplier).roundToInt()
            fm.bottom = fm.bottom + (height * multiplier).roundToInt()
        }
    }
}
