/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import com.zentato.android.onboard.EnterProfessionSpecialtyFragment;
import dagger.android.AndroidInjector;

public interface EnterProfessionSpecialtyFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<EnterProfessionSpecialtyFragment> {
  }
}
