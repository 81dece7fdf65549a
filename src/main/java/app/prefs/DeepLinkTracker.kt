/*
 * Reports deep-link openings to analytics: the incoming Intent's URI becomes a JSON property
 * object holding the optional referrer, each non-blank query parameter and the full URL, sent as
 * one "Deep Link Opened" event.
 */
package app.prefs

import android.content.Intent
import com.segment.analytics.kotlin.core.Analytics
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class DeepLinkTracker(private val analytics: Analytics) {

    /**
     * Tracks the given deep link with Segment.
     *
     * @param referrer Referrer added to the tracked properties when not null
     * @param intent The [Intent] that defines the deep link
     */
    fun trackDeepLink(referrer: String?, intent: Intent?) {
        // No event is sent without a URI.
        if (intent == null || intent.data == null) {
            return
        }
        val trackProperties = buildJsonObject {
            if (referrer != null) {
                put("referrer", referrer)
            }
            val uri = intent.data
            if (uri != null) {
                // Opaque URIs such as mailto: have no query parameters to read, so only the url
                // property is recorded for them.
                if (uri.isHierarchical) {
                    for (key in uri.queryParameterNames) {
                        uri.getQueryParameter(key)?.let {
                            if (it.trim().isNotEmpty()) {
                                put(key, it)
                            }
                        }
                    }
                }
                put("url", uri.toString())
            }
        }
        analytics.track("Deep Link Opened", trackProperties)
    }
}
