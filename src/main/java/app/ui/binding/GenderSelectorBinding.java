/*
 * Binds a RadioGroup root that holds two RadioButtons with the ids radioFemale and radioMale,
 * working on a view tree that has already been inflated, since only bind is offered. The root is
 * stored twice, as the private rootView and as the public genderGroup, and both refer to the same
 * RadioGroup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.zentato.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding class for a RadioGroup holding a female and a male button
 */
public final class GenderSelectorBinding {

    /**
     * Refers to the same object as genderGroup after bind.
     */
    private final RadioGroup rootView;

    /**
     * RadioButton R.id.radioFemale
     */
    public final RadioButton femaleButton;

    /**
     * The root RadioGroup
     */
    public final RadioGroup genderGroup;

    /**
     * RadioButton R.id.radioMale
     */
    public final RadioButton maleButton;

    private GenderSelectorBinding(RadioGroup rootView,
                                  RadioButton femaleButton,
                                  RadioGroup genderGroup,
                                  RadioButton maleButton) {
        this.rootView = rootView;
        this.femaleButton = femaleButton;
        this.genderGroup = genderGroup;
        this.maleButton = maleButton;
    }

    @NonNull
    public static GenderSelectorBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        // radioFemale is checked first; if it is missing, the error names it, whatever the state
        // of radioMale.
        missingId: {
            id = R.id.radioFemale;
            RadioButton femaleButton = ViewBindings.findChildViewById(rootView, id);
            if (femaleButton == null) {
                break missingId;
            }

            // The cast happens before the radioMale lookup, so a root that is not a RadioGroup
            // throws ClassCastException before radioMale is checked.
            RadioGroup genderGroup = (RadioGroup) rootView;

            id = R.id.radioMale;
            RadioButton maleButton = ViewBindings.findChildViewById(rootView, id);
            if (maleButton == null) {
                break missingId;
            }

            // rootView and genderGroup receive the same object here.
            return new GenderSelectorBinding((RadioGroup) rootView, femaleButton, genderGroup,
                    maleButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
