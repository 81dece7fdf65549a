/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import app.elrono.AutocompleteFragment;
import dagger.android.AndroidInjector;

public interface AutocompleteFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<AutocompleteFragment> {
  }
}
