/*
 * Static setters that copy services into the public fields of DiagnosisDetailsFragment. Go by
 * parameter type rather than method name: injectBaseService sets analytics, injectProvider sets
 * segmentAnalytics, injectApiService sets remoteApi and injectViewModelFactory sets
 * viewModelFactory.
 */
package app.handout;

import androidx.lifecycle.ViewModelProvider;

import com.zentato.android.diagnosis.DiagnosisDetailsFragment;
import com.zentato.android.remote.Analytics;
import com.zentato.android.remote.ZentaToApi;

import analytics.AnalyticsTracker;

public abstract class DiagnosisDetailsFragment_MembersInjector {
    public static void injectBaseService(DiagnosisDetailsFragment receiver, Analytics analytics) {
        receiver.analytics = analytics;
    }

    public static void injectProvider(DiagnosisDetailsFragment receiver, AnalyticsTracker segmentAnalytics) {
        receiver.segmentAnalytics = segmentAnalytics;
    }

    public static void injectApiService(DiagnosisDetailsFragment receiver, ZentaToApi remoteApi) {
        receiver.remoteApi = remoteApi;
    }

    public static void injectViewModelFactory(DiagnosisDetailsFragment diagnosisDetailsFragment, ViewModelProvider.Factory viewModelFactory) {
        diagnosisDetailsFragment.viewModelFactory = viewModelFactory;
    }
}
