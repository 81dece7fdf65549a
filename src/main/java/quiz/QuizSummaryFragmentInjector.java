/*
 * Sets the package-private analytics tracker and ViewModel factory fields of a QuizSummaryFragment
 * from outside the fragment, one setter per field.
 */
package quiz;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

public abstract class QuizSummaryFragmentInjector {

	public static void injectAnalytics(QuizSummaryFragment fragment, AnalyticsTracker tracker) {
		fragment.analytics = tracker;
	}

	public static void injectViewModelFactory(QuizSummaryFragment fragment, ViewModelProvider.Factory factory) {
		fragment.viewModelFactory = factory;
	}
}
