/*
 * Writes the given listener straight into an EnterInstitutionCountryFragment's listener field,
 * replacing any earlier one.
 */
package app.databinding;

import com.zentato.android.onboard.EnterInstitutionCountryFragment;

public abstract class EnterInstitutionCountryInjector {
  public static void injectListener(EnterInstitutionCountryFragment instance, androidx.lifecycle.ViewModelProvider.Factory listener) {
    instance.viewModelFactory = listener;
  }
}
