/*
 * Sets SearchChiefComplaintFragment's injected fields by direct assignment, one static method per field.
 */
package com.zentato.android.differential;

import androidx.lifecycle.ViewModelProvider;
import analytics.AnalyticsTracker;

/**
 * Each setter assigns one field directly, so the target fields cannot be private.
 */
public abstract class SearchChiefComplaintFragmentMembersInjector {
  public static void setViewModelFactory(SearchChiefComplaintFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setAnalyticsTracker(SearchChiefComplaintFragment instance, AnalyticsTracker segmentAnalytics) {
    instance.segmentAnalytics = segmentAnalytics;
  }

  /**
   * Both factory setters take a ViewModelProvider.Factory. This one writes mViewModelFactory,
   * while setViewModelFactory writes viewModelFactory, so swapping the calls fills the wrong
   * field.
   */
  public static void setSharedViewModelFactory(SearchChiefComplaintFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.mViewModelFactory = viewModelFactory;
  }
}
