/*
 * Implements Analytics by sending events to FirebaseAnalytics and keys, messages and exceptions to
 * FirebaseCrashlytics. The Crashlytics instance comes from the supplier on first use rather than
 * at construction, and is reused afterwards.
 */
package com.zentato.android.remote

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
        crashlytics.f(message.orEmpty())
    }

    override fun logEvent(event: Analytics.AnalyticsEvent) {
        firebaseAnalytics.a(event.name, ka.a_2.b(event.parameters))
    }

    /**
     * Context strings are passed to crashlytics.c in list order before the exception is recorded.
     */
    override fun recordExceptionWithContext(e: Throwable, additionalContext: List<String>) {
        crashlytics.let { crashlytics ->
            additionalContext.forEach(crashlytics::c)
            crashlytics.recordException(e)
        }
    }

}
