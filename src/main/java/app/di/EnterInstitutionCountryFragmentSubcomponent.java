/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import com.zentato.android.onboard.EnterInstitutionCountryFragment;
import dagger.android.AndroidInjector;

public interface EnterInstitutionCountryFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<EnterInstitutionCountryFragment> {
  }
}
