/*
 * Supplies a ZentaToApi by passing a Context, AppPreferences, another ZentaToApi, an
 * OfflineDataRepository and an Analytics to RepositoryModule.provideDataService. The result has
 * the same type as one of its inputs, so the module builds one API object around another. get()
 * resolves all five providers and calls the module on each invocation, keeping nothing. The static
 * provideDataService takes resolved values, and both paths return through
 * Preconditions.checkNotNull.
 */
package app.di;

import android.content.Context;
import app.ui.AppPreferences;
import dagger.internal.Preconditions;
import com.zentato.android.remote.Analytics;
import com.zentato.android.remote.ZentaToApi;
import data.offline.OfflineDataRepository;
import javax.inject.Provider;

public final class ServiceFactory implements Provider<ZentaToApi> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * Must supply the inner ZentaToApi from somewhere other than this factory: if it were this
   * ServiceFactory, get() would call itself until the stack overflows.
   */
  private final Provider<ZentaToApi> zentaToApiProvider;

  private final Provider<OfflineDataRepository> offlineDataRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public ServiceFactory(RepositoryModule module, Provider<Context> contextProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ZentaToApi> zentaToApiProvider,
      Provider<OfflineDataRepository> offlineDataRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.zentaToApiProvider = zentaToApiProvider;
    this.offlineDataRepositoryProvider = offlineDataRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static ServiceFactory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<ZentaToApi> zentaToApiProvider,
      Provider<OfflineDataRepository> offlineDataRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new ServiceFactory(module, contextProvider, appPreferencesProvider, zentaToApiProvider, offlineDataRepositoryProvider, analyticsProvider);
  }

  public static ZentaToApi provideDataService(RepositoryModule module, Context context,
      AppPreferences appPreferences, ZentaToApi zentaToApi,
      OfflineDataRepository offlineDataRepository, Analytics analytics) {
    return Preconditions.checkNotNull(module.provideDataService(context, appPreferences, zentaToApi, offlineDataRepository, analytics));
  }

  @Override
  public ZentaToApi get() {
    // Resolves Context, preferences, the inner API, offline data and analytics in that order,
    // matching provideDataService's parameters.
    return provideDataService(module, contextProvider.get(), appPreferencesProvider.get(), zentaToApiProvider.get(), offlineDataRepositoryProvider.get(), analyticsProvider.get());
  }
}
