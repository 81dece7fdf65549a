/*
 * Supplies a PurchaseRepository built by ServiceModule.provideBillingRepository from a
 * LifecycleAwareBillingClient and a ZentaToApi. The repository it returns is an input to both
 * DatabaseFactory and ConfigFactory in this package. get() resolves the billing client and the API
 * and calls the module on every invocation, caching nothing. The static provideBillingRepository
 * accepts resolved values, and both paths pass the result through Preconditions.checkNotNull.
 */
package app.di;

import app.display.subscription.PurchaseRepository;
import app.subscription.LifecycleAwareBillingClient;
import dagger.internal.Preconditions;
import com.zentato.android.remote.ZentaToApi;
import javax.inject.Provider;

public final class RepositoryFactory implements Provider<PurchaseRepository> {
  private final ServiceModule module;

  private final Provider<LifecycleAwareBillingClient> billingClientProvider;

  private final Provider<ZentaToApi> zentaToApiProvider;

  public RepositoryFactory(ServiceModule module,
      Provider<LifecycleAwareBillingClient> billingClientProvider,
      Provider<ZentaToApi> zentaToApiProvider) {
    this.module = module;
    this.billingClientProvider = billingClientProvider;
    this.zentaToApiProvider = zentaToApiProvider;
  }

  public static RepositoryFactory create(ServiceModule module,
      Provider<LifecycleAwareBillingClient> billingClientProvider,
      Provider<ZentaToApi> zentaToApiProvider) {
    return new RepositoryFactory(module, billingClientProvider, zentaToApiProvider);
  }

  public static PurchaseRepository provideBillingRepository(ServiceModule module,
      LifecycleAwareBillingClient billingClient, ZentaToApi zentaToApi) {
    return Preconditions.checkNotNull(module.provideBillingRepository(billingClient, zentaToApi));
  }

  @Override
  public PurchaseRepository get() {
    // The billing client provider is resolved before the API provider, matching
    // provideBillingRepository's argument order.
    return provideBillingRepository(module, billingClientProvider.get(), zentaToApiProvider.get());
  }
}
