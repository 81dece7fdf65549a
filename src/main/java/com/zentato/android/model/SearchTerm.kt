/*
 * Represents one search result with an id, a plain name, a name marked up in HTML and optional
 * images, and turns the marked-up name into styled text for display. highlightName parses hlName,
 * keeps every span the HTML produced and adds a white foreground colour over each bold range.
 */
package com.zentato.android.model

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.text.HtmlCompat
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The data structure item that holds the search term data
 */
@JsonClass(generateAdapter = true)
data class SearchTerm(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "hlName") val hlName: String,
    @Json(name = "images") val images: Images? = null
) {
    /**
     * Parses the HTML highlighted name and colours its bold parts white.
     */
    fun highlightName(): Spannable {
        val text = HtmlCompat.fromHtml(hlName, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val result = SpannableString(text)
        // Span bounds come from the parsed text and are applied to the copy, which has the same
        // offsets; e.g. "<b>ab</b>c" yields a bold span 0..2, which is also coloured white over
        // 0..2.
        result.getSpans(0, text.length, StyleSpan::class.java).forEach { span ->
            if (span.style == Typeface.BOLD) {
                result.setSpan(
                        ForegroundColorSpan(Color.WHITE),
                        text.getSpanStart(span),
                        text.getSpanEnd(span),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return result
    }
}
