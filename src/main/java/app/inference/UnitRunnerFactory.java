/*
 * A provider that builds a fresh AdditionalFindingsViewModel on every get() from an API service
 * and a dispatcher, each pulled from its own a_2 provider and cast. newInstance lets callers skip
 * the providers when they already hold both dependencies.
 */
package app.inference;

import com.zentato.android.remote.ZentaToApi;

import oc.a_2;

import xf.g0_2;

public final class UnitRunnerFactory implements a_2 {
  private final a_2 serviceProvider;

  private final a_2 dispatcherProvider;

  public UnitRunnerFactory(a_2 serviceProvider, a_2 dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static UnitRunnerFactory create(a_2 serviceProvider, a_2 dispatcherProvider) {
    return new UnitRunnerFactory(serviceProvider, dispatcherProvider);
  }

  public static AdditionalFindingsViewModel newInstance(ZentaToApi service,
      g0_2 dispatcher) {
    return new AdditionalFindingsViewModel(service, dispatcher);
  }

  @Override
  public AdditionalFindingsViewModel get() {
    return newInstance((ZentaToApi) serviceProvider.get(), (g0_2) dispatcherProvider.get());
  }
}
