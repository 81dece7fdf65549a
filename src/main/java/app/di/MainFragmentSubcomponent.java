/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its parent component creates it.
 */
package app.di;

import com.zentato.android.MainFragment;
import dagger.android.AndroidInjector;

public interface MainFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<MainFragment> {
  }
}
