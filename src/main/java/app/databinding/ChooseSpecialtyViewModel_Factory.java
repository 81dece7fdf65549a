/*
 * Creates a new SignupViewModel on every get call, pulling a Context from the supplied provider
 * each time, so no instance is cached.
 */
package app.databinding;

import android.content.Context;

import javax.inject.Provider;

public final class ChooseSpecialtyViewModel_Factory implements Provider {
  private final Provider contextProvider;

  public ChooseSpecialtyViewModel_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ChooseSpecialtyViewModel_Factory create(Provider contextProvider) {
    return new ChooseSpecialtyViewModel_Factory(contextProvider);
  }

  public static SignupViewModel provideViewModel(Context context) {
    return new SignupViewModel(context);
  }

  @Override
  public SignupViewModel get() {
    // The provider's value is cast to Context; a value of any other type throws
    // ClassCastException.
    return provideViewModel((Context) contextProvider.get());
  }
}
