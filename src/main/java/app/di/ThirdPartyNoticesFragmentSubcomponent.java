/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import com.zentato.android.about.ThirdPartyNoticesFragment;
import dagger.android.AndroidInjector;

public interface ThirdPartyNoticesFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<ThirdPartyNoticesFragment> {
  }
}
