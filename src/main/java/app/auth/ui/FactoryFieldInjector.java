/*
 * Assigns a ViewModelProvider.Factory to an OnboardingDialogFragment's viewModelFactory field.
 */
package app.auth.ui;

import androidx.lifecycle.ViewModelProvider;

public abstract class FactoryFieldInjector {
  public static void setFactory(OnboardingDialogFragment instance, ViewModelProvider.Factory factory){
    instance.viewModelFactory = factory;
  }
}
