/*
 * Sets the view model factory and analytics tracker on a QuizHomeFragment through its non-private
 * fields; the fragment reads both in onCreate and onCreateView.
 */
package quiz;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

public abstract class QuizHomeFragmentInjector {
    public static void injectViewModelFactory(QuizHomeFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }

    public static void injectAnalytics(QuizHomeFragment fragment, AnalyticsTracker analytics) {
        fragment.analytics = analytics;
    }
}
