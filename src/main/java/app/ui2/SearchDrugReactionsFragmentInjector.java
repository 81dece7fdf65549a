/*
 * Two independent static setters write a ViewModelProvider.Factory and an AnalyticsTracker into
 * public fields of SearchDrugReactionsFragment. They may run in any order, and a repeated call
 * replaces the earlier value.
 */
package app.ui2;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import com.zentato.android.SearchDrugReactionsFragment;

public abstract class SearchDrugReactionsFragmentInjector {
    public static void injectViewModelFactory(SearchDrugReactionsFragment instance, ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }

    public static void injectSegmentAnalytics(SearchDrugReactionsFragment instance, AnalyticsTracker segmentAnalytics) {
        instance.segmentAnalytics = segmentAnalytics;
    }
}
