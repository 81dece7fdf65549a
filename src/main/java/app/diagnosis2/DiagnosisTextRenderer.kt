/*
 * Turns the HTML of a DiagnosisText into a styled Spanned by walking the Jsoup tree depth-first
 * from the body element. Each element renderer records the builder length, renders its children
 * into the same builder, then spans the new range. Block elements force line breaks through
 * appendNewlineIfNeeded. listStack is state shared across calls: renderList pushes a frame and
 * renderListItem advances it, so one instance renders one document at a time.
 */
package app.diagnosis2

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Log
import app.ui.ConfigValue
import app.ui.DiagnosisSpan
import app.ui.Href
import app.ui.IdHolder
import app.ui.OrderedListItemSpan
import app.ui.ParagraphSpan
import com.zentato.android.model.DiagnosisText
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import java.text.Normalizer
import java.util.Stack

class DiagnosisTextRenderer {
  /**
   * One frame per open list: whether it is ordered, how many li elements are its direct children, and how
   * many items have been rendered so far.
   */
  private data class CurrentListState(val ordered: Boolean, val size: Int, val ordinal: Int)

  private val listStack = Stack<CurrentListState>()

  private fun appendNewlineIfNeeded(builder: SpannableStringBuilder) {
    /**
     * Leaves an empty builder alone and never doubles a trailing newline, so stacked block
     * elements end up one line apart.
     */
    if (builder.isNotEmpty() && !builder.endsWith('\n')) builder.append("\n")
  }

  private fun renderNode(node: Node, builder: SpannableStringBuilder) {
    when (node) {
      is TextNode -> renderText(node, builder)
      is Element -> renderElement(node, builder)
    }
  }

  private fun renderElement(element: Element, builder: SpannableStringBuilder) {
    // Tag names are lowercased so matching ignores case; for h1 to h6 the second character is
    // parsed as the heading level.
    when (val elementName = element.tagName().lowercase()) {
      "a" -> renderAnchor(element, builder)
      "b", "strong" -> renderBold(element, builder)
      "body" -> renderChildren(element, builder)
      "br" -> renderLineBreak(element, builder)
      "h1", "h2", "h3", "h4", "h5", "h6" -> renderHeading(element, elementName.substring(1, 2).toInt(), builder)
      "i", "em" -> renderItalic(element, builder)
      "li" -> renderListItem(element, builder)
      "ol" -> renderList(element, true, builder)
      "p" -> renderParagraph(element, builder)
      "u" -> renderUnderline(element, builder)
      "ul" -> renderList(element, false, builder)
      else -> {
        // Unknown elements are flattened to their plain text, so any markup nested inside them is
        // lost.
        Log.w("DiagnosisTextRenderer", "unhandled element: $elementName")
        builder.append(element.text())
      }
    }
  }

  private fun renderChildren(element: Element, builder: SpannableStringBuilder) {
    element.childNodes().forEach { node -> renderNode(node, builder) }
  }

  private fun renderBold(element: Element, builder: SpannableStringBuilder) {
    val startIndex = builder.length
    renderChildren(element, builder)
    val endIndex = builder.length
    builder.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
  }

  private fun renderLineBreak(element: Element, builder: SpannableStringBuilder) {
    // A br with content is treated as malformed input and aborts the whole render.
    if (element.childNodes().isNotEmpty()) throw IllegalStateException("br has child nodes?")
    builder.append("\n")
  }

