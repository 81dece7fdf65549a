/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import com.zentato.android.remote.worker.ExtractDataWorker;
import dagger.android.AndroidInjector;

public interface ExtractDataWorkerSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<ExtractDataWorker> {
  }
}
