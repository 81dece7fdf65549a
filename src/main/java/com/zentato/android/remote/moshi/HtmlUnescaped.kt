/*
 * Qualifier that selects EscapedHtmlJsonAdapter for String values; runtime retention lets Moshi
 * see it.
 */
package com.zentato.android.remote.moshi

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class HtmlUnescaped
