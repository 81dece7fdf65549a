/*
 * Each get() call asks its five held Provider objects for values, casts them and passes them to
 * newInstance, which builds a new CmeViewModel every time. create is a static route to the
 * constructor.
 */
package app.cme;

import com.zentato.android.remote.ZentaToApi;

import javax.inject.Provider;

import app.repository.UserInfoRepository;

import app.display.subscription.PurchaseRepository;
import app.display.subscription.SubscriptionRepository;

import kotlinx.coroutines.CoroutineDispatcher;

public final class InquiriesViewModelProvider implements Provider {
  private final Provider apiClientProvider;

  private final Provider inquiryDataSourceProvider;

  private final Provider inquiryCacheProvider;

  private final Provider inquiryRepositoryProvider;

  private final Provider schedulerProvider;

  /**
   * Parameter order fixes the type each held object must supply: apiClientProvider an ApiService,
   * inquiryDataSourceProvider a UserInfoRepository, inquiryCacheProvider a SubscriptionRepository,
   * inquiryRepositoryProvider a PurchaseRepository and schedulerProvider a CoroutineDispatcher.
   */
  public InquiriesViewModelProvider(
      Provider apiClientProvider,
      Provider inquiryDataSourceProvider,
      Provider inquiryCacheProvider,
      Provider inquiryRepositoryProvider,
      Provider schedulerProvider) {
    this.apiClientProvider = apiClientProvider;
    this.inquiryDataSourceProvider = inquiryDataSourceProvider;
    this.inquiryCacheProvider = inquiryCacheProvider;
    this.inquiryRepositoryProvider = inquiryRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static InquiriesViewModelProvider create(
      Provider apiClientProvider,
      Provider inquiryDataSourceProvider,
      Provider inquiryCacheProvider,
      Provider inquiryRepositoryProvider,
      Provider schedulerProvider) {
    return new InquiriesViewModelProvider(
        apiClientProvider,
        inquiryDataSourceProvider,
        inquiryCacheProvider,
        inquiryRepositoryProvider,
        schedulerProvider);
  }

  public static CmeViewModel newInstance(ZentaToApi apiClient, UserInfoRepository inquiryDataSource, SubscriptionRepository inquiryCache, PurchaseRepository inquiryRepository, CoroutineDispatcher scheduler) {
    return new CmeViewModel(apiClient, inquiryDataSource, inquiryCache, inquiryRepository, scheduler);
  }

  @Override
  public CmeViewModel get() {
    // Values are fetched in constructor order on every call, and a held object supplying the wrong
    // type fails its cast with ClassCastException.
    return newInstance((ZentaToApi) apiClientProvider.get(), (UserInfoRepository) inquiryDataSourceProvider.get(), (SubscriptionRepository) inquiryCacheProvider.get(), (PurchaseRepository) inquiryRepositoryProvider.get(), (CoroutineDispatcher) schedulerProvider.get());
  }
}
