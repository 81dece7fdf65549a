/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import app.databinding.SpecialtyFragment;
import dagger.android.AndroidInjector;

public interface SpecialtyFragmentSubcomponent extends AndroidInjector<SpecialtyFragment> {
  interface Factory extends AndroidInjector.Factory<SpecialtyFragment> {
  }
}
