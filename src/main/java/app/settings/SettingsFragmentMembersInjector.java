/*
 * Sets SettingsFragment's injected fields by direct assignment, one static method per field.
 */
package app.settings;

import analytics.AnalyticsTracker;
import app.di.ViewModelFactory;
import app.ui.AppPreferences;
import com.zentato.android.remote.ZentaToApi;
import com.zentato.android.settings.SettingsFragment;

/**
 * Abstract with only static methods, so it is never instantiated. Each method writes one
 * SettingsFragment field directly, with no null check, which requires the fields to be accessible
 * from this package.
 */
public abstract class SettingsFragmentMembersInjector {
  public static void injectPreferences(SettingsFragment instance, AppPreferences settingsStore) {
    instance.settingsStore = settingsStore;
  }

  /**
   * The ZentaToApi argument is stored in the fragment's accountSession field.
   */
  public static void injectApiClient(SettingsFragment instance, ZentaToApi accountSession) {
    instance.accountSession = accountSession;
  }

  public static void injectViewModelFactory(SettingsFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSegmentAnalytics(SettingsFragment instance, AnalyticsTracker segmentAnalytics) {
    // The AnalyticsTracker is stored in the segmentAnalytics field.
    instance.segmentAnalytics = segmentAnalytics;
  }
}
