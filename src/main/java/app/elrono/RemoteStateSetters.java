/*
 * Assigns fields of a ElronoFindingsFragment after construction, with one static setter per field
 * and no checks, so a null argument is stored as given. Each setter's body shows which field it
 * writes; for example, setRemoteAnalytics fills remoteAnalytics.
 */
package app.elrono;

import com.zentato.android.remote.Analytics;
import com.zentato.android.remote.ZentaToApi;

import analytics.AnalyticsTracker;

/**
 * Setters that establish the remote-interaction state
 * of a ElronoFindingsFragment post-construction.
 */
public abstract class RemoteStateSetters {

    public static void setRemoteAnalytics(ElronoFindingsFragment instance, Analytics arg) {
        instance.remoteAnalytics = arg;
    }

    public static void setApi(ElronoFindingsFragment instance, ZentaToApi arg) {
        instance.api = arg;
    }

    public static void setAnalytics(ElronoFindingsFragment instance, AnalyticsTracker arg) {
        instance.analytics = arg;
    }
}
