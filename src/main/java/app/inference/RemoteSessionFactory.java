/*
 * A provider that builds a new AdditionalFindingsSearchViewModel on every get(), taking an API
 * service and a dispatcher from two other Provider objects. Nothing is cached. The static create does
 * the same as the constructor, and newInstance builds the view model from dependencies the caller
 * already has.
 */
package app.inference;

import com.zentato.android.remote.ZentaToApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RemoteSessionFactory implements Provider {
  private final Provider serviceProvider;

  private final Provider dispatcherProvider;

  public RemoteSessionFactory(Provider serviceProvider, Provider dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static RemoteSessionFactory create(Provider serviceProvider, Provider dispatcherProvider) {
    return new RemoteSessionFactory(serviceProvider, dispatcherProvider);
  }

  public static AdditionalFindingsSearchViewModel newInstance(ZentaToApi service,
      CoroutineDispatcher dispatcher) {
    return new AdditionalFindingsSearchViewModel(service, dispatcher);
  }

  @Override
  public AdditionalFindingsSearchViewModel get() {
    // The casts are not checked at compile time, so a provider that returns the wrong type fails
    // here with ClassCastException.
    return newInstance((ZentaToApi) serviceProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
  }
}
