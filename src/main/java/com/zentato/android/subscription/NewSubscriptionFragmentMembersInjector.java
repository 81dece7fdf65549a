/*
 * Sets NewSubscriptionFragment's injected fields by direct assignment, one static method per field.
 */
package com.zentato.android.subscription;

import androidx.lifecycle.ViewModelProvider;
import analytics.AnalyticsTracker;
import app.subscription.LifecycleAwareBillingClient;
import app.ui.AppPreferences;
import com.zentato.android.remote.Analytics;
import com.zentato.android.remote.ZentaToApi;

/**
 * Each static setter writes one field straight into the fragment, so each target field must be
 * visible from this package, and nothing checks the value, so a null is stored as given.
 */
public abstract class NewSubscriptionFragmentMembersInjector {
  public static void setViewModelFactory(NewSubscriptionFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setBillingClient(NewSubscriptionFragment instance, LifecycleAwareBillingClient lifecycleAwareBillingClient) {
    instance.lifecycleAwareBillingClient = lifecycleAwareBillingClient;
  }

  /**
   * The ZentaToApi instance is stored in the field service, not a field named after the setter.
   */
  public static void setRemoteApi(NewSubscriptionFragment instance, ZentaToApi service) {
    instance.service = service;
  }

  /**
   * The remote Analytics and the AnalyticsTracker have distinct types, so they cannot be swapped:
   * this one fills analytics and setAnalyticsTracker fills segmentAnalytics.
   */
  public static void setAnalytics(NewSubscriptionFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void setAnalyticsTracker(NewSubscriptionFragment instance, AnalyticsTracker segmentAnalytics) {
    instance.segmentAnalytics = segmentAnalytics;
  }

  /**
   * Calling any setter again simply overwrites the earlier value.
   */
  public static void setPreferenceService(NewSubscriptionFragment instance, AppPreferences preferenceService) {
    instance.preferenceService = preferenceService;
  }
}
