/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import com.zentato.android.remote.worker.DownloadWorker;
import dagger.android.AndroidInjector;

public interface DownloadWorkerSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<DownloadWorker> {
  }
}
