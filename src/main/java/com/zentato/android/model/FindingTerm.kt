/*
 * Holds one finding search result from JSON. On construction it splits displayName into two
 * HTML-parsed parts, which give highlightedSecondaryText and highlightedNameText, and it derives
 * termCode from the id. These derived values are marked ignored for JSON, so they are computed
 * again whenever an instance is built.
 */
package com.zentato.android.model

import android.text.Spanned
import android.text.SpannedString
import androidx.core.text.HtmlCompat
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import common.Identifiable

@JsonClass(generateAdapter = true)
data class FindingTerm(

  override val id: Int,

  val name: String = "",

  val fullName: String = "",

  /**
   * Highlighted name of the finding; split on [HIGHLIGHT_SEPARATORS] into [highlightedSecondaryText]
   * and [highlightedNameText].
   */
  val displayName: String = ""

): Identifiable<Int> {

  companion object {
    const val MODULE_ACCUDX_MASTER = 100
    const val FINDING_TYPE_MEDICATION = 7

    private val HIGHLIGHT_SEPARATORS = arrayOf("&#0155;", "&rsaquo;", "...")
  }

  @Json(ignore = true)
  val termCode = "f-$id"

  @Json(ignore = true)
  val highlightedSecondaryText: Spanned
  @Json(ignore = true)
  val highlightedNameText: Spanned

  init {
    // Any of the separators splits the string, and each part is trimmed and then parsed as
    // legacy-mode HTML. For "A ... B" the parts are A and B. Parts after the second are dropped.
    val list = displayName.split(*HIGHLIGHT_SEPARATORS).map {
      HtmlCompat.fromHtml(it.trim(), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
    // An empty displayName still splits into one empty part. With no separator, the whole text
    // becomes the secondary part and the name part is empty.
    highlightedSecondaryText = if (list.lastIndex >= 0) list[0] else SpannedString("")
    highlightedNameText = if (list.lastIndex >= 1) list[1] else SpannedString("")
  }

}
