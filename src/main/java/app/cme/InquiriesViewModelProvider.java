/*
 * Each get() call asks its five held a_2 objects for values, casts them and passes them to
 * newInstance, which builds a new CmeViewModel every time. create is a static route to the
 * constructor.
 */
package app.cme;

import com.zentato.android.remote.ApiService;

import oc.a_2;

import app.repository.UserInfoRepository;

import app.display.subscription.PurchaseRepository;
import app.display.subscription.SubscriptionRepository;

import xf.g0_2;

public final class InquiriesViewModelProvider implements a_2 {
  private final a_2 apiClientProvider;

  private final a_2 inquiryDataSourceProvider;

  private final a_2 inquiryCacheProvider;

  private final a_2 inquiryRepositoryProvider;

  private final a_2 schedulerProvider;

  /**
   * Parameter order fixes the type each held object must supply: apiClientProvider an ApiService,
   * inquiryDataSourceProvider a UserInfoRepository, inquiryCacheProvider a SubscriptionRepository,
   * inquiryRepositoryProvider a PurchaseRepository and schedulerProvider a g0_2.
   */
  public InquiriesViewModelProvider(
      a_2 apiClientProvider,
      a_2 inquiryDataSourceProvider,
      a_2 inquiryCacheProvider,
      a_2 inquiryRepositoryProvider,
      a_2 schedulerProvider) {
    this.apiClientProvider = apiClientProvider;
    this.inquiryDataSourceProvider = inquiryDataSourceProvider;
    this.inquiryCacheProvider = inquiryCacheProvider;
    this.inquiryRepositoryProvider = inquiryRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static InquiriesViewModelProvider create(
      a_2 apiClientProvider,
      a_2 inquiryDataSourceProvider,
      a_2 inquiryCacheProvider,
      a_2 inquiryRepositoryProvider,
      a_2 schedulerProvider) {
    return new InquiriesViewModelProvider(
        apiClientProvider,
        inquiryDataSourceProvider,
        inquiryCacheProvider,
        inquiryRepositoryProvider,
        schedulerProvider);
  }

  public static CmeViewModel newInstance(ApiService apiClient, UserInfoRepository inquiryDataSource, SubscriptionRepository inquiryCache, PurchaseRepository inquiryRepository, g0_2 scheduler) {
    return new CmeViewModel(apiClient, inquiryDataSource, inquiryCache, inquiryRepository, scheduler);
  }

  @Override
  public CmeViewModel get() {
    // Values are fetched in constructor order on every call, and a held object supplying the wrong
    // type fails its cast with ClassCastException.
    return newInstance((ApiService) apiClientProvider.get(), (UserInfoRepository) inquiryDataSourceProvider.get(), (SubscriptionRepository) inquiryCacheProvider.get(), (PurchaseRepository) inquiryRepositoryProvider.get(), (g0_2) schedulerProvider.get());
  }
}
