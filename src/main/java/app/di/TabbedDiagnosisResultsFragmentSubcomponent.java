/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its parent component creates it.
 */
package app.di;

import com.zentato.android.differential.TabbedDiagnosisResultsFragment;
import dagger.android.AndroidInjector;

public interface TabbedDiagnosisResultsFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<TabbedDiagnosisResultsFragment> {
  }
}
