/*
 * Builds the navigation step from the look-for-mobile-app screen to the launch-mobile-app screen.
 * It carries only the action id and passes no arguments.
 */
package app.databinding;

import com.zentato.android.R;

import navigation.ActionOnlyNavDirections;
import navigation.NavDirections;

public abstract class InstitutionalLookForMobileAppActions {

    public static NavDirections toLaunchMobileApp() {
        return new ActionOnlyNavDirections(R.IdResources.action_institutionalLookForMobileAppFragment_to_institutionalLaunchMobileAppFragment);
    }
}
