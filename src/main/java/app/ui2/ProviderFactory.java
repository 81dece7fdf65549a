/*
 * Builds a MainViewModel from four held javax.inject.Provider objects. get() calls get() on each one, casts the
 * results to the subscription, user info and account repositories and the CoroutineDispatcher, and
 * passes them to newInstance. Every get() builds a fresh view model, and nothing is cached.
 */
package app.ui2;

import app.display.subscription.SubscriptionRepository;
import app.repository.AccountRepository;
import app.repository.UserInfoRepository;

public final class ProviderFactory implements javax.inject.Provider {
  private final javax.inject.Provider subscriptionRepositoryProvider;

  private final javax.inject.Provider userInfoRepositoryProvider;

  private final javax.inject.Provider accountRepositoryProvider;

  private final javax.inject.Provider dispatcherProvider;

  public ProviderFactory(javax.inject.Provider subscriptionRepositoryProvider,
      javax.inject.Provider userInfoRepositoryProvider,
      javax.inject.Provider accountRepositoryProvider,
      javax.inject.Provider dispatcherProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MainViewModel get() {
    // Arguments are evaluated left to right, so the four get() calls run in constructor order. A
    // wrong type from any of them fails its cast with ClassCastException before a view model is
    // made.
    return newInstance((SubscriptionRepository) subscriptionRepositoryProvider.get(), (UserInfoRepository) userInfoRepositoryProvider.get(), (AccountRepository) accountRepositoryProvider.get(), (kotlinx.coroutines.CoroutineDispatcher) dispatcherProvider.get());
  }

  public static ProviderFactory create(javax.inject.Provider subscriptionRepositoryProvider,
      javax.inject.Provider userInfoRepositoryProvider,
      javax.inject.Provider accountRepositoryProvider,
      javax.inject.Provider dispatcherProvider) {
    return new ProviderFactory(subscriptionRepositoryProvider, userInfoRepositoryProvider, accountRepositoryProvider, dispatcherProvider);
  }

  public static MainViewModel newInstance(SubscriptionRepository subscriptionRepository,
      UserInfoRepository userInfoRepository, AccountRepository accountRepository,
      kotlinx.coroutines.CoroutineDispatcher dispatcher) {
    return new MainViewModel(subscriptionRepository, userInfoRepository, accountRepository, dispatcher);
  }
}
