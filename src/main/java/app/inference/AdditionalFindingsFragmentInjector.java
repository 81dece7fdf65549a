/*
 * Writes dependencies straight into an AdditionalFindingsFragment's fields: the view-model
 * factory, and an AnalyticsTracker into segmentAnalytics. Each call overwrites its field.
 */
package app.inference;

import analytics.AnalyticsTracker;
import com.zentato.android.dermexpert.AdditionalFindingsFragment;

public abstract class AdditionalFindingsFragmentInjector {
  public static void injectViewModelFactory(AdditionalFindingsFragment instance,
      androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRepository(AdditionalFindingsFragment instance,
      AnalyticsTracker repository) {
    instance.segmentAnalytics = repository;
  }
}
