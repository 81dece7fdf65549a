/*
 * Builds the navigation step from the institutional access screen to the workstation screen. The
 * step carries only the action id and no arguments.
 */
package app.databinding;

import com.zentato.android.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public abstract class InstitutionalAccessActions {

    public static NavDirections toWorkstation() {
        return new ActionOnlyNavDirections(R.id.action_institutionalAccessFragment_to_institutionalWorkstationFragment);
    }
}
