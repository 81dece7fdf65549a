/*
 * Factory that builds an OfflineDataViewModel from five lazily supplied dependencies. The constructor
 * keeps the providers. Each get() call pulls one value from every provider, casts it to the
 * expected type and hands the values to newViewModel, so every call returns a new view model
 * instance.
 */
package app.offline;

import data.offline.OfflineDataRepository;

import com.zentato.android.remote.Analytics;
import com.zentato.android.remote.ZentaToApi;

import androidx.work.WorkManager;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OfflineViewModelProvider implements javax.inject.Provider {
  private final javax.inject.Provider remoteProvider;

  private final javax.inject.Provider stateProvider;

  private final javax.inject.Provider remoteSessionProvider;

  private final javax.inject.Provider repositoryProvider;

  private final javax.inject.Provider offlineDataProvider;

  public OfflineViewModelProvider(javax.inject.Provider remoteProvider,
      javax.inject.Provider stateProvider, javax.inject.Provider remoteSessionProvider,
      javax.inject.Provider repositoryProvider, javax.inject.Provider offlineDataProvider) {
    this.remoteProvider = remoteProvider;
    this.stateProvider = stateProvider;
    this.remoteSessionProvider = remoteSessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.offlineDataProvider = offlineDataProvider;
  }

  @Override
  public OfflineDataViewModel get() {
    // The casts follow argument position, not provider names: offlineDataProvider must yield an
    // Analytics and stateProvider a CoroutineDispatcher. A provider of the wrong type fails here with
    // ClassCastException.
    return newViewModel((ZentaToApi) remoteProvider.get(), (CoroutineDispatcher) stateProvider.get(), (WorkManager) remoteSessionProvider.get(), (OfflineDataRepository) repositoryProvider.get(), (Analytics) offlineDataProvider.get());
  }

  public static OfflineViewModelProvider create(javax.inject.Provider remoteProvider,
      javax.inject.Provider stateProvider, javax.inject.Provider remoteSessionProvider,
      javax.inject.Provider repositoryProvider, javax.inject.Provider offlineDataProvider) {
    return new OfflineViewModelProvider(remoteProvider, stateProvider, remoteSessionProvider, repositoryProvider, offlineDataProvider);
  }

  /**
   * Can be called without providers when the dependencies are already at hand.
   */
  public static OfflineDataViewModel newViewModel(ZentaToApi remote, CoroutineDispatcher actionScope,
      WorkManager sessionInfo, OfflineDataRepository repository, Analytics eventTracker) {
    return new OfflineDataViewModel(remote, actionScope, sessionInfo, repository, eventTracker);
  }
}
