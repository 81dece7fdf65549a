/*
 * Creates a new SignupViewModel on every get call, pulling a Context from the supplied provider
 * each time, so no instance is cached.
 */
package app.databinding;

import android.content.Context;

import inject.InstanceProvider;

public final class ChooseSpecialtyViewModel_Factory implements InstanceProvider {
  private final InstanceProvider contextProvider;

  public ChooseSpecialtyViewModel_Factory(InstanceProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ChooseSpecialtyViewModel_Factory create(InstanceProvider contextProvider) {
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
