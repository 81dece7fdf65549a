/*
 * Each get() call asks the two held a_2 objects for an ApiService and a g0_2 and builds a fresh
 * CmeCertificateViewModel from them. create and newInstance are static routes to the same
 * constructors.
 */
package app.cme;

import com.zentato.android.remote.ApiService;

import oc.a_2;

import xf.g0_2;

public final class CertificateViewModelProvider implements a_2 {
  private final a_2 apiClientProvider;

  private final a_2 dispatcherProvider;

  public CertificateViewModelProvider(
      a_2 apiClientProvider, a_2 dispatcherProvider) {
    this.apiClientProvider = apiClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static CertificateViewModelProvider create(
      a_2 apiClientProvider, a_2 dispatcherProvider) {
    return new CertificateViewModelProvider(apiClientProvider, dispatcherProvider);
  }

  public static CmeCertificateViewModel newInstance(ApiService apiClient, g0_2 dispatcher) {
    return new CmeCertificateViewModel(apiClient, dispatcher);
  }

  @Override
  public CmeCertificateViewModel get() {
    // The casts throw ClassCastException if a held object supplies the wrong type.
    return newInstance((ApiService) apiClientProvider.get(), (g0_2) dispatcherProvider.get());
  }
}
