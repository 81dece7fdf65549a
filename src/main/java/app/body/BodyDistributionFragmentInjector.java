/*
 * Assigns the Analytics and AnalyticsTracker dependencies directly into a
 * BodyDistributionFragment's analytics and segmentAnalytics fields; each setter is independent and
 * may be called in any order.
 */
package app.body;

import com.zentato.android.dermexpert.body.BodyDistributionFragment;
import com.zentato.android.remote.Analytics;

import analytics.AnalyticsTracker;

public abstract class BodyDistributionFragmentInjector {
  public static void injectAnalytics(BodyDistributionFragment instance,
      Analytics remoteClient) {
    instance.analytics = remoteClient;
  }

  public static void injectSegmentAnalytics(BodyDistributionFragment instance,
      AnalyticsTracker dataStore) {
    instance.segmentAnalytics = dataStore;
  }
}
