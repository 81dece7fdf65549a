/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its parent component creates it.
 */
package app.di;

import com.zentato.android.dermexpert.SelectLesionLeafFragment;
import dagger.android.AndroidInjector;

public interface SelectLesionLeafFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<SelectLesionLeafFragment> {
  }
}
