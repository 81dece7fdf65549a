/*
 * Binds a RadioGroup root that holds two RadioButtons with the ids rgFemale and rgMale, and stores
 * the root both as rootView and as genderGroup. Unlike the other binders, bind casts the root
 * before looking up any child. A root that is not a RadioGroup therefore fails with
 * ClassCastException before any id is checked, while a missing button fails with a
 * NullPointerException that names its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zentato.android.R;

import androidx.viewbinding.ViewBindings;

public final class GenderRadioGroupBinding {
    private final RadioGroup rootView;
    public final RadioGroup genderGroup;
    public final RadioButton femaleButton;
    public final RadioButton maleButton;

    private GenderRadioGroupBinding(RadioGroup rootView, RadioGroup genderGroup, RadioButton femaleButton, RadioButton maleButton) {
        this.rootView = rootView;
        this.genderGroup = genderGroup;
        this.femaleButton = femaleButton;
        this.maleButton = maleButton;
    }

    public static GenderRadioGroupBinding bind(View rootView) {
        // The cast comes before every lookup, so a root of the wrong type is reported as
        // ClassCastException and never as a missing id.
        RadioGroup genderGroup = (RadioGroup) rootView;

        // Leaves the block at the first missing view; id then holds that view's id.
        int id = R.id.rgFemale;
        // id starts at rgFemale and is set to rgMale before the second lookup, so at any break it
        // names the view that was not found.
        missingId: {
            RadioButton femaleButton = ViewBindings.findChildViewById(rootView, id);
            if (femaleButton == null) {
                break missingId;
            }

            id = R.id.rgMale;
            RadioButton maleButton = ViewBindings.findChildViewById(rootView, id);
            if (maleButton == null) {
                break missingId;
            }

            // rootView and genderGroup are the same object here.
            return new GenderRadioGroupBinding((RadioGroup) rootView, genderGroup, femaleButton, maleButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
