/*
 * Static setters that put five dependencies on CameraFragment's fields: an Analytics client, an
 * Executor, a PermissionHost, an AnalyticsTracker and an ApiService. Each method's parameter type
 * shows which field it fills, whatever the method's name. Every setter is a plain assignment that
 * replaces any earlier value.
 */
package app.inference;

import analytics.AnalyticsTracker;

import com.zentato.android.dermexpert.CameraFragment;
import com.zentato.android.remote.Analytics;
import com.zentato.android.remote.ZentaToApi;

import java.util.concurrent.Executor;

import app.permissions.PermissionHost;

/** Assigns injected dependencies to the fragment's fields. */
public abstract class CameraFragmentInjector {

  public static void injectRemoteClient(
      CameraFragment thisObject, Analytics analytics) {
    thisObject.analytics = analytics;
  }

  public static void injectExecutor(
      CameraFragment thisObject, Executor asyncExecutor) {
    thisObject.asyncExecutor = asyncExecutor;
  }

  public static void injectMlClassifier(
      CameraFragment thisObject, PermissionHost permissionsService) {
    thisObject.permissionsService = permissionsService;
  }

  public static void injectViewModel(
      CameraFragment thisObject, AnalyticsTracker segmentAnalytics) {
    thisObject.segmentAnalytics = segmentAnalytics;
  }

  public static void injectRemoteManager(
      CameraFragment thisObject, ZentaToApi service) {
    thisObject.service = service;
  }

}
