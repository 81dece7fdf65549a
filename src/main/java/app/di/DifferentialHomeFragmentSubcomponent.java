/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its parent component creates it.
 */
package app.di;

import com.zentato.android.differential.DifferentialHomeFragment;
import dagger.android.AndroidInjector;

public interface DifferentialHomeFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<DifferentialHomeFragment> {
  }
}
