/*
 * Writes three dependencies into a SuggestedElronoFragment's fields: the view-model factory, an
 * AnalyticsTracker into segmentAnalytics, and an Analytics service into remoteAnalytics. Each static method sets one field and overwrites any earlier value, so their
 * order does not matter.
 */
package app.inference;

import analytics.AnalyticsTracker;
import com.zentato.android.dermexpert.SuggestedElronoFragment;
import com.zentato.android.remote.Analytics;

public abstract class SuggestedElronoFragmentInjector {
  public static void injectViewModelFactory(SuggestedElronoFragment instance,
      androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSegmentAnalytics(SuggestedElronoFragment instance,
      AnalyticsTracker segmentAnalytics) {
    instance.segmentAnalytics = segmentAnalytics;
  }

  public static void injectRemoteAnalytics(SuggestedElronoFragment instance, Analytics remoteAnalytics) {
    instance.remoteAnalytics = remoteAnalytics;
  }
}
