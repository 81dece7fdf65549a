/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import app.handout.ZoomFragment;
import dagger.android.AndroidInjector;

public interface ZoomFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<ZoomFragment> {
  }
}
