/*
 * Turns an HTML fragment into an Android Spanned by walking the jsoup node tree depth-first.
 * render parses the fragment, renderNode sends text nodes to handleText and elements to
 * renderElement, and renderElement picks a handler by tag name. Each styling handler records the
 * builder length, renders its children recursively, then spans the appended range, so nested tags
 * stack their spans. Two pieces of instance state carry context down the walk: listStack holds the
 * enclosing lists for bullets and numbering, and pendingLinkAction marks text inside an anchor as
 * clickable. Images are not placed in the text; their URLs are handed to imageRequester.
 */
package app.article

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View

import app.ui.AlphabeticBulletSpan
import app.ui.LineHeightSpacingSpan
import app.ui.SymbolBulletSpan

import com.zentato.android.R

import java.net.MalformedURLException
import java.net.URL
import java.text.Normalizer
import java.util.Stack

import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode

/**
 * contentWidth and fontMetrics are passed on to the spacing and bullet spans, and links are
 * resolved against linkNavigator through ArticleLinkRouter.
 */
class ArticleHtmlRenderer(
  context: Context,
  private val contentWidth: Int,
  private val fontMetrics: Paint.FontMetricsInt,
  private val linkNavigator: ArticleLinkNavigator,
  private val imageRequester: (url: String) -> Unit
) {
  /**
   * Read as a fraction with base and parent base of 1, so the resource value is used as it stands;
   * it spaces paragraphs, headers and the last item of a list.
   */
  private val paraVerticalMargin: Float =
    context.resources.getFraction(R.fraction.article_para_vertical_margin, 1, 1)
  private val listItemMargin: Int =
    context.resources.getDimensionPixelSize(R.dimen.article_list_item_margin)
  private val listItemVerticalMargin: Float =
    context.resources.getFraction(R.fraction.article_list_item_vertical_margin, 1, 1)
  /**
   * Non-null only while handleLink renders an anchor's children; handleText copies it into each
   * ClickableSpan it creates.
   */
  private var pendingLinkAction: (() -> Unit)? = null
  private val linkResolver = ArticleLinkRouter()

  /**
   * ordinal counts the items seen so far and starts at 0 when a list opens; size is the li count
   * taken when the list opened.
   */
  private data class CurrentListState(val ordered: Boolean, val size: Int, val ordinal: Int)

  /**
   * The top is the innermost open list, and the stack size is passed to the bullet spans as the
   * nesting depth.
   */
  private val listStack = Stack<CurrentListState>()

  fun render(html: String?, depth: Int): Spanned {
    // A null fragment gives an empty Spanned rather than an exception.
    return if (html == null) {
      SpannedString.valueOf(SpannableStringBuilder())
    } else {
      // parseBodyFragment wraps the markup in a document body, so the walk starts at body and goes
      // through handleBody.
      val parsed = Jsoup.parseBodyFragment(html)
      val stringBuilder = SpannableStringBuilder()
      renderNode(parsed.body(), stringBuilder, depth)

      // Copies the builder, with its spans, into an immutable SpannedString.
      SpannedString.valueOf(stringBuilder)
    }
  }

  // -----------------------------------------------------------------------------------------------------------------
  // renderers
  private fun renderNode(
    node: Node,
    builder: SpannableStringBuilder,
    depth: Int
  ) {
    // Other node kinds, such as comments, are skipped.
    when (node) {
      is TextNode -> {
        handleText(node, builder)
      }

      is Element -> {
        renderElement(node, builder, depth)
      }
    }
  }

  private fun renderElement(element: Element, builder: SpannableStringBuilder, depth: Int) {
    // Lowercased so that matching does not depend on the case of the tag.
    val name = element.tagName().lowercase()
    when (name) {
      "p" -> {
        handleParagraph(element, builder, depth)
      }

      "u" -> {
        handleUnderline(element, builder, depth)
      }

      "strong", "b" -> {
        handleBold(element, builder, depth)
      }

      "br" -> {
        handleBreak(element, builder)
      }

      "ol" -> {
        handleList(element, ordered = true, builder, depth)
      }

      "li" -> {
        handleListItem(element, builder, depth)
      }

      "ul" -> {
        handleList(element, ordered = false, builder, depth)
      }

      "body" -> {
        handleBody(element, builder, depth)
      }

      "h1", "h2", "h3", "h4", "h5", "h6" -> {
        // The digit after 'h' gives the level, for example h3 gives 3.
        val hn = name.substring(1, 2).toInt()
        handleHeader(element, hn, builder, depth)
      }

      "a" -> {
        handleLink(element, builder, depth)
      }

      "i", "em" -> {
        handleItalic(element, builder, depth)
      }

      "img" -> {
        handleImage(element)
      }

      else -> {
        // Unknown tags keep only their plain text, so formatting, links and images inside them are
        // lost.
        Log.w(TAG, "unhandled element: $name")
        builder.append(element.text())
      }
    }
  }

  // -----------------------------------------------------------------------------------------------------------------
  // handlers
  private fun handleBody(
    element: Element,
    builder: SpannableStringBuilder,
    depth: Int
  ) {
    element.childNodes().forEach { renderNode(it, builder, depth) }
  }

  private fun handleHeader(
    element: Element,
    hn: Int,
    builder: SpannableStringBuilder,
    depth: Int
  ) {
    Log.d(TAG, "handleHeader(): start")
    val start = builder.length
    element.childNodes().forEach { renderNode(it, builder, depth) }
    builder.appendNewlineIfNeeded()
    val end = builder.length

    // Inverts the level so that larger headers scale more: h1 gives level 6 and a factor of 1.6,
    // while h6 gives level 1 and a factor of 1.1.
    val level = 7 - hn
    val sizeFactor = 1f + (level * 0.1f)
    builder.setSpan(StyleSpan(Typeface.BOLD), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.setSpan(RelativeSizeSpan(sizeFactor), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
    // The width is scaled by the same factor as the text.
    builder.setSpan(
      LineHeightSpacingSpan(
        paraVerticalMargin,
        (contentWidth * sizeFactor).toInt(),
        fontMetrics
      ), start, end, SPAN_EXCLUSIVE_EXCLUSIVE
    )
    Log.d(TAG, "handleHeader(): end")
  }

  private fun handleImage(element: Element) {
    Log.d(TAG, "handleImage() start: ")
    // jsoup's attr returns an empty string when src is absent, so such images are skipped.
    val url = element.attr("src")
    if (url.isNotEmpty()) {
      try {
        // The URL is round-tripped through java.net.URL to normalize it; a malformed address is
        // logged and dropped instead of failing the whole render.
        val cleanUrl = URL(url).toExternalForm()
        imageRequester(cleanUrl)
      } catch (e: MalformedURLException) {
        Log.w(TAG, "invalid image url: $url", e)
      }
    }
    Log.d(TAG, "handleImage() end: ")
  }

  private fun handleLink(
    element: Element,
    builder: SpannableStringBuilder,
    depth: Int
  ) {
    Log.d(TAG, "handleLink() start: ")
    val url = element.attr("href")
    // Set before the children render so that every text node inside the anchor becomes clickable,
    // then cleared afterward.
    pendingLinkAction = linkResolver.parseLink(url, linkNavigator)
    element.childNodes().forEach { renderNode(it, builder, depth) }
    pendingLinkAction = null
    Log.d(TAG, "handleLink() end: ")
  }

  private fun handleBold(
    element: Element,
    builder: SpannableStringBuilder,
    depth: Int
  ) {
    Log.d(TAG, "handleBold() start: ")
    // start and end bracket everything the children appended, so bold covers nested text and
    // nested styles.
    val start = builder.length
    element.childNodes().forEach { renderNode(it, builder, depth) }
    val end = builder.length
    builder.setSpan(
      StyleSpan(Typeface.BOLD), start, end,
      SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    Log.d(TAG, "handleBold() end: ")
  }

  private fun handleItalic(
    element: Element,
    builder: SpannableStringBuilder,
    depth: Int
  ) {
    Log.d(TAG, "handleItalic() start: ")
    val start = builder.length
    element.childNodes().forEach { renderNode(it, builder, depth) }
    val end = builder.length
    builder.setSpan(
      StyleSpan(Typeface.ITALIC), start, end,
      SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    Log.d(TAG, "handleItalic() end: ")
  }

  private fun handleUnderline(
    element: Element,
    builder: SpannableStringBuilder,
    depth: Int
  ) {
    Log.d(TAG, "handleUnderline() start: ")
    val start = builder.length
    element.childNodes().forEach { renderNode(it, builder, depth) }
    val end = builder.length
    builder.setSpan(
      UnderlineSpan(), start, end,
      SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    Log.d(TAG, "handleUnderline() end: ")
  }

  private fun handleList(
    element: Element,
    ordered: Boolean,
    builder: SpannableStringBuilder,
    depth: Int
  ) {
    // Counts the li elements that are direct children of this element; an item whose ordinal
    // reaches this count is treated as the last one.
    val count = element.children().count { it.tagName().lowercase() == "li" }
    listStack.push(CurrentListState(ordered, count, 0))
    element.childNodes().forEach { renderNode(it, builder, depth) }
    Log.d(TAG, "handleList(): ${if (builder.contains("\n")) " " else "\\n"}")
    // Popped after the children so that content following the list sees the enclosing list again.
    listStack.pop()
  }

  private fun handleListItem(
    element: Element,
    builder: SpannableStringBuilder,
    depth: Int
  ) {
    Log.d(TAG, "handleListItem(): start")
    // Replaces the top state with a copy whose ordinal is one higher, because the data class is
    // immutable; the first item gets ordinal 1.
    var topItem = listStack.pop()
    topItem = topItem.copy(ordinal = topItem.ordinal + 1)
    listStack.push(topItem)
    val start = builder.length

    element.childNodes().forEach { renderNode(it, builder, depth) }
    Log.d(TAG, "handleListItem() end: ${if (builder.contains("\n")) " " else "\\n"}")
    builder.appendNewlineIfNeeded()
    val end = builder.length

    // For example, in a list of 3 items, items 1 and 2 get listItemVerticalMargin and item 3 gets
    // paraVerticalMargin, which separates the list from what follows.
    val vertMargin = if (topItem.ordinal == topItem.size) {
      paraVerticalMargin
    } else {
      listItemVerticalMargin
    }
    // Ordered lists pass the ordinal for the marker, while unordered ones use only the nesting
    // depth.
    val span = if (topItem.ordered) {
      AlphabeticBulletSpan(
        listItemMargin,
        contentWidth,
        fontMetrics,
        vertMargin,
        topItem.ordinal,
        listStack.size
      )
    } else {
      SymbolBulletSpan(
        listItemMargin,
        contentWidth,
        fontMetrics,
        vertMargin,
        listStack.size
      )
    }

    builder.setSpan(span, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
    Log.d(TAG, "handleListItem(): start")
  }

  private fun handleParagraph(
    element: Element,
    builder: SpannableStringBuilder,
    depth: Int
  ) {
    Log.d(TAG, "handlePara(): start")
    // A paragraph whose single child holds an image renders that child alone, with no newline or
    // spacing span, so an image-only paragraph leaves no empty block.
    if (element.childNodeSize() == 1 && element.getElementsByTag("img").size > 0) {
      renderNode(element.childNodes()[0], builder, depth)
      return
    } else {
      val start = builder.length
      element.childNodes().forEach { renderNode(it, builder, depth) }
      builder.appendNewlineIfNeeded()
      val end = builder.length
      builder.setSpan(
        LineHeightSpacingSpan(
          paraVerticalMargin,
          contentWidth,
          fontMetrics
        ), start, end, SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
    Log.d(TAG, "handlePara(): end")
  }

  private fun handleText(
    node: TextNode,
    builder: SpannableStringBuilder
  ) {
    // NFC normalization merges decomposed characters, so accented text is stored in composed form.
    val nfcAdjusted = Normalizer.normalize(node.text(), Normalizer.Form.NFC)
    Log.d(TAG, "handleText(): start value='$nfcAdjusted'")
    // Whitespace-only nodes, such as indentation between tags, are dropped; text that has other
    // characters keeps its spaces.
    if (Regex("\\s+").matches(nfcAdjusted)) {
      Log.d(TAG, "handleText(): skipping white space")
      return
    } else {
      val start = builder.length
      builder.append(nfcAdjusted)
      val end = builder.length
      if (pendingLinkAction != null && nfcAdjusted.isNotEmpty()) {
        Log.d(TAG, "handleText(): adding link span")
        builder.setSpan(object : ClickableSpan() {
          // Captured when the span is created, so clearing pendingLinkAction later does not affect
          // this span.
          private val action: (() -> Unit)? = pendingLinkAction

          override fun onClick(widget: View) {
            action?.invoke()
          }
        }, start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
      }
    }
    Log.d(TAG, "handleText(): end")
  }

  private fun handleBreak(
    element: Element,
    builder: SpannableStringBuilder
  ) {
    Log.d(TAG, "handleBreak() start")
    val childNodes = element.childNodes()
    // A br must be empty; if it has children, the render throws.
    if (childNodes.isNotEmpty()) {
      throw IllegalStateException("br has child nodes?")
    }
    builder.append("\n")
    Log.d(TAG, "handleBreak() end")
  }

  private fun SpannableStringBuilder.appendNewlineIfNeeded() {
    if (isNotEmpty() && last() != '\n') {
      append("\n")
    }
  }

  companion object {
    private const val TAG = "ArticleHtmlRenderer"
  }
}
