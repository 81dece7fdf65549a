/*
 * Sets ImageAnalysisFragment's injected fields by direct assignment, one static method per field.
 */
package app.inference;

import androidx.lifecycle.ViewModelProvider;
import analytics.AnalyticsTracker;
import com.bumptech.glide.RequestManager;
import com.zentato.android.dermexpert.ImageAnalysisFragment;
import com.zentato.android.remote.Analytics;
import java.util.concurrent.Executor;

/**
 * Abstract and holding only static methods, it is never instantiated. Because the fragment lives
 * in another package, each target field must be public for these assignments to compile.
 */
public abstract class ImageAnalysisFragmentMembersInjector {
  /**
   * Each method overwrites one field with no check, so passing null sets the field to null.
   */
  public static void injectViewModelFactory(ImageAnalysisFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(ImageAnalysisFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectRequestManager(ImageAnalysisFragment instance, RequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  public static void injectExecutor(ImageAnalysisFragment instance, Executor executor) {
    instance.executor = executor;
  }

  /**
   * Stores the AnalyticsTracker in segmentAnalytics, a separate field from the Analytics set by
   * injectAnalytics.
   */
  public static void injectSegmentAnalytics(ImageAnalysisFragment instance, AnalyticsTracker segmentAnalytics) {
    instance.segmentAnalytics = segmentAnalytics;
  }
}
