/*
 * Wraps the action id leading to the look-for-mobile-app fragment in a new e1.a_2 on each call.
 */
package app.databinding;

import com.zentato.android.R;

import e1.k_2;

public abstract class InstitutionalWorkstationDirections {
  public static k_2 toInstitutionalLookForMobileApp() {
    return new e1.a_2(R.id.action_institutionalWorkstationFragment_to_institutionalLookForMobileAppFragment);
  }
}
