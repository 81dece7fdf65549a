/*
 * Stores an AppPreferences in a public field of PreferenceDialogFragment; nothing is checked, and
 * a later call overwrites the value.
 */
package app.ui2;

import app.ui.AppPreferences;
import com.zentato.android.PreferenceDialogFragment;

public abstract class ActivityQuickStartInjector {
    public static void injectPreferences(PreferenceDialogFragment instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }
}
