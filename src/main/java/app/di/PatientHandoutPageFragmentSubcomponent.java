/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import app.handout.PatientHandoutPageFragment;
import dagger.android.AndroidInjector;

public interface PatientHandoutPageFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<PatientHandoutPageFragment> {
  }
}
