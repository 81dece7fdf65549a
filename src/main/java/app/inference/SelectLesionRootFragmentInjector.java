/*
 * Static setters for the root selection fragment: injectViewModel stores the tracker in
 * segmentAnalytics, and injectViewModelFactory stores the factory. Each is a plain assignment that
 * replaces any earlier value.
 */
package app.inference;

import analytics.AnalyticsTracker;

import com.zentato.android.dermexpert.SelectLesionRootFragment;

/** Assigns injected dependencies to the fragment's fields. */
public abstract class SelectLesionRootFragmentInjector {

  public static void injectViewModel(
      SelectLesionRootFragment thisObject, AnalyticsTracker segmentAnalytics) {
    thisObject.segmentAnalytics = segmentAnalytics;
  }

  public static void injectViewModelFactory(
      SelectLesionRootFragment thisObject, androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    thisObject.viewModelFactory = viewModelFactory;
  }

}
