/*
 * Static setters that fill five public fields of UpdateAccountFragment: two separate
 * ViewModelProvider.Factory fields, preferences, an AnalyticsTracker and a ZentaToApi. Each call
 * is a plain assignment with no checks and no required order. Because factory and viewModelFactory
 * share a type, passing one to the wrong setter compiles but fills the other field.
 */
package app.ui2;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import app.ui.AppPreferences;
import com.zentato.android.UpdateAccountFragment;
import com.zentato.android.remote.ZentaToApi;

public abstract class UpdateAccountFragmentInjector {
    public static void injectViewModelFactory(UpdateAccountFragment instance, ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }

    public static void injectPreferences(UpdateAccountFragment instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectSegmentAnalytics(UpdateAccountFragment instance, AnalyticsTracker segmentAnalytics) {
        instance.segmentAnalytics = segmentAnalytics;
    }

    public static void injectService(UpdateAccountFragment instance, ZentaToApi service) {
        instance.service = service;
    }

    public static void injectAccountViewModelFactory(UpdateAccountFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
