/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import com.zentato.android.search.SelectDiagnosisFragment;
import dagger.android.AndroidInjector;

public interface SelectDiagnosisFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<SelectDiagnosisFragment> {
  }
}
