/*
 * Two independent static setters store an AnalyticsTracker and a ViewModelProvider.Factory into
 * public fields of RecentlyViewedPageFragment. Neither checks its argument, and a repeated call
 * replaces the earlier value.
 */
package app.ui2;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import com.zentato.android.RecentlyViewedPageFragment;

public abstract class RecentlyViewedPageFragmentInjector {
    public static void injectAnalytics(RecentlyViewedPageFragment instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectViewModelFactory(RecentlyViewedPageFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.factory = viewModelFactory;
    }
}
