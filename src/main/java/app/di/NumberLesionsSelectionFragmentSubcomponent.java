/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its parent component creates it.
 */
package app.di;

import com.zentato.android.dermexpert.NumberLesionsSelectionFragment;
import dagger.android.AndroidInjector;

public interface NumberLesionsSelectionFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<NumberLesionsSelectionFragment> {
  }
}
