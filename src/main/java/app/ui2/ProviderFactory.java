/*
 * Builds a MainViewModel from four held oc.a_2 objects. get() calls get() on each one, casts the
 * results to the subscription, user info and account repositories and the xf.g0_2 dispatcher, and
 * passes them to newInstance. Every get() builds a fresh view model, and nothing is cached.
 */
package app.ui2;

import app.display.subscription.SubscriptionRepository;
import app.repository.AccountRepository;
import app.repository.UserInfoRepository;

public final class ProviderFactory implements oc.a_2 {
  private final oc.a_2 subscriptionRepositoryProvider;

  private final oc.a_2 userInfoRepositoryProvider;

  private final oc.a_2 accountRepositoryProvider;

  private final oc.a_2 dispatcherProvider;

  public ProviderFactory(oc.a_2 subscriptionRepositoryProvider,
      oc.a_2 userInfoRepositoryProvider,
      oc.a_2 accountRepositoryProvider,
      oc.a_2 dispatcherProvider) {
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
    return newInstance((SubscriptionRepository) subscriptionRepositoryProvider.get(), (UserInfoRepository) userInfoRepositoryProvider.get(), (AccountRepository) accountRepositoryProvider.get(), (xf.g0_2) dispatcherProvider.get());
  }

  public static ProviderFactory create(oc.a_2 subscriptionRepositoryProvider,
      oc.a_2 userInfoRepositoryProvider,
      oc.a_2 accountRepositoryProvider,
      oc.a_2 dispatcherProvider) {
    return new ProviderFactory(subscriptionRepositoryProvider, userInfoRepositoryProvider, accountRepositoryProvider, dispatcherProvider);
  }

  public static MainViewModel newInstance(SubscriptionRepository subscriptionRepository,
      UserInfoRepository userInfoRepository, AccountRepository accountRepository,
      xf.g0_2 dispatcher) {
    return new MainViewModel(subscriptionRepository, userInfoRepository, accountRepository, dispatcher);
  }
}
