/*
 * One static setter that stores an AnalyticsTracker in the fragment's segmentAnalytics field,
 * replacing any earlier value.
 */
package app.inference;

import analytics.AnalyticsTracker;

import com.zentato.android.dermexpert.ViewLesionExamplesFragment;

/** Assigns injected dependencies to the fragment's fields. */
public abstract class ViewLesionExamplesFragmentInjector {

  public static void injectViewModel(
      ViewLesionExamplesFragment thisObject, AnalyticsTracker segmentAnalytics) {
    thisObject.segmentAnalytics = segmentAnalytics;
  }

}
