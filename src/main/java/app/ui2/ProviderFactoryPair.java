/*
 * Builds a PasswordRequirementsViewModel from two held javax.inject.Provider objects. get() calls get() on the
 * service one and then the dispatcher one, casts the results to ZentaToApi and CoroutineDispatcher, and
 * passes them to newInstance. Every get() call yields a fresh view model.
 */
package app.ui2;

import com.zentato.android.remote.ZentaToApi;

public final class ProviderFactoryPair implements javax.inject.Provider {
  private final javax.inject.Provider serviceProvider;

  private final javax.inject.Provider dispatcherProvider;

  public ProviderFactoryPair(javax.inject.Provider serviceProvider,
      javax.inject.Provider dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PasswordRequirementsViewModel get() {
    return newInstance((ZentaToApi) serviceProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) dispatcherProvider.get());
  }

  public static ProviderFactoryPair create(javax.inject.Provider serviceProvider,
      javax.inject.Provider dispatcherProvider) {
    return new ProviderFactoryPair(serviceProvider, dispatcherProvider);
  }

  public static PasswordRequirementsViewModel newInstance(ZentaToApi service,
      kotlinx.coroutines.CoroutineDispatcher dispatcher) {
    return new PasswordRequirementsViewModel(service, dispatcher);
  }
}
