/*
 * Assigns two fields of an IconImageFragment after construction: setViewModelFactory stores the
 * factory in viewModelFactory, and setRequestArgs stores an AnalyticsTracker in analytics, with no
 * null checks.
 */
package app.elrono;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

/**
 * Setters that establish the state of an IconImageFragment
 * post-construction.
 */
public abstract class ViewModelStateSetters {

    public static void setViewModelFactory(IconImageFragment instance, ViewModelProvider.Factory arg) {
        instance.viewModelFactory = arg;
    }

    public static void setRequestArgs(IconImageFragment instance, AnalyticsTracker arg) {
        instance.analytics = arg;
    }
}
