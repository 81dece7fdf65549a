/*
 * Supplies an AccountRepository by resolving a ZentaToApi from contextProvider and an Analytics
 * from fieldProvider, then passing both to ServiceModule.provideDataSyncRepository. Every get()
 * call resolves both providers and calls the module again, because this class keeps no instance
 * between calls. The static provideService serves callers that already hold the two values, and
 * both paths return the module's result through Preconditions.checkNotNull.
 */
package app.di;

import app.repository.AccountRepository;
import dagger.internal.Preconditions;
import com.zentato.android.remote.Analytics;
import com.zentato.android.remote.ZentaToApi;
import javax.inject.Provider;

public final class RemoteServiceFactory implements Provider<AccountRepository> {
  private final ServiceModule module;

  private final Provider<ZentaToApi> contextProvider;

  private final Provider<Analytics> fieldProvider;

  public RemoteServiceFactory(ServiceModule module, Provider<ZentaToApi> contextProvider,
      Provider<Analytics> fieldProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fieldProvider = fieldProvider;
  }

  public static RemoteServiceFactory create(ServiceModule module,
      Provider<ZentaToApi> contextProvider, Provider<Analytics> fieldProvider) {
    return new RemoteServiceFactory(module, contextProvider, fieldProvider);
  }

  public static AccountRepository provideService(ServiceModule module, ZentaToApi remote,
      Analytics analytics2) {
    return Preconditions.checkNotNull(module.provideDataSyncRepository(remote, analytics2));
  }

  @Override
  public AccountRepository get() {
    // contextProvider is resolved before fieldProvider, matching the module's parameter order of
    // API first, then Analytics.
    return provideService(module, contextProvider.get(), fieldProvider.get());
  }
}
