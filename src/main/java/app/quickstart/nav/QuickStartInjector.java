/*
 * Writes dependencies straight into fields of a QuickStartDifferentialFragment, one method per
 * dependency, each overwriting whatever that field held before.
 */
package app.quickstart.nav;

import androidx.lifecycle.ViewModelProvider;

import com.zentato.android.quickstart.QuickStartDifferentialFragment;
import com.zentato.android.remote.Analytics;
import com.zentato.android.remote.ZentaToApi;

import analytics.AnalyticsTracker;

import app.inference.CameraAvailability;

public abstract class QuickStartInjector {

    public static void injectCameraAvailability(QuickStartDifferentialFragment fragment, CameraAvailability cameraAvailability) {
        fragment.cameraAvailability = cameraAvailability;
    }

    public static void injectSegmentAnalytics(QuickStartDifferentialFragment fragment, AnalyticsTracker segmentAnalytics) {
        fragment.segmentAnalytics = segmentAnalytics;
    }

    public static void injectApiClient(QuickStartDifferentialFragment fragment, ZentaToApi api) {
        fragment.api = api;
    }

    public static void injectViewModelFactory(QuickStartDifferentialFragment fragment, ViewModelProvider.Factory ViewModelFactory) {
        fragment.mViewModelFactory = ViewModelFactory;
    }

    /**
     * The Analytics instance goes into mAnalytics, separate from the AnalyticsTracker that
     * injectSegmentAnalytics puts in segmentAnalytics.
     */
    public static void injectAnalytics(QuickStartDifferentialFragment fragment, Analytics remoteService) {
        fragment.mAnalytics = remoteService;
    }
}
