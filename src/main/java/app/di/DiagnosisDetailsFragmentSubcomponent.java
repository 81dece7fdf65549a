/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import com.zentato.android.diagnosis.DiagnosisDetailsFragment;
import dagger.android.AndroidInjector;

public interface DiagnosisDetailsFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<DiagnosisDetailsFragment> {
  }
}
