/*
 * Writes the given listener straight into an EnterInstitutionCountryFragment's listener field,
 * replacing any earlier one.
 */
package app.databinding;

import com.zentato.android.onboard.EnterInstitutionCountryFragment;

public abstract class EnterInstitutionCountryInjector {
  public static void injectListener(EnterInstitutionCountryFragment instance, androidx.lifecycle.r0_2.b_2 listener) {
    instance.listener = listener;
  }
}
