/*
 * Turns HTML character references (&amp;, &#39;, &eacute; ...) back into the characters they
 * stand for; used by EscapedHtmlJsonAdapter for @HtmlUnescaped strings.
 */
package util

import org.apache.commons.lang3.StringEscapeUtils

object HtmlUtils {
    @Suppress("DEPRECATION")
    fun unescape(escaped: String): String = StringEscapeUtils.unescapeHtml4(escaped)
}
