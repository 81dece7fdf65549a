/*
 * Creates a new FormViewModel on every get call, pulling a Context from the supplied provider each
 * time, so nothing is cached.
 */
package app.databinding;

import android.content.Context;

import inject.InstanceProvider;

public final class ChooseProfessionViewModel_Factory implements InstanceProvider {
  private final InstanceProvider contextProvider;

  public ChooseProfessionViewModel_Factory(InstanceProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ChooseProfessionViewModel_Factory create(InstanceProvider contextProvider) {
    return new ChooseProfessionViewModel_Factory(contextProvider);
  }

  public static FormViewModel provideViewModel(Context context) {
    return new FormViewModel(context);
  }

  @Override
  public FormViewModel get() {
    // The provider's value is cast to Context; a value of any other type throws
    // ClassCastException.
    return provideViewModel((Context) contextProvider.get());}
}
