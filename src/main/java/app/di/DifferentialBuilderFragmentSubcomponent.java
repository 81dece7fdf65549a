/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its parent component creates it.
 */
package app.di;

import com.zentato.android.differential.DifferentialBuilderFragment;
import dagger.android.AndroidInjector;

public interface DifferentialBuilderFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<DifferentialBuilderFragment> {
  }
}
