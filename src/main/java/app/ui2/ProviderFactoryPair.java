/*
 * Builds a PasswordRequirementsViewModel from two held oc.a_2 objects. get() calls get() on the
 * service one and then the dispatcher one, casts the results to ZentaToApi and xf.g0_2, and
 * passes them to newInstance. Every get() call yields a fresh view model.
 */
package app.ui2;

import com.zentato.android.remote.ZentaToApi;

public final class ProviderFactoryPair implements oc.a_2 {
  private final oc.a_2 serviceProvider;

  private final oc.a_2 dispatcherProvider;

  public ProviderFactoryPair(oc.a_2 serviceProvider,
      oc.a_2 dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PasswordRequirementsViewModel get() {
    return newInstance((ZentaToApi) serviceProvider.get(), (xf.g0_2) dispatcherProvider.get());
  }

  public static ProviderFactoryPair create(oc.a_2 serviceProvider,
      oc.a_2 dispatcherProvider) {
    return new ProviderFactoryPair(serviceProvider, dispatcherProvider);
  }

  public static PasswordRequirementsViewModel newInstance(ZentaToApi service,
      xf.g0_2 dispatcher) {
    return new PasswordRequirementsViewModel(service, dispatcher);
  }
}
