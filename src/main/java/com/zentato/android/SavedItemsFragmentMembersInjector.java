/*
 * Sets SavedItemsFragment's injected fields by direct assignment, one static method per field.
 */
package com.zentato.android;

import androidx.lifecycle.ViewModelProvider;
import analytics.AnalyticsTracker;

public abstract class SavedItemsFragmentMembersInjector {
  public static void setViewModelFactory(SavedItemsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setAnalyticsTracker(SavedItemsFragment instance, AnalyticsTracker segmentAnalytics) {
    instance.segmentAnalytics = segmentAnalytics;
  }
}
