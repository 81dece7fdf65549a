/*
 * Builds the navigation step from the look-for-mobile-app screen to the launch-mobile-app screen.
 * It carries only the action id and passes no arguments.
 */
package app.databinding;

import com.zentato.android.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public abstract class InstitutionalLookForMobileAppActions {

    public static NavDirections toLaunchMobileApp() {
        return new ActionOnlyNavDirections(R.id.action_institutionalLookForMobileAppFragment_to_institutionalLaunchMobileAppFragment);
    }
}
