/*
 * Static setters that assign the metrics logger and the view model factory straight into the
 * fragment's package-private fields, which is why they sit in the same package.
 */
package com.zentato.android.differential;

import androidx.lifecycle.ViewModelProvider;

import app.ui.EventRecorder;

public abstract class DiagnosisResultsFieldInjector {
    public static void injectMetricsLogger(DiagnosisResultsTabPageFragment fragment, EventRecorder metricsLogger) {
        fragment.metricsLogger = metricsLogger;
    }

    public static void injectViewModelFactory(DiagnosisResultsTabPageFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }
}
