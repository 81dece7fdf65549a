/*
 * Turns a text with one underlined region, such as the span a <u> tag produces, into a clickable
 * link. The underline span is found and removed, and a ClickableSpan over the same range colors
 * the text and forwards clicks to the caller's callback.
 */
package app.ui

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View

/**
 * Creates a spannable text by replacing the single element enclosed within <u>...</u> tags with a
 * colored, non-underlined clickable link.
 *
 * @param text the text containing HTML <u></u> tags.
 * @param highlightColor a string containing a color in hex format (eg "#90c9f3").
 * @param clickAction function called when a link is clicked.
 * @return a Spannable containing text with link highlighted and clickable.
 */
fun createUnderlineLinkText(text: CharSequence, highlightColor:String, clickAction:(View)->Unit):CharSequence {
	val spanned = SpannableString(text)
	val ulSpans = spanned.getSpans(0, spanned.length, UnderlineSpan::class.java)
	// Exactly one UnderlineSpan is required. Text with none, or with several underlined regions,
	// throws rather than picking a range to link.
	if (ulSpans.size != 1) {
		throw IllegalStateException("The sign in text needs to have embedded underline HTML tags: <u>Sign In</u>")
	}
	val ulSpan = ulSpans[0]
	val ulStart = spanned.getSpanStart(ulSpan)
	val ulEnd = spanned.getSpanEnd(ulSpan)

	val spannableStringBuilder = SpannableStringBuilder(spanned)
	// The builder copies the text together with its spans, so the copied underline must be removed
	// or it would still underline the link range.
	spannableStringBuilder.removeSpan(ulSpan) // Getting rid of existing <u>
	val clickableSpan = object: ClickableSpan() {
		override fun onClick(view: View) {
			clickAction(view)
		}

		override fun updateDrawState(ds: TextPaint) {
			// The hex string is parsed on every redraw, and Color.parseColor throws
			// IllegalArgumentException for an unrecognized color.
			ds.color = Color.parseColor(highlightColor)
			ds.isUnderlineText = false
		}
	}
	spannableStringBuilder.setSpan(clickableSpan, ulStart, ulEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
	return spannableStringBuilder
}
