/*
 * Records an analytics event when the user picks a share target for an article. onReceive injects
 * the tracker and reacts only to the share action. It unregisters itself so it handles a single
 * share, then reads the title, id and chosen component from the intent. trackShare turns these
 * into event properties.
 */
package com.zentato.android.articles

import analytics.AnalyticsTracker
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import javax.inject.Inject
import dagger.android.AndroidInjection

/**
 * Receives broadcast when user selects an app to share an Article with.
 *
 * We receive the broadcast to track that we have shared an article.
 */
class ShareReceiver : BroadcastReceiver() {

    @Inject
    lateinit var segmentAnalytics: AnalyticsTracker

    override fun onReceive(context: Context?, intent: Intent?) {
        AndroidInjection.inject(this, context)
        when (intent?.action) {
            "com.zentato.android.articles.SHARE_ACTION" -> {
                context?.unregisterReceiver(this)
                // The intent must carry extras with ArticleName, or the non-null assertion throws.
                // A missing ArticleID reads as 0 from Bundle.getInt.
                val articleTitle = intent?.extras?.getString("ArticleName")!!
                val articleId = intent?.extras?.getInt("ArticleID")!!
                val component = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent?.getParcelableExtra(
                        Intent.EXTRA_CHOSEN_COMPONENT,
                        ComponentName::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    intent?.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
                }
                trackShare(component, articleTitle, articleId)
            }
        }
    }

    private fun trackShare(
        component: ComponentName?,
        articleTitle: String,
        articleId: Int
    ) {
        val map = HashMap<String, Any>()
        map["article_id"] = articleId
        map["article_name"] = articleTitle
        // When no chosen component arrives, the event is sent without share_activity.
        component?.let {
            map["share_activity"] = component.packageName
        }
        segmentAnalytics.track("Trending Article Shared", map)
    }
}
