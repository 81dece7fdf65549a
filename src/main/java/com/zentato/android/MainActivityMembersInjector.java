/*
 * Sets MainActivity's injected fields one at a time by direct assignment, one static method per
 * field. None of the methods reads another field, so they may run in any order. Each method stores
 * exactly the object it receives, with no null check.
 */
package com.zentato.android;

import android.accounts.AccountManager;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

import app.subscription.LifecycleAwareBillingClient;

import com.zentato.android.remote.Analytics;
import com.zentato.android.remote.ZentaToApi;
import com.zentato.android.user.domain.RefreshUserDataUseCase;

import data.offline.OfflineDataRepository;

import app.ui.AppPreferences;

public abstract class MainActivityMembersInjector {
  public static void injectSessionHolder(
      MainActivity instance, LifecycleAwareBillingClient sessionHolder) {
    instance.sessionHolder = sessionHolder;
  }

  public static void injectAccountManager(MainActivity instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectEventTracker(
      MainActivity instance, Analytics eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectAppPreferences(
      MainActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectRemoteService(
      MainActivity instance, ZentaToApi zentaToApi) {
    instance.zentaToApi = zentaToApi;
  }

  public static void injectOfflineDataRepository(MainActivity instance, OfflineDataRepository offlineDataRepository) {
    instance.offlineDataRepository = offlineDataRepository;
  }

  public static void injectRefreshUserDataUseCase(
      MainActivity instance, RefreshUserDataUseCase refreshUserDataUseCase) {
    instance.refreshUserData = refreshUserDataUseCase;
  }

  /**
   * analyticsTracker and analytics both take an AnalyticsTracker but are separate fields; each is
   * written only by its own method, so setting one leaves the other unchanged.
   */
  public static void injectAnalyticsTracker(MainActivity instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectAnalytics(MainActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(MainActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
