/*
 * Supplies a DisplaySubscriptionRepository by passing a Context, a SubscriptionRepository and a
 * PurchaseRepository to ServiceModule.provideBillingRestorer. It takes the same inputs as
 * DatabaseFactory except the user-info repository, and its PurchaseRepository is the type
 * RepositoryFactory supplies. get() resolves all three providers and calls the module every time,
 * so nothing is cached here. Both get() and the static provideBillingRestorer return the module's
 * result through Preconditions.checkNotNull.
 */
package app.di;

import android.content.Context;
import app.display.subscription.DisplaySubscriptionRepository;
import app.display.subscription.PurchaseRepository;
import app.display.subscription.SubscriptionRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigFactory implements Provider<DisplaySubscriptionRepository> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  public ConfigFactory(ServiceModule module, Provider<Context> contextProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
  }

  /**
   * Mirrors the constructor's parameter list exactly and performs no work beyond construction.
   */
  public static ConfigFactory create(ServiceModule module,
      Provider<Context> contextProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    return new ConfigFactory(module, contextProvider, subscriptionRepositoryProvider, purchaseRepositoryProvider);
  }

  public static DisplaySubscriptionRepository provideBillingRestorer(ServiceModule module,
      Context appContext, SubscriptionRepository subscriptionRepository,
      PurchaseRepository purchaseRepository) {
    return Preconditions.checkNotNull(module.provideBillingRestorer(appContext, subscriptionRepository, purchaseRepository));
  }

  @Override
  public DisplaySubscriptionRepository get() {
    // Providers are resolved in the order Context, subscriptions, purchases, which is the order
    // provideBillingRestorer expects its arguments.
    return provideBillingRestorer(module, contextProvider.get(), subscriptionRepositoryProvider.get(), purchaseRepositoryProvider.get());
  }
}
