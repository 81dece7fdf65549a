/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its parent component creates it.
 */
package app.di;

import com.zentato.android.dermexpert.body.BodyLocationFragment;
import dagger.android.AndroidInjector;

public interface BodyLocationFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<BodyLocationFragment> {
  }
}
