/*
 * Supplies an Analytics instance built by RepositoryModule.provideAnalyticsClient from a Context
 * and an OfflineDataRepository. get() resolves both providers and calls the module on each
 * invocation, holding nothing between calls. Analytics is in turn an input to RemoteServiceFactory
 * and ServiceFactory in this package. The static provideAnalyticsClient accepts resolved values
 * directly, and both paths return the module's result through Preconditions.checkNotNull.
 */
package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import com.zentato.android.remote.Analytics;
import data.offline.OfflineDataRepository;
import javax.inject.Provider;

public final class ClientFactory implements Provider<Analytics> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OfflineDataRepository> offlineDataRepositoryProvider;

  public ClientFactory(RepositoryModule module, Provider<Context> contextProvider,
      Provider<OfflineDataRepository> offlineDataRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.offlineDataRepositoryProvider = offlineDataRepositoryProvider;
  }

  public static ClientFactory create(RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<OfflineDataRepository> offlineDataRepositoryProvider) {
    return new ClientFactory(module, contextProvider, offlineDataRepositoryProvider);
  }

  public static Analytics provideAnalyticsClient(RepositoryModule module, Context context,
      OfflineDataRepository offlineDataRepository) {
    return Preconditions.checkNotNull(module.provideAnalyticsClient(context, offlineDataRepository));
  }

  @Override
  public Analytics get() {
    // The Context provider is resolved before the offline data repository provider, following the
    // module's parameter order.
    return provideAnalyticsClient(module, contextProvider.get(), offlineDataRepositoryProvider.get());
  }
}
