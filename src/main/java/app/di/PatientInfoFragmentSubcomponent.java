/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its parent component creates it.
 */
package app.di;

import com.zentato.android.dermexpert.PatientInfoFragment;
import dagger.android.AndroidInjector;

public interface PatientInfoFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<PatientInfoFragment> {
  }
}
