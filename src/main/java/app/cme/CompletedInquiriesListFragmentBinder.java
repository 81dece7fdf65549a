/*
 * Static setters that write dependencies straight into fields of a CompletedInquiriesListFragment:
 * an Executor, an ApiService stored as remoteSource, a ViewModelProvider.Factory and an AnalyticsTracker. Method
 * names do not always match the field written; injectNavigator, for one, sets analytics. Each call
 * overwrites the earlier value.
 */
package app.cme;

import analytics.AnalyticsTracker;

import androidx.lifecycle.ViewModelProvider;

import com.zentato.android.cme.CompletedInquiriesListFragment;
import com.zentato.android.remote.ZentaToApi;

import java.util.concurrent.Executor;

public abstract class CompletedInquiriesListFragmentBinder {

   public static void injectExecutor(final CompletedInquiriesListFragment fragment, final Executor executor) {
        fragment.executor = executor;
    }

    public static void injectApiClient(final CompletedInquiriesListFragment fragment, final ZentaToApi remoteSource) {
        fragment.remoteSource = remoteSource;
    }

    public static void injectViewModelFactory(final CompletedInquiriesListFragment fragment, final ViewModelProvider.Factory viewModelProviderFactory) {
        fragment.mViewModelFactory = viewModelProviderFactory;
    }

    public static void injectNavigator(final CompletedInquiriesListFragment fragment, final AnalyticsTracker analytics) {
        fragment.analytics = analytics;
    }
}
