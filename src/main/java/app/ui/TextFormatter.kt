/*
 * Prepares a plain text field (an image's caption, description or attribution) for a view that
 * shows it through HtmlCompat.fromHtml: surrounding whitespace is trimmed and each line break
 * becomes "<br/>", since HTML would otherwise fold it into a space.
 */
package app.ui

object TextFormatter {
    private val LINE_BREAK = Regex("\r\n|\r|\n")

    // For example " a\nb " gives "a<br/>b", and "" stays "".
    @JvmStatic
    fun format(text: String): String = text.trim().replace(LINE_BREAK, "<br/>")
}
