/*
 * Static helpers that write each collaborator an ImageAnalysisFragment needs, such as its Executor
 * and view model factory, straight into the fragment's fields. They keep no state and do no
 * checks. Each call overwrites exactly one field, so the calls are independent of each other's
 * order, and a null argument is stored as given.
 */
package app.inference;

import analytics.AnalyticsTracker;

import com.zentato.android.dermexpert.ImageAnalysisFragment;
import com.zentato.android.remote.Analytics;

import j3.l_2;

import java.util.concurrent.Executor;

public abstract class ImageAnalysisFragmentInjector {
  public static void injectAnalytics(ImageAnalysisFragment fragment, Analytics analytics) {
    fragment.analytics = analytics;
  }

  public static void injectPreferences(ImageAnalysisFragment fragment, l_2 preferences) {
    fragment.preferences = preferences;
  }

  /**
   * The fragment runs its work on whatever Executor the caller passes in; this class chooses no
   * threading.
   */
  public static void injectExecutor(ImageAnalysisFragment fragment, Executor executor) {
    fragment.executor = executor;
  }

  public static void injectSegmentAnalytics(ImageAnalysisFragment fragment,
      AnalyticsTracker segmentAnalytics) {
    fragment.segmentAnalytics = segmentAnalytics;
  }

  public static void injectViewModelFactory(ImageAnalysisFragment fragment,
      androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
