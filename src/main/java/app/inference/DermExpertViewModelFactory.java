/*
 * Creates DermExpertViewModel instances from three providers of type javax.inject.Provider. The providers are
 * stored at construction and queried only inside get. Each get call therefore fetches the context,
 * the ZentaToApi and the dispatcher anew and builds a new view model. newInstance does the same
 * build from plain values.
 */
package app.inference;

import android.content.Context;

import com.zentato.android.dermexpert.DermExpertViewModel;
import com.zentato.android.remote.ZentaToApi;

public final class DermExpertViewModelFactory implements javax.inject.Provider {
  private final javax.inject.Provider contextProvider;

  private final javax.inject.Provider remoteProvider;

  private final javax.inject.Provider dispatcherProvider;

  public DermExpertViewModelFactory(javax.inject.Provider contextProvider,
      javax.inject.Provider remoteProvider, javax.inject.Provider dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.remoteProvider = remoteProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DermExpertViewModel get() {
    // The casts throw ClassCastException if a provider yields an object of a different type.
    return newInstance((Context) contextProvider.get(), (ZentaToApi) remoteProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) dispatcherProvider.get());
  }

  public static DermExpertViewModelFactory create(
      javax.inject.Provider contextProvider, javax.inject.Provider remoteProvider,
      javax.inject.Provider dispatcherProvider) {
    return new DermExpertViewModelFactory(contextProvider, remoteProvider, dispatcherProvider);
  }

  public static DermExpertViewModel newInstance(Context context, ZentaToApi remote,
      kotlinx.coroutines.CoroutineDispatcher dispatcher) {
    return new DermExpertViewModel(context, remote, dispatcher);
  }
}
