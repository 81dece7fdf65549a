/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import app.offline.OfflineDataManager;
import dagger.android.AndroidInjector;

public interface OfflineDataManagerSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<OfflineDataManager> {
  }
}
