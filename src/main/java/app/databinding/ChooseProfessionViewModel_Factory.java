/*
 * Creates a new FormViewModel on every get call, pulling a Context from the supplied provider each
 * time, so nothing is cached.
 */
package app.databinding;

import android.content.Context;

import javax.inject.Provider;

public final class ChooseProfessionViewModel_Factory implements Provider {
  private final Provider contextProvider;

  public ChooseProfessionViewModel_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ChooseProfessionViewModel_Factory create(Provider contextProvider) {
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
