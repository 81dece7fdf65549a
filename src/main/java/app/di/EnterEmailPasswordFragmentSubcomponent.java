/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import com.zentato.android.onboard.EnterEmailPasswordFragment;
import dagger.android.AndroidInjector;

public interface EnterEmailPasswordFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<EnterEmailPasswordFragment> {
  }
}
