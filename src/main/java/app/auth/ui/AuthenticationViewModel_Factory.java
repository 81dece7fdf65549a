/*
 * Builds SignInViewModel instances from five providers held at construction: get() pulls one value
 * from each, casts it to the matching constructor parameter type and passes them in order to
 * newInstance. create is a static shorthand for the constructor.
 */
package app.auth.ui;

import android.accounts.AccountManager;

import com.zentato.android.remote.Analytics;
import com.zentato.android.remote.ZentaToApi;

import javax.inject.Provider;
import app.ui.AppPreferences;
import kotlinx.coroutines.CoroutineDispatcher;

public final class AuthenticationViewModel_Factory implements Provider {
  private final Provider accountManagerProvider;

  private final Provider remoteApiProvider;

  private final Provider repositoryProvider;

  private final Provider remoteClientProvider;

  private final Provider dispatcherProvider;

  public AuthenticationViewModel_Factory(Provider accountManagerProvider,
      Provider remoteApiProvider, Provider repositoryProvider, Provider remoteClientProvider,
      Provider dispatcherProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.remoteApiProvider = remoteApiProvider;
    this.repositoryProvider = repositoryProvider;
    this.remoteClientProvider = remoteClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SignInViewModel get() {
    // Every call asks each provider again and constructs a new view model; repositoryProvider must
    // yield AppPreferences and remoteClientProvider Analytics, or the cast throws
    // ClassCastException.
    return newInstance((AccountManager) accountManagerProvider.get(), (ZentaToApi) remoteApiProvider.get(), (AppPreferences) repositoryProvider.get(), (Analytics) remoteClientProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
  }

  public static AuthenticationViewModel_Factory create(Provider accountManagerProvider,
      Provider remoteApiProvider, Provider repositoryProvider, Provider remoteClientProvider,
      Provider dispatcherProvider) {
    return new AuthenticationViewModel_Factory(accountManagerProvider, remoteApiProvider, repositoryProvider, remoteClientProvider, dispatcherProvider);
  }

  public static SignInViewModel newInstance(AccountManager accountManager, ZentaToApi apiService,
      AppPreferences repository, Analytics remoteClient, CoroutineDispatcher dispatcher) {
    // Argument order follows the SignInViewModel constructor: account manager, API service,
    // preferences, analytics, dispatcher.
    return new SignInViewModel(accountManager, apiService, repository, remoteClient, dispatcher);
  }
}
