/*
 * Static setters that write eight collaborators into public fields of AppStartFragment: the
 * Android AccountManager, analytics, the billing client, offline data, preferences, an
 * AnalyticsTracker, the API service and a view model factory. Each is a bare assignment, so null
 * is stored unchecked and the last call for a field wins. The methods have no order among
 * themselves. The fields must stay public because AppStartFragment is in another package.
 */
package app.ui2;

import android.accounts.AccountManager;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import app.subscription.LifecycleAwareBillingClient;
import app.ui.AppPreferences;
import com.zentato.android.AppStartFragment;
import com.zentato.android.remote.Analytics;
import com.zentato.android.remote.ZentaToApi;
import data.offline.OfflineDataRepository;

public abstract class AppStartFragmentInjector {
    public static void injectAccountManager(AppStartFragment instance, AccountManager accountManager) {
        instance.accountManager = accountManager;
    }

    public static void injectRemoteClient(AppStartFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectAnalytics(AppStartFragment instance, LifecycleAwareBillingClient lifecycleAwareBillingClient) {
        instance.lifecycleAwareBillingClient = lifecycleAwareBillingClient;
    }

    public static void injectAuthRepository(AppStartFragment instance, OfflineDataRepository offlineDataService) {
        instance.offlineDataService = offlineDataService;
    }

    public static void injectSessionStore(AppStartFragment instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectDrugRepository(AppStartFragment instance, AnalyticsTracker segmentAnalytics) {
        instance.segmentAnalytics = segmentAnalytics;
    }

    public static void injectSearchService(AppStartFragment instance, ZentaToApi service) {
        instance.service = service;
    }

    public static void injectViewModelFactory(AppStartFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
