/*
 * A provider that builds a fresh AdditionalFindingsViewModel on every get() from an API service
 * and a dispatcher, each pulled from its own Provider and cast. newInstance lets callers skip
 * the providers when they already hold both dependencies.
 */
package app.inference;

import com.zentato.android.remote.ZentaToApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UnitRunnerFactory implements Provider {
  private final Provider serviceProvider;

  private final Provider dispatcherProvider;

  public UnitRunnerFactory(Provider serviceProvider, Provider dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static UnitRunnerFactory create(Provider serviceProvider, Provider dispatcherProvider) {
    return new UnitRunnerFactory(serviceProvider, dispatcherProvider);
  }

  public static AdditionalFindingsViewModel newInstance(ZentaToApi service,
      CoroutineDispatcher dispatcher) {
    return new AdditionalFindingsViewModel(service, dispatcher);
  }

  @Override
  public AdditionalFindingsViewModel get() {
    return newInstance((ZentaToApi) serviceProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
  }
}
