/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its parent component creates it.
 */
package app.di;

import com.zentato.android.quickstart.QuickStartDifferentialFragment;
import dagger.android.AndroidInjector;

public interface QuickStartFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<QuickStartDifferentialFragment> {
  }
}
