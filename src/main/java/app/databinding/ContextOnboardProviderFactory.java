/*
 * Creates an OnboardPresenter from the Context that factoryProvider's get returns.
 */
package app.databinding;

import android.content.Context;

import com.zentato.android.onboard.OnboardPresenter;

public final class ContextOnboardProviderFactory implements javax.inject.Provider {
  private final javax.inject.Provider factoryProvider;

  public ContextOnboardProviderFactory(javax.inject.Provider factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public OnboardPresenter get() {
    // No caching: each get asks factoryProvider again and builds a new presenter, so every call
    // yields a distinct instance.
    return provideOnboardPresenter((Context) factoryProvider.get());
  }

  public static ContextOnboardProviderFactory create(javax.inject.Provider factoryProvider) {
    return new ContextOnboardProviderFactory(factoryProvider);
  }

  public static OnboardPresenter provideOnboardPresenter(Context factory) {
    return new OnboardPresenter(factory);
  }
}
