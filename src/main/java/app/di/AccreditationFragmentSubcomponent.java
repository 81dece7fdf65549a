/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Builder/Factory creates it.
 */
package app.di;

import com.zentato.android.cme.AccreditationFragment;
import dagger.android.AndroidInjector;

public interface AccreditationFragmentSubcomponent extends AndroidInjector<AccreditationFragment> {
  interface Builder extends AndroidInjector.Factory {
  }
  interface Factory extends AndroidInjector.Factory<AccreditationFragment> {
  }
}
