/*
 * Factory that builds an OfflineViewModel from five lazily supplied dependencies. The constructor
 * keeps the providers. Each get() call pulls one value from every provider, casts it to the
 * expected type and hands the values to newViewModel, so every call returns a new view model
 * instance.
 */
package app.offline;

import data.offline.OfflineDataRepository;

import com.zentato.android.remote.Analytics;
import com.zentato.android.remote.ZentaToApi;

import g2.z_2;

import xf.g0_2;

public final class OfflineViewModelProvider implements oc.a_2 {
  private final oc.a_2 remoteProvider;

  private final oc.a_2 stateProvider;

  private final oc.a_2 remoteSessionProvider;

  private final oc.a_2 repositoryProvider;

  private final oc.a_2 offlineDataProvider;

  public OfflineViewModelProvider(oc.a_2 remoteProvider,
      oc.a_2 stateProvider, oc.a_2 remoteSessionProvider,
      oc.a_2 repositoryProvider, oc.a_2 offlineDataProvider) {
    this.remoteProvider = remoteProvider;
    this.stateProvider = stateProvider;
    this.remoteSessionProvider = remoteSessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.offlineDataProvider = offlineDataProvider;
  }

  @Override
  public OfflineViewModel get() {
    // The casts follow argument position, not provider names: offlineDataProvider must yield an
    // Analytics and stateProvider a g0_2. A provider of the wrong type fails here with
    // ClassCastException.
    return newViewModel((ZentaToApi) remoteProvider.get(), (g0_2) stateProvider.get(), (z_2) remoteSessionProvider.get(), (OfflineDataRepository) repositoryProvider.get(), (Analytics) offlineDataProvider.get());
  }

  public static OfflineViewModelProvider create(oc.a_2 remoteProvider,
      oc.a_2 stateProvider, oc.a_2 remoteSessionProvider,
      oc.a_2 repositoryProvider, oc.a_2 offlineDataProvider) {
    return new OfflineViewModelProvider(remoteProvider, stateProvider, remoteSessionProvider, repositoryProvider, offlineDataProvider);
  }

  /**
   * Can be called without providers when the dependencies are already at hand.
   */
  public static OfflineViewModel newViewModel(ZentaToApi remote, g0_2 actionScope,
      z_2 sessionInfo, OfflineDataRepository repository, Analytics eventTracker) {
    return new OfflineViewModel(remote, actionScope, sessionInfo, repository, eventTracker);
  }
}
