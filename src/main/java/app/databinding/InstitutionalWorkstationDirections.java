/*
 * Wraps the action id leading to the look-for-mobile-app fragment in a new ActionOnlyNavDirections on each call.
 */
package app.databinding;

import com.zentato.android.R;

import androidx.navigation.NavDirections;

public abstract class InstitutionalWorkstationDirections {
  public static NavDirections toInstitutionalLookForMobileApp() {
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_institutionalWorkstationFragment_to_institutionalLookForMobileAppFragment);
  }
}
