/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import com.zentato.android.remote.worker.OfflineEventLogWorker;
import dagger.android.AndroidInjector;

public interface OfflineEventLogWorkerSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<OfflineEventLogWorker> {
  }
}
