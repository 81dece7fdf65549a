/*
 * Models one article as read from the JSON API and adds helpers for showing and sharing it.
 * displayDate turns the stored date string into "today", "yesterday" or a long date in the user's
 * locale. The companion lazily builds one shared adapter for a list of articles. It also starts
 * the system share chooser and registers a ShareReceiver that hears which target was picked. The
 * companion field keeps the latest receiver so that the next share can unregister it first.
 */
package com.zentato.android.remote.articles

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.zentato.android.R
import com.zentato.android.articles.ShareReceiver
import app.ui.DateParser
import app.ui.LocaleHelper
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar

@JsonClass(generateAdapter = true)
data class Article(
    @Json(name = "_embedded") val embedded: Embedded?,
    @Json(name = "custom_fields") val custom_fields: CustomFields,
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: Title,
    @Json(name = "excerpt") val excerpt: Excerpt,
    @Json(name = "date") val date: String,
    var hasImage: Boolean = false
) {

    fun displayDate(context: Context): String {
        try {
            val locale = LocaleHelper.getLocale(context)
            val formatterIn = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale)
            // Text after the seconds is ignored by parse, but text that does not fit the pattern
            // throws ParseException, which is caught below and returns an empty string.
            val articleDate = formatterIn.parse(date)
            if (articleDate != null) {
                var displayDate = ""
                val formatterOut = SimpleDateFormat("MMMM dd,  yyyy", locale)
                val formatterTmp = DateParser.formatDate("MMMM dd,  yyyy", locale, Calendar.getInstance().time)
                val formatterComp = DateParser.formatDate("MMMM dd,  yyyy", locale, articleDate)
                // Counts the days from now to the article, with both dates passed through
                // DateParser.formatDate using the same pattern. toDays truncates toward zero, so
                // an article from the previous day gives -1. An article dated after now gives a
                // positive count and falls through to the long date.
                val daysBetweenDate = Duration.between(formatterTmp?.toInstant(), formatterComp?.toInstant()).toDays()

                when (daysBetweenDate) {
                    0L -> {
                        displayDate = context.getString(R.string.today)
                    }

                    -1L -> {
                        displayDate = context.getString(R.string.yesterday)
                    }

                    else -> {
                        displayDate = formatterOut.format(articleDate)
                    }
                }

                return displayDate
            }
            return ""
        } catch (e: ParseException) {
            return ""
        }
    }

    companion object {
        private var shareReceiver: ShareReceiver? = null

        /**
         * Built on first use and then shared; this Moshi instance registers only
         * KotlinJsonAdapterFactory.
         */
        val adapter: JsonAdapter<List<Article>> by lazy {
            Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
                .adapter(Types.newParameterizedType(List::class.java, Article::class.java))
        }

        fun shareArticle(context: Context, name: String, id: Int) {
            var link: String = "https://www.clinicref.example/articles/${id}"
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, link)
                putExtra(Intent.EXTRA_SUBJECT, context.resources.getString(R.string.article_email_subject))
                type = "text/plain"
            }

            val intent: Intent = Intent("com.zentato.android.articles.SHARE_ACTION").apply {
                putExtra("VDx", "Article Share")
                putExtra("ArticleName", name)
                putExtra("ArticleID", id)
            }

            // Uses request code 0 on every call, so Android matches the same PendingIntent
            // identity each time; the chooser fires it through the IntentSender below once a
            // target is chosen.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_ALLOW_UNSAFE_IMPLICIT_INTENT
            )

            // The receiver unregisters itself once a share target is picked; one left over from a
            // dismissed chooser is dropped here so only the new one listens.
            shareReceiver?.let { runCatching { context.applicationContext.unregisterReceiver(it) } }
            // The runCatching above absorbs the error unregisterReceiver throws when the old
            // receiver has already removed itself.
            shareReceiver = ShareReceiver()
            context.applicationContext.registerReceiver(
                shareReceiver,
                IntentFilter("com.zentato.android.articles.SHARE_ACTION"),
                Context.RECEIVER_EXPORTED
            )

            // This intent does not set FLAG_ACTIVITY_NEW_TASK, and Android requires that flag to
            // launch from a non-Activity context, so callers pass an Activity.
            val shareIntent = Intent.createChooser(sendIntent, "ClinicRef Share", pendingIntent.intentSender)
            context.startActivity(shareIntent)
        }
    }
}
