/*
 * Static setters for the leaf selection fragment: injectViewModel stores the tracker in
 * segmentAnalytics, and injectViewModelFactory stores the factory. Each is a plain assignment that
 * replaces any earlier value.
 */
package app.inference;

import analytics.AnalyticsTracker;

import com.zentato.android.dermexpert.SelectLesionLeafFragment;

/** Assigns injected dependencies to the fragment's fields. */
public abstract class SelectLesionLeafFragmentInjector {

  public static void injectViewModel(
      SelectLesionLeafFragment thisObject,
      AnalyticsTracker segmentAnalytics) {
    thisObject.segmentAnalytics = segmentAnalytics;
  }

  public static void injectViewModelFactory(
      SelectLesionLeafFragment thisObject, androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    thisObject.viewModelFactory = viewModelFactory;
  }

}
