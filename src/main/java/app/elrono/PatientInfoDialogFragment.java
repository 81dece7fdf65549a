/*
 * Lets the user pick patient age and sex, prefilled from the arguments or, when present, the
 * shared ElronoViewModel. The slider and radio listeners keep the age and sex fields current; on
 * OK those fields go to the view model, then the choices are read back from the widgets to store
 * or clear the remembered PatientInfo and to send a "DDx Elrono Viewed" analytics event. Cancel
 * does nothing.
 */
package app.elrono;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import dagger.android.support.AndroidSupportInjection;
import app.ui.AppPreferences;
import app.ui.EventParameter;
import app.ui.PatientInfo;

import com.zentato.android.R;
import com.zentato.android.model.Age;
import com.zentato.android.model.Sex;
import com.zentato.android.view.RangeChoiceSlider;

import java.util.HashMap;
import java.util.Map;

public class PatientInfoDialogFragment
        extends DialogFragment
        implements RangeChoiceSlider.OnSelectionChangedListener,
        RadioGroup.OnCheckedChangeListener {
    private ElronoViewModel viewModel;
    /**
     * Start from the arguments or the view model and are updated by the listeners; null means no
     * choice was made.
     */
    private Age age;
    private Sex sex;
    private RadioGroup sexGroup;
    private CheckBox rememberCheckBox;
    private RangeChoiceSlider ageSlider;
    private String elronoName;
    private int elronoId;
    public AppPreferences patientInfoRepository;
    AnalyticsTracker analytics;

    ViewModelProvider.Factory viewModelFactory;

    /**
     * Without a view model nothing is applied, stored or tracked.
     */
    private void onPositiveClick(DialogInterface dialog, int which) {
        if (viewModel == null) {
            return;
        }
        viewModel.setAgeAndSex(sex, age);
        saveAndTrack();
    }

    public static PatientInfoDialogFragment newInstance(Age age, Sex sex, String elronoName, int moduleId) {
        final PatientInfoDialogFragment fragment = new PatientInfoDialogFragment();
        final Bundle args = new Bundle();
        args.putParcelable("age", age);
        args.putParcelable("sex", sex);
        args.putString("elrono", elronoName);
        args.putInt("moduleid", moduleId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the widgets instead of the age and sex fields; sex is FEMALE or MALE only when the
     * matching radio button is checked, otherwise null.
     */
    private void saveAndTrack() {
        Sex sex = null;
        if (sexGroup.getCheckedRadioButtonId() == R.id.radioFemale) {
            sex = Sex.FEMALE;
        } else if (sexGroup.getCheckedRadioButtonId() == R.id.radioMale) {
            sex = Sex.MALE;
        }
        Age age = Age.fromIndex(ageSlider.getChoice());
        // The checkbox decides whether the choice is kept: onCreateDialog treats a non-null
        // getRememberedPatientInfo result as "remember" being on.
        if (rememberCheckBox.isChecked()) {
            patientInfoRepository.setRememberedPatientInfo(new PatientInfo(sex, age));
        } else {
            patientInfoRepository.setRememberedPatientInfo(null);
        }
        Map<String, Object> params = new HashMap<>();
        params.put(EventParameter.elrono_name.name(), elronoName);
        // elronoId holds the moduleid argument.
        params.put(EventParameter.elrono_id.name(), elronoId);
        params.put(EventParameter.age.name(), age);
        if (sex != null) switch (sex) {
            case MALE:
                params.put(EventParameter.sex.name(), "M");
                break;
            case FEMALE:
                params.put(EventParameter.sex.name(), "F");
                break;
        }
        analytics.track("DDx Elrono Viewed", params);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        age = getArguments().getParcelable("age");
        sex = getArguments().getParcelable("sex");
        elronoName = getArguments().getString("elrono");
        elronoId = getArguments().getInt("moduleid");
        // The view model's current state overrides the values from the arguments.
        if (viewModel != null) {
            age = viewModel.getCurrentState().getValue().getAge();
            sex = viewModel.getCurrentState().getValue().getSex();
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_diffdx_patient_info, null);
        PatientInfo patientInfo = patientInfoRepository.getRememberedPatientInfo();
        boolean rememberAgeAndSex = patientInfo != null;
        rememberCheckBox = view.findViewById(R.id.rememberCheckBox);
        rememberCheckBox.setChecked(rememberAgeAndSex);

        // The slider index is the Age ordinal, with -1 for no choice; onSelectionChanged maps back
        // through Age.values(), so slider positions must follow the enum order.
        int choice = age == null ? -1 : age.ordinal();
        ageSlider = view.findViewById(R.id.rangeChoiceSlider);
        sexGroup = view.findViewById(R.id.radioGroup);
        // Initial values are set before the listeners are attached, so they do not pass through
        // onSelectionChanged or onCheckedChanged.
        ageSlider.setChoice(choice);
        ageSlider.setOnSelectionChangedListener(this);
        if (sex == null) {
            sexGroup.clearCheck();
        } else {
            switch (sex) {
                case MALE:
                    sexGroup.check(R.id.radioMale);
                    break;
                case FEMALE:
                    sexGroup.check(R.id.radioFemale);
                    break;
            }
        }
        sexGroup.setOnCheckedChangeListener(this);
        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .setTitle(R.string.dialog_select_patient_age_sex)
                .setIcon(R.drawable.ic_patient_info)
                .setPositiveButton(R.string.okay, this::onPositiveClick)
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    @Override
    public void onSelectionChanged(int index, String range) {
        age = index == -1 ? null : Age.values()[index];
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Any other id, such as -1 after clearCheck, leaves sex unchanged.
        switch (i) {
            case R.id.radioFemale:
                sex = Sex.FEMALE;
                break;
            case R.id.radioMale:
                sex = Sex.MALE;
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first because the ViewModelProvider call below needs viewModelFactory.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ElronoViewModel.class);
    }
}
