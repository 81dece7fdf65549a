/*
 * Static setters that write each dependency into a public field of PatientHandoutPageFragment;
 * they must run before its onCreate, which builds view models from viewModelFactory. The names do
 * not match the fields: injectAccountProvider sets offlineDataRepository and
 * injectLanguageProvider sets analyticsTracker.
 */
package app.handout;

import androidx.lifecycle.ViewModelProvider;

import com.zentato.android.remote.ZentaToApi;

import java.util.concurrent.Executor;

import data.offline.OfflineDataRepository;

import analytics.AnalyticsTracker;

public abstract class PatientHandoutPageFragment_MembersInjector {
    public static void injectAccountProvider(PatientHandoutPageFragment instance, OfflineDataRepository provider) {
        instance.offlineDataRepository = provider;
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

    public static void injectLanguageProvider(PatientHandoutPageFragment instance, AnalyticsTracker provider) {
        instance.analyticsTracker = provider;
    }
}
