/*
 * Static setters for a CmeHomeFragment. injectApiClient stores an Analytics object in analytics,
 * injectViewModelFactory stores a ViewModelProvider.Factory, and injectNavigator stores an AnalyticsTracker in
 * eventTracker. Each call replaces the field's earlier value.
 */
package app.cme;

import analytics.AnalyticsTracker;

import androidx.lifecycle.ViewModelProvider;

import com.zentato.android.cme.CmeHomeFragment;
import com.zentato.android.remote.Analytics;

public abstract class CmeHomeFragmentBinder {

   public static void injectApiClient(final CmeHomeFragment fragment, final Analytics analytics) {
        fragment.mAnalytics = analytics;
    }

    public static void injectViewModelFactory(final CmeHomeFragment fragment, final ViewModelProvider.Factory viewModelProviderFactory) {
        fragment.mViewModelFactory = viewModelProviderFactory;
    }

    public static void injectNavigator(final CmeHomeFragment fragment, final AnalyticsTracker eventTracker) {
        fragment.eventTracker = eventTracker;
    }
}