  private fun renderDiagnosisLink(element: Element, builder: SpannableStringBuilder) {
    val startIndex = builder.length
    renderChildren(element, builder)
    val endIndex = builder.length
    // A missing attribute reads as an empty string, which fails toInt; the link text then stays in
    // the builder without a span.
    try {
      builder.setSpan(
        DiagnosisSpan(
          diagnosisId = element.attr("diagnosisId").toInt(),
          text = element.attr("alt"),
          diagnosisModuleId = element.attr("moduleId").toInt()
        ),
        startIndex,
        endIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    } catch (e: NumberFormatException) {
      Log.e("DiagnosisTextRenderer", "diagnosis/module not parsable from element " + element.outerHtml(), e)
    }
  }

  private fun renderHeading(element: Element, headingLevel: Int, builder: SpannableStringBuilder) {
    appendNewlineIfNeeded(builder)
    val startIndex = builder.length
    renderChildren(element, builder)
    appendNewlineIfNeeded(builder)
    val endIndex = builder.length
    builder.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Size grows as the level falls: h1 gives 1 + 6 × 0.1 = 1.6, h6 gives 1.1.
    builder.setSpan(RelativeSizeSpan(1f + (7 - headingLevel) * 0.1f), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.setSpan(IdHolder(headingLevel), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
  }

  private fun renderItalic(element: Element, builder: SpannableStringBuilder) {
    val startIndex = builder.length
    renderChildren(element, builder)
    val endIndex = builder.length
    builder.setSpan(StyleSpan(Typeface.ITALIC), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
  }

  private fun renderAnchor(element: Element, builder: SpannableStringBuilder) {
    // Anchors with class liveDiffDxLink become diagnosis links; every other anchor keeps its href.
    if (element.hasClass("liveDiffDxLink")) renderDiagnosisLink(element, builder)
    else renderLink(element, builder)
  }

  private fun renderList(element: Element, ordered: Boolean, builder: SpannableStringBuilder) {
    val text = element.text()
    // A list with no visible text is skipped entirely, children included, so no frame is pushed.
    if (text.isBlank()) return
    appendNewlineIfNeeded(builder)
    // After ending the current line, one more newline leaves a blank line before the list, unless
    // the list starts the document.
    if (builder.isNotEmpty()) builder.append("\n")
    // Counts only the li elements that are direct children of this list.
    val childCount = element.children().count { it.tagName().lowercase() == "li" }
    listStack.push(CurrentListState(ordered, childCount, 0))
    renderChildren(element, builder)
    listStack.pop()
  }

  private fun renderListItem(element: Element, builder: SpannableStringBuilder) {
    // Replaces the top frame with one whose ordinal is one higher, so the first item gets 1.
    val newState = with(listStack.pop()) { copy(ordinal = ordinal + 1) }.also { listStack.push(it) }
    val startIndex = builder.length
    renderChildren(element, builder)
    appendNewlineIfNeeded(builder)
    val endIndex = builder.length
    // listStack.size below is the nesting depth, 1 for a top-level list; with three items only the
    // third has isLast true.
    val isLast = newState.ordinal == newState.size
    if (newState.ordered) builder.setSpan(
      OrderedListItemSpan(newState.ordinal, listStack.size, isLast),
      startIndex,
      endIndex,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    else builder.setSpan(
      ConfigValue(listStack.size, isLast),
      startIndex,
      endIndex,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
  }

  private fun renderParagraph(element: Element, builder: SpannableStringBuilder) {
    appendNewlineIfNeeded(builder)
    // support for paragraph consisting ONLY of an image
    if (element.childNodeSize() == 1 && element.getElementsByTag("img").size > 0) return renderNode(element.childNodes()[0], builder)
    val startIndex = builder.length
    renderChildren(element, builder)
    appendNewlineIfNeeded(builder)
    val endIndex = builder.length
    builder.setSpan(ParagraphSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
  }

  private fun renderText(node: TextNode, builder: SpannableStringBuilder) {
    // NFC joins decomposed accents into single characters; newlines are removed and
    // whitespace-only nodes dropped, so <b>a</b> <i>b</i> renders as ab.
    val text = Normalizer.normalize(node.text(), Normalizer.Form.NFC).filterNot { it == '\n' }
    if (!text.isBlank()) builder.append(text)
  }

  private fun renderUnderline(element: Element, builder: SpannableStringBuilder) {
    val startIndex = builder.length
    renderChildren(element, builder)
    val endIndex = builder.length
    builder.setSpan(UnderlineSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
  }

  private fun renderLink(element: Element, builder: SpannableStringBuilder) {
    val href = element.attr("href")
    val startIndex = builder.length
    renderChildren(element, builder)
    val endIndex = builder.length
    builder.setSpan(Href(href), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
  }

  fun render(diagnosisText: DiagnosisText): Spanned {
    // Clears frames a previous render left behind if it threw midway.
    listStack.clear()
    val builder = SpannableStringBuilder()
    with(Jsoup.parseBodyFragment(diagnosisText.contentHtml)) { renderNode(body(), builder) }
    return SpannedString.valueOf(builder)
  }

  companion object
}
