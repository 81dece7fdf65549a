/*
 * Builds SignInViewModel instances from five providers held at construction: get() pulls one value
 * from each, casts it to the matching constructor parameter type and passes them in order to
 * newInstance. create is a static shorthand for the constructor.
 */
package app.auth.ui;

import android.accounts.AccountManager;

import com.zentato.android.remote.Analytics;
import com.zentato.android.remote.ApiService;

import oc.a_2;
import app.ui.AppPreferences;
import xf.g0_2;

public final class AuthenticationViewModel_Factory implements a_2 {
  private final a_2 accountManagerProvider;

  private final a_2 remoteApiProvider;

  private final a_2 repositoryProvider;

  private final a_2 remoteClientProvider;

  private final a_2 dispatcherProvider;

  public AuthenticationViewModel_Factory(a_2 accountManagerProvider,
      a_2 remoteApiProvider, a_2 repositoryProvider, a_2 remoteClientProvider,
      a_2 dispatcherProvider) {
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
    return newInstance((AccountManager) accountManagerProvider.get(), (ApiService) remoteApiProvider.get(), (AppPreferences) repositoryProvider.get(), (Analytics) remoteClientProvider.get(), (g0_2) dispatcherProvider.get());
  }

  public static AuthenticationViewModel_Factory create(a_2 accountManagerProvider,
      a_2 remoteApiProvider, a_2 repositoryProvider, a_2 remoteClientProvider,
      a_2 dispatcherProvider) {
    return new AuthenticationViewModel_Factory(accountManagerProvider, remoteApiProvider, repositoryProvider, remoteClientProvider, dispatcherProvider);
  }

  public static SignInViewModel newInstance(AccountManager accountManager, ApiService apiService,
      AppPreferences repository, Analytics remoteClient, g0_2 dispatcher) {
    // Argument order follows the SignInViewModel constructor: account manager, API service,
    // preferences, analytics, dispatcher.
    return new SignInViewModel(accountManager, apiService, repository, remoteClient, dispatcher);
  }
}
