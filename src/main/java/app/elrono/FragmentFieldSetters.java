/*
 * Each static setter assigns one dependency into a field of SearchChiefComplaintFragment. The
 * parameter names do not match the fields they fill, so go by the field on the left of each
 * assignment.
 */
package app.elrono;

import androidx.lifecycle.ViewModelProvider;

import com.zentato.android.differential.SearchChiefComplaintFragment;

import analytics.AnalyticsTracker;

/**
 * Injects dependencies into the fields of {@link SearchChiefComplaintFragment}.
 */
public abstract class FragmentFieldSetters {
    public static void setGroupHandler(SearchChiefComplaintFragment fragment, ViewModelProvider.Factory groupHandler) {
        fragment.mViewModelFactory = groupHandler;
    }

    public static void setStateHandler(SearchChiefComplaintFragment fragment, AnalyticsTracker stateHandler) {
        fragment.segmentAnalytics = stateHandler;
    }

    public static void setAdapterHandler(SearchChiefComplaintFragment fragment, ViewModelProvider.Factory adapterHandler) {
        fragment.viewModelFactory = adapterHandler;
    }
}
