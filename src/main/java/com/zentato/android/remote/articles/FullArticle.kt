/*
 * Models one article as returned by the remote API and builds the Moshi adapter that parses it. It
 * also turns the article's date string into a localized long-form date for display.
 */
package com.zentato.android.remote.articles

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.ui.LocaleHelper
import java.text.ParseException
import java.text.SimpleDateFormat

@JsonClass(generateAdapter = true)
data class FullArticle(
        @Json(name = "date")
        val date: String = "",
        @Json(name = "_links")
        val links: WpLinks,
        @Json(name = "title")
        val title: Title,
        @Json(name = "featured_media")
        val featuredMedia: Int = 0,
        @Json(name = "modified")
        val modified: String = "",
        @Json(name = "id")
        val id: Int = 0,
        @Json(name = "author")
        val author: Int = 0,
        @Json(name = "custom_fields")
        val customFields: FullArticleCustomFields) {
    companion object {
        /**
         * Built once on first use. FalseAsEmptyListAdapter is added first so qualified image
         * carousel fields reach it, and the reflection-based Kotlin factory sits last as the
         * fallback for every other type.
         */
        val adapter: JsonAdapter<FullArticle> by lazy {
            Moshi.Builder()
                    .add(FalseAsEmptyListAdapter())
                    .addLast(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(FullArticle::class.java)
        }
    }

    fun formatDate(context: Context): String {
        try {
            val locale = LocaleHelper.getLocale(context)
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale)
            val date = simpleDateFormat.parse(date)
            // Returns an empty string when parsing yields null or throws, so callers never see an
            // exception.
            return date?.let { SimpleDateFormat("MMMM dd,  yyyy", locale).format(date) } ?: ""
        } catch (ex: ParseException) {
            return ""
        }
    }
}
