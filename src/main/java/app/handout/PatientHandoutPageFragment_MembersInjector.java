/*
 * Static setters that write each dependency into a public field of PatientHandoutPageFragment;
 * they must run before its onCreate, which builds view models from viewModelFactory.
 */
package app.handout;

import androidx.lifecycle.ViewModelProvider;

import com.zentato.android.remote.ZentaToApi;

import java.util.concurrent.Executor;

import data.offline.OfflineDataRepository;

import analytics.AnalyticsTracker;

public abstract class PatientHandoutPageFragment_MembersInjector {
    public static void injectOfflineDataRepository(PatientHandoutPageFragment instance, OfflineDataRepository offlineDataRepository) {
        instance.offlineDataRepository = offlineDataRepository;
    }

    public static void injectExecutor(PatientHandoutPageFragment instance, Executor executor) {
        instance.executor = executor;
    }

    public static void injectApiService(PatientHandoutPageFragment instance, ZentaToApi apiService) {
        instance.apiService = apiService;
    }

    public static void injectViewModelFactory(PatientHandoutPageFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAnalyticsTracker(PatientHandoutPageFragment instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
