/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import com.zentato.android.onboard.EnterFirstLastNameFragment;
import dagger.android.AndroidInjector;

public interface EnterFirstLastNameFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<EnterFirstLastNameFragment> {
  }
}
