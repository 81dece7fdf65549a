/*
 * Holds direct references to the views of the fragment_patient_info layout without data binding.
 * inflate creates the layout, and bind passes each id with the root to ViewBindings.findChildViewById. The sex,
 * skin-tone and toolbar includes are wrapped by their own binding classes' bind methods. bind
 * throws a NullPointerException naming the first required id for which ViewBindings.findChildViewById returns null. Only
 * the patient demographics text may be null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentato.android.R;
import com.zentato.android.view.RangeChoiceSlider;

public final class PatientInfoBinding {
    @NonNull
    public final RangeChoiceSlider ageSlider;

    @NonNull
    public final AppCompatTextView ageRangeText;

    @NonNull
    public final AppCompatTextView sexAtBirthText;

    @Nullable
    public final AppCompatTextView patientDemographicsText;

    @NonNull
    public final AppCompatTextView skinToneText;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GenderRadioGroupBinding sexRadio;

    @NonNull
    public final ThemeRadioGroupBinding skinToneRadio;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final FrameLayout rangeContainer;

    private PatientInfoBinding(@NonNull ConstraintLayout rootView, @NonNull RangeChoiceSlider ageSlider,
        @NonNull GenderRadioGroupBinding sexRadio, @NonNull ThemeRadioGroupBinding skinToneRadio,
        @NonNull ToolbarBinding toolbar, @NonNull Button primaryButton,
        @NonNull FrameLayout rangeContainer, @NonNull AppCompatTextView ageRangeText,
        @NonNull AppCompatTextView sexAtBirthText, @Nullable AppCompatTextView patientDemographicsText,
        @NonNull AppCompatTextView skinToneText) {
        this.rootView = rootView;
        this.ageSlider = ageSlider;
        this.sexRadio = sexRadio;
        this.skinToneRadio = skinToneRadio;
        this.toolbar = toolbar;
        this.primaryButton = primaryButton;
        this.rangeContainer = rangeContainer;
        this.ageRangeText = ageRangeText;
        this.sexAtBirthText = sexAtBirthText;
        this.patientDemographicsText = patientDemographicsText;
        this.skinToneText = skinToneText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PatientInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToParent false, the root comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PatientInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false and any attaching is done here with addView. So
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_patient_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PatientInfoBinding bind(@NonNull View rootView) {
        int id;
        // Every failed check breaks out of this labelled block to one error path. id always holds
        // the id last tried, so the message names the view that was missing.
        missingId: {
            // The checks run in a fixed order, so when several views are missing, the first one in
            // this order is the one reported.
            id = R.id.age_slider;
            RangeChoiceSlider ageSlider = (RangeChoiceSlider) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ageSlider == null) {
                break missingId;
            }

            id = R.id.layoutSexRadio;
            // Only the include's root is checked here. A failure inside the nested bind calls is
            // not caught by this block and propagates from them.
            View layoutSexRadio = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutSexRadio == null) {
                break missingId;
            }
            GenderRadioGroupBinding sexRadio = GenderRadioGroupBinding.bind(layoutSexRadio);

            id = R.id.layoutSkinTone;
            View layoutSkinTone = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutSkinTone == null) {
                break missingId;
            }
            ThemeRadioGroupBinding skinToneRadio = ThemeRadioGroupBinding.bind(layoutSkinTone);

            id = R.id.layoutToolbar;
            View layoutToolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }
            ToolbarBinding toolbar = ToolbarBinding.bind(layoutToolbar);

            id = R.id.primary_action;
            Button primaryButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.rangeContainer;
            FrameLayout rangeContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rangeContainer == null) {
                break missingId;
            }

            id = R.id.tv_age_range;
            AppCompatTextView ageRangeText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ageRangeText == null) {
                break missingId;
            }

            id = R.id.tv_assigned_sex_at_birth;
            AppCompatTextView sexAtBirthText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sexAtBirthText == null) {
                break missingId;
            }

            // optional view, may be absent in some layout variants
            AppCompatTextView patientDemographicsText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                    R.id.tv_patient_demographics);

            // Until this assignment, id still holds the sex-at-birth id, because the optional
            // lookup above never updates it or breaks out.
            id = R.id.tv_skin_tone;
            AppCompatTextView skinToneText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (skinToneText == null) {
                break missingId;
            }

            // This cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new PatientInfoBinding((ConstraintLayout) rootView, ageSlider, sexRadio,
                    skinToneRadio, toolbar, primaryButton, rangeContainer, ageRangeText,
                    sexAtBirthText, patientDemographicsText, skinToneText);
        }
        // getResourceName turns the numeric id into its resource name. For example, a missing
        // R.id.tv_skin_tone puts that view's name after the message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
