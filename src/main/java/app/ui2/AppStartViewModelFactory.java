/*
 * Creates AppStartViewModel instances from seven held javax.inject.Provider objects covering offline data,
 * analytics, the Android AccountManager, preferences, the account and user info repositories, and
 * a CoroutineDispatcher. get() fetches one value from each, casts it, and hands all seven to
 * newInstance, which calls the constructor in the same order. create is a static alternative to
 * the constructor with the same parameters. No instance is kept, so each get() yields a new view
 * model built from whatever the held objects return at that moment.
 */
package app.ui2;

import android.accounts.AccountManager;

import app.repository.AccountRepository;
import app.repository.UserInfoRepository;
import app.ui.AppPreferences;
import com.zentato.android.remote.Analytics;
import data.offline.OfflineDataRepository;

public final class AppStartViewModelFactory implements javax.inject.Provider {
  private final javax.inject.Provider offlineDataRepositoryProvider;

  private final javax.inject.Provider analyticsProvider;

  private final javax.inject.Provider accountManagerProvider;

  private final javax.inject.Provider preferencesProvider;

  private final javax.inject.Provider accountRepositoryProvider;

  private final javax.inject.Provider userInfoRepositoryProvider;

  private final javax.inject.Provider dispatcherProvider;

  public AppStartViewModelFactory(javax.inject.Provider offlineDataRepositoryProvider,
      javax.inject.Provider analyticsProvider, javax.inject.Provider accountManagerProvider,
      javax.inject.Provider preferencesProvider,
      javax.inject.Provider accountRepositoryProvider,
      javax.inject.Provider userInfoRepositoryProvider,
      javax.inject.Provider dispatcherProvider) {
    this.offlineDataRepositoryProvider = offlineDataRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AppStartViewModel get() {
    // The seven get() calls run left to right. The first result whose type does not match its cast
    // throws ClassCastException, and no view model is built.
    return newInstance((OfflineDataRepository) offlineDataRepositoryProvider.get(), (Analytics) analyticsProvider.get(), (AccountManager) accountManagerProvider.get(), (AppPreferences) preferencesProvider.get(), (AccountRepository) accountRepositoryProvider.get(), (UserInfoRepository) userInfoRepositoryProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) dispatcherProvider.get());
  }

  public static AppStartViewModelFactory create(
      javax.inject.Provider offlineDataRepositoryProvider,
      javax.inject.Provider analyticsProvider, javax.inject.Provider accountManagerProvider,
      javax.inject.Provider preferencesProvider,
      javax.inject.Provider accountRepositoryProvider,
      javax.inject.Provider userInfoRepositoryProvider,
      javax.inject.Provider dispatcherProvider) {
    return new AppStartViewModelFactory(offlineDataRepositoryProvider, analyticsProvider, accountManagerProvider, preferencesProvider, accountRepositoryProvider, userInfoRepositoryProvider, dispatcherProvider);
  }

  /**
   * Parameter order must match AppStartViewModel's constructor; this lets a caller that already
   * holds the seven dependencies skip the held objects.
   */
  public static AppStartViewModel newInstance(OfflineDataRepository offlineDataRepository,
      Analytics analytics, AccountManager accountManager, AppPreferences preferences,
      AccountRepository accountRepository, UserInfoRepository userInfoRepository,
      kotlinx.coroutines.CoroutineDispatcher dispatcher) {
    return new AppStartViewModel(offlineDataRepository, analytics, accountManager, preferences, accountRepository, userInfoRepository, dispatcher);
  }
}
