/*
 * Runs the differential builder screen. onCreate injects dependencies and turns on the options
 * menu. onViewCreated installs the toolbar and finds its title and subtitle views.
 * onActivityCreated gets the activity-scoped ElronoViewModel through the injected factory, shows
 * its subtitle text and posts its messages as snackbars. Tapping the subtitle or the patient-info
 * menu item opens a dialog built from the fixed age and sex and the model's selected finding.
 */
package app.elrono;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.zentato.android.R;
import com.zentato.android.model.Age;
import com.zentato.android.model.Sex;

import dagger.android.support.AndroidSupportInjection;

public class DifferentialBuilderFragment2 extends Fragment {
    private Age age;
    private Sex sex;
    private TextView subtitleView;
    private TextView titleView;

    /**
     * Package-private so ViewModelFactoryInjector can set it. It must be set before
     * onActivityCreated calls createViewModel.
     */
    ViewModelProvider.Factory viewModelFactory;
    private ElronoViewModel viewModel;

    public DifferentialBuilderFragment2() {
        // Age and sex are assigned only here, so every patient-info dialog receives these two
        // values.
        this.age = Age.AGE_50_TO_59_YEARS;
        this.sex = Sex.FEMALE;
    }

    private void showSnackbar(String message) {
        Activity activity = getActivity();
        if (activity != null) {
            // Does nothing once getActivity is null. The snackbar is anchored to the activity's
            // main_layout view.
            Snackbar.make(activity.findViewById(R.id.main_layout), message, -1).show();
        }
    }

    private void setSubtitle(String subtitle) {
        // Called only by the observer registered when subtitleView was non-null, so the view is
        // present.
        this.subtitleView.setText(subtitle);
    }

    private void postSnackbar(String message) {
        if (message != null) {
            // A null message is ignored. Other messages are shown on a later pass of the current
            // thread's message queue, not inside the observer callback.
            new Handler().post(() -> showSnackbar(message));
        }
    }

    private void onSubtitleClick(View view) {
        openPatientInfo();
    }

    private void openPatientInfo() {
        if (getFragmentManager() != null) {
            // The dialog gets the selected finding's name and id. It is tagged with its own simple
            // class name.
            DialogFragment newInstance = PatientInfoDialogFragment.newInstance(this.age, this.sex, this.viewModel.getSelectedFinding().getName(), this.viewModel.getSelectedFinding().getId());
            newInstance.show(getFragmentManager(), newInstance.getClass().getSimpleName());
        }
    }

    protected ElronoViewModel createViewModel() {
        // Scoping to the activity gives every fragment of that activity the same ElronoViewModel.
        return (ElronoViewModel) new ViewModelProvider(requireActivity(), this.viewModelFactory).get(ElronoViewModel.class);
    }

    protected void setTitle(int resId) {
        TextView textView = this.titleView;
        // titleView stays null unless onViewCreated found a support action bar, and then nothing
        // is set.
        if (textView != null) {
            textView.setText(resId);
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        ElronoViewModel createViewModel = createViewModel();
        this.viewModel = createViewModel;
        if (this.subtitleView != null) {
            // The subtitle is observed only when the toolbar's subtitle view was found. Both
            // observers use the view's lifecycle, so they stop when the view is destroyed.
            createViewModel.getSubtitleLive(getResources()).observe(getViewLifecycleOwner(), value -> setSubtitle((String) value));
        }
        this.viewModel.getRequiredFindings().observe(getViewLifecycleOwner(), value -> postSnackbar((String) value));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injection runs before super.onCreate, so viewModelFactory is ready before the fragment's
        // later lifecycle steps use it.
        AndroidSupportInjection.inject(this);
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The title text comes from app_name.
        setTitle(R.string.app_name);
        menuInflater.inflate(R.menu.menu_differential_builder, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Other items return false, so the menu keeps looking for a handler.
        if (menuItem.getItemId() != R.id.action_patient_info) {
            return false;
        }
        openPatientInfo();
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        FragmentActivity activity = getActivity();
        if (activity instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            appCompatActivity.setSupportActionBar(toolbar);
            ActionBar supportActionBar = appCompatActivity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(false);
                supportActionBar.setDisplayShowTitleEnabled(false);
                // Title and subtitle are looked up only when the activity is an AppCompatActivity
                // with a support action bar. Otherwise both stay null.
                this.titleView = (TextView) toolbar.findViewById(R.id.title);
                TextView textView = (TextView) toolbar.findViewById(R.id.subtitle);
                this.subtitleView = textView;
                textView.setOnClickListener(clicked -> onSubtitleClick(clicked));
            }
        }
    }
}
