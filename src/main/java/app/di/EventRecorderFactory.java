/*
 * Module factory for AppModule.provideSyncManager: builds the EventRecorder from the API, the
 * application scope and the dispatcher it is handed.
 */
package app.di;

import app.ui.EventRecorder;
import com.zentato.android.remote.ZentaToApi;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class EventRecorderFactory {
  private EventRecorderFactory() {
  }

  public static EventRecorder create(AppModule module, ZentaToApi service, CoroutineScope scope,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNull(module.provideSyncManager(service, scope, dispatcher));
  }
}
