/*
 * Static setters that copy services into the public fields of DiagnosisDetailsFragment, each
 * named after the field it sets.
 */
package app.handout;

import androidx.lifecycle.ViewModelProvider;

import com.zentato.android.diagnosis.DiagnosisDetailsFragment;
import com.zentato.android.remote.Analytics;
import com.zentato.android.remote.ZentaToApi;

import analytics.AnalyticsTracker;

public abstract class DiagnosisDetailsFragment_MembersInjector {
    public static void injectAnalytics(DiagnosisDetailsFragment receiver, Analytics analytics) {
        receiver.analytics = analytics;
    }

    public static void injectSegmentAnalytics(DiagnosisDetailsFragment receiver, AnalyticsTracker segmentAnalytics) {
        receiver.segmentAnalytics = segmentAnalytics;
    }

    public static void injectRemoteApi(DiagnosisDetailsFragment receiver, ZentaToApi remoteApi) {
        receiver.remoteApi = remoteApi;
    }

    public static void injectViewModelFactory(DiagnosisDetailsFragment diagnosisDetailsFragment, ViewModelProvider.Factory viewModelFactory) {
        diagnosisDetailsFragment.viewModelFactory = viewModelFactory;
    }
}
