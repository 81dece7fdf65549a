/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import com.zentato.android.diagnosis.MedCitationFragment;
import dagger.android.AndroidInjector;

public interface MedCitationFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<MedCitationFragment> {
  }
}
