/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import com.zentato.android.onboard.PageIndicatorFragment;
import dagger.android.AndroidInjector;

public interface PageIndicatorFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<PageIndicatorFragment> {
  }
}
