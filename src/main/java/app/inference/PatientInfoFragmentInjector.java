/*
 * Static setters that assign analytics, app preferences and an analytics tracker directly into a
 * PatientInfoFragment's fields. Each setter touches one field, keeps no state and stores a null as
 * given, so the order of calls does not matter.
 */
package app.inference;

import analytics.AnalyticsTracker;

import app.ui.AppPreferences;

import com.zentato.android.dermexpert.PatientInfoFragment;
import com.zentato.android.remote.Analytics;

public abstract class PatientInfoFragmentInjector {
  public static void injectAnalytics(PatientInfoFragment fragment, Analytics analytics) {
    fragment.analytics = analytics;
  }

  public static void injectPreferences(PatientInfoFragment fragment, AppPreferences preferences) {
    fragment.preferences = preferences;
  }

  public static void injectSegmentAnalytics(PatientInfoFragment fragment,
      AnalyticsTracker segmentAnalytics) {
    fragment.segmentAnalytics = segmentAnalytics;
  }
}
