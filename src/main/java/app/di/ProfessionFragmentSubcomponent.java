/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import app.databinding.ProfessionFragment;
import dagger.android.AndroidInjector;

public interface ProfessionFragmentSubcomponent extends AndroidInjector<ProfessionFragment> {
  interface Factory extends AndroidInjector.Factory<ProfessionFragment> {
  }
}
