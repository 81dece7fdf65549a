/*
 * Supplies a DisplayProductRepository by handing a Context and the subscription, purchase and
 * user-info repositories to ServiceModule.provideBillingManager. Each get() call resolves all four
 * providers and then calls the module, so no result is kept here and every provider runs on every
 * call. The PurchaseRepository input is the type RepositoryFactory supplies in this package. The
 * static provideBillingManager takes already resolved values for callers that bypass the
 * providers, and its result passes through Preconditions.checkNotNull.
 */
package app.di;

import android.content.Context;
import app.display.subscription.DisplayProductRepository;
import app.display.subscription.PurchaseRepository;
import app.display.subscription.SubscriptionRepository;
import app.repository.UserInfoRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseFactory implements Provider<DisplayProductRepository> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public DatabaseFactory(ServiceModule module, Provider<Context> contextProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  /**
   * Takes exactly the constructor's arguments in the same order and stores them unchanged;
   * swapping two repository providers of different types would not compile, but the order still
   * has to follow the constructor.
   */
  public static DatabaseFactory create(ServiceModule module,
      Provider<Context> contextProvider, Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new DatabaseFactory(module, contextProvider, subscriptionRepositoryProvider, purchaseRepositoryProvider, userInfoRepositoryProvider);
  }

  public static DisplayProductRepository provideBillingManager(ServiceModule module,
      Context appContext, SubscriptionRepository subscriptionRepository,
      PurchaseRepository purchaseRepository, UserInfoRepository userInfoRepository) {
    return Preconditions.checkNotNull(module.provideBillingManager(appContext, subscriptionRepository, purchaseRepository, userInfoRepository));
  }

  @Override
  public DisplayProductRepository get() {
    // Providers are resolved left to right, so the Context is fetched before the three
    // repositories, which follow the module's parameter order.
    return provideBillingManager(module, contextProvider.get(), subscriptionRepositoryProvider.get(), purchaseRepositoryProvider.get(), userInfoRepositoryProvider.get());
  }
}
