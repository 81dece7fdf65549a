/*
 * Sets ReferralFragment's injected fields by direct assignment, one static method per field.
 */
package com.zentato.android;

import androidx.lifecycle.ViewModelProvider;
import analytics.AnalyticsTracker;

public abstract class ReferralFragmentMembersInjector {
  public static void setViewModelFactory(ReferralFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setAnalyticsTracker(ReferralFragment instance, AnalyticsTracker segmentAnalytics) {
    instance.segmentAnalytics = segmentAnalytics;
  }
}
