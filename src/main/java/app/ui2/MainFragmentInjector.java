/*
 * Static setters that write collaborators into a MainFragment's fields, one field per method, so
 * outside code can fill the fragment after it is created. Each method only assigns and checks
 * nothing, so a null argument is stored as null. Calling a method twice keeps the last value, and
 * the calls may run in any order. Because MainFragment is in another package, every field written
 * here has to stay public.
 */
package app.ui2;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import app.inference.CameraAvailability;
import app.ui.AppPreferences;
import app.ui.TaskDispatcher;
import com.zentato.android.MainFragment;
import com.zentato.android.remote.Analytics;
import com.zentato.android.remote.ZentaToApi;
import data.offline.OfflineDataRepository;

public abstract class MainFragmentInjector {
    public static void injectRemoteClient(MainFragment instance, Analytics remoteClient) {
        instance.remoteClient = remoteClient;
    }

    public static void injectCameraAvailability(MainFragment instance, CameraAvailability cameraAvailability) {
        instance.cameraAvailability = cameraAvailability;
    }

    public static void injectTaskDispatcher(MainFragment instance, TaskDispatcher taskDispatcher) {
        instance.taskDispatcher = taskDispatcher;
    }

    public static void injectOfflineDataRepository(MainFragment instance, OfflineDataRepository offlineDataRepository) {
        instance.offlineDataRepository = offlineDataRepository;
    }

    public static void injectApi(MainFragment instance, ZentaToApi api) {
        instance.mService = api;
    }

    public static void injectPreferenceService(MainFragment instance, AppPreferences preferenceService) {
        instance.preferenceService = preferenceService;
    }

    public static void injectSegmentAnalytics(MainFragment instance, AnalyticsTracker segmentAnalytics) {
        instance.segmentAnalytics = segmentAnalytics;
    }

    public static void injectViewModelFactory(MainFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
