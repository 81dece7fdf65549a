/*
 * Assigns three dependencies into a NumberLesionsSelectionFragment's fields through static
 * setters: the view-model factory, an Analytics service into analytics, and an AnalyticsTracker
 * into segmentAnalytics. Each method writes one field and overwrites any earlier value, so they
 * may run in any order.
 */
package app.inference;

import analytics.AnalyticsTracker;
import com.zentato.android.dermexpert.NumberLesionsSelectionFragment;
import com.zentato.android.remote.Analytics;

public abstract class NumberLesionsSelectionFragmentInjector {
  public static void injectViewModelFactory(NumberLesionsSelectionFragment instance,
      androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(NumberLesionsSelectionFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSegmentAnalytics(NumberLesionsSelectionFragment instance,
      AnalyticsTracker segmentAnalytics) {
    instance.segmentAnalytics = segmentAnalytics;
  }
}
