/*
 * Applies only to Strings marked @HtmlUnescaped: HTML entities are unescaped when read from JSON
 * and HTML-encoded again when written, and null passes through unchanged.
 */
package com.zentato.android.remote.moshi

import android.text.TextUtils
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import util.HtmlUtils

class EscapedHtmlJsonAdapter {
    @FromJson
    @HtmlUnescaped
    fun fromJson(escaped: String?): String? = escaped?.let { HtmlUtils.unescape(it) }

    @ToJson
    fun toJson(@HtmlUnescaped unescaped: String?): String? = unescaped?.let { TextUtils.htmlEncode(it) }
}
