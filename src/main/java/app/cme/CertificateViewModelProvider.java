/*
 * Each get() call asks the two held Provider objects for an ApiService and a CoroutineDispatcher and builds a fresh
 * CmeCertificateViewModel from them. create and newInstance are static routes to the same
 * constructors.
 */
package app.cme;

import com.zentato.android.remote.ZentaToApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CertificateViewModelProvider implements Provider {
  private final Provider apiClientProvider;

  private final Provider dispatcherProvider;

  public CertificateViewModelProvider(
      Provider apiClientProvider, Provider dispatcherProvider) {
    this.apiClientProvider = apiClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static CertificateViewModelProvider create(
      Provider apiClientProvider, Provider dispatcherProvider) {
    return new CertificateViewModelProvider(apiClientProvider, dispatcherProvider);
  }

  public static CmeCertificateViewModel newInstance(ZentaToApi apiClient, CoroutineDispatcher dispatcher) {
    return new CmeCertificateViewModel(apiClient, dispatcher);
  }

  @Override
  public CmeCertificateViewModel get() {
    // The casts throw ClassCastException if a held object supplies the wrong type.
    return newInstance((ZentaToApi) apiClientProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
  }
}
