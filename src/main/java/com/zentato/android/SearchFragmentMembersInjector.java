/*
 * Sets SearchFragment's injected fields by direct assignment, one static method per field.
 */
package com.zentato.android;

import androidx.lifecycle.ViewModelProvider;
import analytics.AnalyticsTracker;
import com.zentato.android.remote.ZentaToApi;

/**
 * Each method writes one SearchFragment field directly, so these fields cannot be private.
 */
public abstract class SearchFragmentMembersInjector {
  public static void injectFactory(SearchFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAnalytics(SearchFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  /**
   * The field named accountViewModel receives a ZentaToApi instance.
   */
  public static void injectAccountViewModel(SearchFragment instance, ZentaToApi accountViewModel) {
    instance.accountViewModel = accountViewModel;
  }
}
