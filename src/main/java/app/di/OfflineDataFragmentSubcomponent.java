/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import com.zentato.android.remote.offline.OfflineDataFragment;
import dagger.android.AndroidInjector;

public interface OfflineDataFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<OfflineDataFragment> {
  }
}
