/*
 * Static setters that write an analytics tracker and a view model factory straight into an
 * AdditionalFindingsSearchFragment's fields. Each call only overwrites that field and makes no
 * null check.
 */
package app.inference;

import analytics.AnalyticsTracker;

import com.zentato.android.dermexpert.AdditionalFindingsSearchFragment;

public abstract class AdditionalFindingsSearchFragmentInjector {
  public static void injectSegmentAnalytics(AdditionalFindingsSearchFragment fragment,
      AnalyticsTracker segmentAnalytics) {
    fragment.segmentAnalytics = segmentAnalytics;
  }

  public static void injectViewModelFactory(AdditionalFindingsSearchFragment fragment,
      androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
