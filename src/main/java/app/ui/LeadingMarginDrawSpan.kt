/*
 * Base span that reserves a fixed leading margin on every line it covers and lets subclasses draw
 * into that margin. Line spacing comes from the inherited LineHeightSpacingSpan.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * A span that can both control line vertical spacing, and draw stuff in the margin.
 *
 * The content is drawn only on the line where the span starts.
 */
abstract class LeadingMarginDrawSpan constructor(private val margin:Int, private val lineSpacing:Int,
                                                 viewFontMetrics:Paint.FontMetricsInt, multiplier:Float):
	LineHeightSpacingSpan(multiplier, lineSpacing, viewFontMetrics), LeadingMarginSpan {

	/**
	 * Inheritors override this method instead of [drawLeadingMargin].
	 */
	abstract fun drawSpanContent(c:Canvas, paint:Paint, x:Int, baseline:Int, dir:Int)

	override fun getLeadingMargin(first: Boolean): Int {
		return margin
	}

	override fun drawLeadingMargin(canvas:Canvas, paint:Paint, x:Int, dir:Int, top:Int, baseline:Int, bottom:Int,
	                               text:CharSequence?, start:Int, end:Int, first:Boolean, layout:Layout?) {
		// Only the line whose start offset equals the span's start draws content, so a span across
		// three lines draws once. The cast requires the text to be Spanned.
		if ((text as Spanned).getSpanStart(this) == start) {
			drawSpanContent(canvas, paint, x, baseline, dir)
		}
	}
}
