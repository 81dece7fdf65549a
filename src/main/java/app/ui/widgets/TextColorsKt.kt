/*
 * Converts ARGB ints to #RRGGBB strings and substitutes them into a format string parsed as
 * compact HTML.
 */
package app.ui.widgets

import android.text.Spanned

import androidx.core.text.HtmlCompat

fun String.formatHtml(vararg colors: Int): Spanned {
    val formatted = colors.map { it.toHexColor() }.toTypedArray()
    return HtmlCompat.fromHtml(String.format(this, *formatted), HtmlCompat.FROM_HTML_MODE_COMPACT)
}

/**
 * The alpha byte is dropped: 0xFF336699 formats as "ff336699", which becomes "#336699".
 */
fun Int.toHexColor() = String.format("%08x", this).substring(2).let { "#$it" }
