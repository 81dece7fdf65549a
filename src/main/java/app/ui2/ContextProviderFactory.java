/*
 * Builds an UpdateAccountViewModel from three held javax.inject.Provider objects. get() fetches the ZentaToApi,
 * the CoroutineDispatcher and a Context in that order, casts each one, and passes them to
 * newInstance. Every call yields a new view model, and a value of the wrong type fails its cast
 * with ClassCastException.
 */
package app.ui2;

import android.content.Context;

import com.zentato.android.remote.ZentaToApi;

public final class ContextProviderFactory implements javax.inject.Provider {
  private final javax.inject.Provider zentaToApiProvider;

  private final javax.inject.Provider dispatcherProvider;

  private final javax.inject.Provider contextProvider;

  public ContextProviderFactory(javax.inject.Provider zentaToApiProvider,
      javax.inject.Provider dispatcherProvider, javax.inject.Provider contextProvider) {
    this.zentaToApiProvider = zentaToApiProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UpdateAccountViewModel get() {
    return newInstance((ZentaToApi) zentaToApiProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) dispatcherProvider.get(), (Context) contextProvider.get());
  }

  public static ContextProviderFactory create(javax.inject.Provider zentaToApiProvider,
      javax.inject.Provider dispatcherProvider, javax.inject.Provider contextProvider) {
    return new ContextProviderFactory(zentaToApiProvider, dispatcherProvider, contextProvider);
  }

  public static UpdateAccountViewModel newInstance(ZentaToApi zentaToApi,
      kotlinx.coroutines.CoroutineDispatcher dispatcher, Context context) {
    return new UpdateAccountViewModel(zentaToApi, dispatcher, context);
  }
}
