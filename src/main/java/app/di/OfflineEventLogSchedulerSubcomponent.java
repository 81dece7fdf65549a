/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import app.offline.OfflineEventLogScheduler;
import dagger.android.AndroidInjector;

public interface OfflineEventLogSchedulerSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<OfflineEventLogScheduler> {
  }
}
