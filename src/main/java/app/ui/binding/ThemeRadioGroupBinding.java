/*
 * Binds a RadioGroup root that holds two RadioButtons with the ids rbDarker and rbLighter, and
 * exposes the root both as the private rootView and as the public themeGroup. bind checks both
 * buttons before it casts the root. A missing button is therefore reported by its id first, and a
 * root of the wrong type shows up as ClassCastException only after both buttons are found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.zentato.android.R;

import androidx.viewbinding.ViewBindings;

public final class ThemeRadioGroupBinding {
    /**
     * Refers to the same RadioGroup as themeGroup.
     */
    private final RadioGroup rootView;

    public final RadioButton darkerButton;
    public final RadioButton lighterButton;
    public final RadioGroup themeGroup;

    private ThemeRadioGroupBinding(
            @NonNull RadioGroup rootView,
            @NonNull RadioButton darkerButton,
            @NonNull RadioButton lighterButton,
            @NonNull RadioGroup themeGroup
    ) {
        this.rootView = rootView;
        this.darkerButton = darkerButton;
        this.lighterButton = lighterButton;
        this.themeGroup = themeGroup;
    }

    /// Bind views
    @NonNull
    public static ThemeRadioGroupBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        // rbDarker is checked before rbLighter; the first one missing is the only id reported.
        missingId: {

            id = R.id.rbDarker;
            RadioButton darkerButton = ViewBindings.findChildViewById(rootView, id);
            if (darkerButton == null) {
                break missingId;
            }

            id = R.id.rbLighter;
            RadioButton lighterButton = ViewBindings.findChildViewById(rootView, id);
            if (lighterButton == null) {
                break missingId;
            }

            // The cast is reached only after both lookups succeed.
            RadioGroup themeGroup = (RadioGroup) rootView;

            // rootView and themeGroup are the same object here.
            return new ThemeRadioGroupBinding((RadioGroup) rootView, darkerButton, lighterButton, themeGroup);
        }
        // Reached only through a break, with id set to the missing button's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
