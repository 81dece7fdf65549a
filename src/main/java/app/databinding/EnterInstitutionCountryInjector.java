/*
 * Writes the given ViewModelProvider.Factory straight into an EnterInstitutionCountryFragment's
 * viewModelFactory field, replacing any earlier one.
 */
package app.databinding;

import com.zentato.android.onboard.EnterInstitutionCountryFragment;

public abstract class EnterInstitutionCountryInjector {
  public static void injectViewModelFactory(EnterInstitutionCountryFragment instance, androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
