/*
 * Static setters that write a ViewModelProvider.Factory and an AnalyticsTracker straight into a
 * CertificateListFragment's fields; injectNavigator is the one that sets analytics.
 */
package app.cme;

import analytics.AnalyticsTracker;

import androidx.lifecycle.ViewModelProvider;

import com.zentato.android.cme.CertificateListFragment;

public abstract class CertificateListFragmentBinder {

   public static void injectViewModelFactory(final CertificateListFragment fragment, final ViewModelProvider.Factory viewModelProviderFactory) {
        fragment.mViewModelFactory = viewModelProviderFactory;
    }

    public static void injectNavigator(final CertificateListFragment fragment, final AnalyticsTracker analytics) {
        fragment.setAnalytics(analytics);
    }
}
