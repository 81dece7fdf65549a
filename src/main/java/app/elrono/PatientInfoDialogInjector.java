/*
 * Static setters that assign the injected preference store, analytics tracker and view model
 * factory of PatientInfoDialogFragment; the factory must be set before the dialog's onCreate uses
 * it.
 */
package app.elrono;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import app.ui.AppPreferences;

public abstract class PatientInfoDialogInjector {
    public static void setPatientInfoRepository(PatientInfoDialogFragment target, AppPreferences patientInfoRepository) { target.patientInfoRepository = patientInfoRepository; }
    public static void setAnalytics(PatientInfoDialogFragment target, AnalyticsTracker analytics) { target.analytics = analytics; }
    public static void setViewModelFactory(PatientInfoDialogFragment target, ViewModelProvider.Factory viewModelFactory) { target.viewModelFactory = viewModelFactory; }
}
