/*
 * Implements Analytics by sending events to FirebaseAnalytics and keys, messages and exceptions to
 * FirebaseCrashlytics. The Crashlytics instance comes from the supplier on first use rather than
 * at construction, and is reused afterwards.
 */
package com.zentato.android.remote

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseAnalyticsTracker(
    private val firebaseAnalytics: FirebaseAnalytics,
    crashlyticsSupplier: () -> FirebaseCrashlytics
) : Analytics {

    private val crashlytics: FirebaseCrashlytics by lazy { crashlyticsSupplier.invoke() }
    override fun setCustomKey(key: String, value: Int) {
        crashlytics.setCustomKey(key, value)
    }

    override fun log(message: String?) {
        crashlytics.log(message.orEmpty())
    }

    override fun logEvent(event: Analytics.AnalyticsEvent) {
        firebaseAnalytics.logEvent(event.name, bundleOf(*event.parameters.toList().toTypedArray()))
    }

    /**
     * Context strings are passed to crashlytics.log in list order before the exception is recorded.
     */
    override fun recordExceptionWithContext(e: Throwable, additionalContext: List<String>) {
        crashlytics.let { crashlytics ->
            additionalContext.forEach(crashlytics::log)
            crashlytics.recordException(e)
        }
    }

}
