/*
 * Static setters that write collaborators straight onto a NewSubscriptionFragment's fields:
 * analytics, the billing client, preferences, the tracker, the remote API and a view-model
 * factory. Each call writes one field and nothing else. Nothing here checks for null or enforces
 * an order, so every field must be set before the fragment uses it.
 */
package app.subscription;

import analytics.AnalyticsTracker;
import app.ui.AppPreferences;

import com.zentato.android.remote.Analytics;
import com.zentato.android.remote.ZentaToApi;
import com.zentato.android.subscription.NewSubscriptionFragment;

public abstract class NewSubscriptionFragmentInjector {
  public static void injectAnalytics(NewSubscriptionFragment obj, Analytics analytics) {
    obj.analytics = analytics;
  }

  /**
   * This replaces any billing client already stored. The previous reference is simply overwritten.
   */
  public static void injectBillingClient(NewSubscriptionFragment obj,
      LifecycleAwareBillingClient billingClient) {
    obj.lifecycleAwareBillingClient = billingClient;
  }

  public static void injectPreferenceService(NewSubscriptionFragment obj,
      AppPreferences preferenceService) {
    obj.preferenceService = preferenceService;
  }

  public static void injectSegmentAnalytics(NewSubscriptionFragment obj,
      AnalyticsTracker segmentAnalytics) {
    obj.segmentAnalytics = segmentAnalytics;
  }

  public static void injectService(NewSubscriptionFragment obj, ZentaToApi service) {
    obj.service = service;
  }

  public static void injectViewModelFactory(NewSubscriptionFragment obj,
      androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    obj.viewModelFactory = viewModelFactory;
  }
}
