/*
 * Sets SelectDiagnosisFragment's injected fields by direct assignment, one static method per field.
 */
package com.zentato.android.search;

import androidx.lifecycle.ViewModelProvider;
import analytics.AnalyticsTracker;

public abstract class SelectDiagnosisFragmentMembersInjector {
  public static void injectAnalytics(SelectDiagnosisFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(SelectDiagnosisFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
