/*
 * Writes dependencies straight into a BodyLocationFragment's fields: Analytics into analytics,
 * AnalyticsTracker into segmentAnalytics and a ViewModelProvider.Factory into viewModelFactory.
 * Each setter only assigns, so the calls are independent of one another.
 */
package app.body;

import androidx.lifecycle.ViewModelProvider;

import com.zentato.android.dermexpert.body.BodyLocationFragment;
import com.zentato.android.remote.Analytics;

import analytics.AnalyticsTracker;

public abstract class BodyLocationFragmentInjector {
  public static void setRemoteClient(BodyLocationFragment instance,
      Analytics remoteClient) {
    instance.analytics = remoteClient;
  }

  public static void setSegmentAnalytics(BodyLocationFragment instance,
      AnalyticsTracker segmentAnalytics) {
    instance.segmentAnalytics = segmentAnalytics;
  }

  public static void setViewModelFactory(BodyLocationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
