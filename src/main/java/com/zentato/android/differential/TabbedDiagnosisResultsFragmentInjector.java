/*
 * Static setters that put the remote analytics service, the view model factory, the tracker and
 * the API into fields of TabbedDiagnosisResultsFragment. Each one only assigns, so they
 * must run before the fragment reads those fields.
 */
package com.zentato.android.differential;

import androidx.lifecycle.ViewModelProvider;

import com.zentato.android.remote.Analytics;
import com.zentato.android.remote.ZentaToApi;

import analytics.AnalyticsTracker;

public abstract class TabbedDiagnosisResultsFragmentInjector {
    public static void injectRemoteAnalytics(TabbedDiagnosisResultsFragment fragment, Analytics remoteAnalytics) {
        fragment.remoteAnalytics = remoteAnalytics;
    }

    public static void injectViewModelFactory(TabbedDiagnosisResultsFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory2 = factory;
    }

    public static void injectTracker(TabbedDiagnosisResultsFragment fragment, AnalyticsTracker tracker) {
        fragment.analytics = tracker;
    }

    public static void injectApi(TabbedDiagnosisResultsFragment fragment, ZentaToApi api) {
        fragment.api = api;
    }
}
