/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Builder/Factory creates it.
 */
package app.di;

import com.zentato.android.AppStartFragment;
import dagger.android.AndroidInjector;

public interface AppStartFragmentSubcomponent extends AndroidInjector {
  interface Builder extends AndroidInjector.Factory {
  }
  interface Factory extends AndroidInjector.Factory<AppStartFragment> {
  }
}
