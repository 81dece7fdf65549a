/*
 * A provider that builds a new AdditionalFindingsSearchViewModel on every get(), taking an API
 * service and a dispatcher from two other a_2 providers. Nothing is cached. The static create does
 * the same as the constructor, and newInstance builds the view model from dependencies the caller
 * already has.
 */
package app.inference;

import com.zentato.android.remote.ZentaToApi;

import oc.a_2;

import xf.g0_2;

public final class RemoteSessionFactory implements a_2 {
  private final a_2 serviceProvider;

  private final a_2 dispatcherProvider;

  public RemoteSessionFactory(a_2 serviceProvider, a_2 dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static RemoteSessionFactory create(a_2 serviceProvider, a_2 dispatcherProvider) {
    return new RemoteSessionFactory(serviceProvider, dispatcherProvider);
  }

  public static AdditionalFindingsSearchViewModel newInstance(ZentaToApi service,
      g0_2 dispatcher) {
    return new AdditionalFindingsSearchViewModel(service, dispatcher);
  }

  @Override
  public AdditionalFindingsSearchViewModel get() {
    // The casts are not checked at compile time, so a provider that returns the wrong type fails
    // here with ClassCastException.
    return newInstance((ZentaToApi) serviceProvider.get(), (g0_2) dispatcherProvider.get());
  }
}
