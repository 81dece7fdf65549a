/*
 * Sets CameraFragment's injected fields by direct assignment, one static method per field.
 */
package com.zentato.android.dermexpert;

import analytics.AnalyticsTracker;
import app.permissions.PermissionHost;
import com.zentato.android.remote.Analytics;
import com.zentato.android.remote.ZentaToApi;
import java.util.concurrent.Executor;

/**
 * Each setter writes one independent CameraFragment field, so their order does not matter, but all
 * must run before the fragment uses them.
 */
public abstract class CameraFragmentMembersInjector {
  public static void setPermissionsService(CameraFragment instance, PermissionHost permissionsService) {
    instance.permissionsService = permissionsService;
  }

  /**
   * The AnalyticsTracker goes to segmentAnalytics. The remote Analytics below goes to the separate
   * analytics field.
   */
  public static void setAnalyticsTracker(CameraFragment instance, AnalyticsTracker segmentAnalytics) {
    instance.segmentAnalytics = segmentAnalytics;
  }

  public static void setAnalytics(CameraFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void setRemoteApi(CameraFragment instance, ZentaToApi service) {
    instance.service = service;
  }

  /**
   * Stored as asyncExecutor.
   */
  public static void setExecutor(CameraFragment instance, Executor asyncExecutor) {
    instance.asyncExecutor = asyncExecutor;
  }
}
