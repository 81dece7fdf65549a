/*
 * Static setters that place dependencies into package-visible fields of a DiagnosisFragment, one
 * field per method; they are independent and can run in any order.
 */
package app.diagnosis2;

import androidx.lifecycle.ViewModelProvider;

import app.ui.EventRecorder;
import com.zentato.android.remote.Analytics;
import com.zentato.android.remote.ZentaToApi;
import analytics.AnalyticsTracker;

public abstract class ActivityInjector {
    public static void setRemoteClient(DiagnosisFragment instance, Analytics remoteClient) {
        instance.remoteClient = remoteClient;
    }

    public static void setImageEventReporter(DiagnosisFragment instance, EventRecorder imageEventReporter) {
        instance.imageEventReporter = imageEventReporter;
    }

    public static void setSegmentAnalytics(DiagnosisFragment instance, AnalyticsTracker segmentAnalytics) {
        instance.segmentAnalytics = segmentAnalytics;
    }

    public static void setService(DiagnosisFragment instance, ZentaToApi service) {
        instance.service = service;
    }

    public static void setViewModelFactory(DiagnosisFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
