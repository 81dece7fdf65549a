/*
 * Sets the analytics tracker field of a QuizPlayFragment2 from outside the fragment.
 */
package quiz;

import analytics.AnalyticsTracker;

public abstract class QuizPlayFragmentInjector {

	public static void injectAnalytics(QuizPlayFragment2 fragment, AnalyticsTracker tracker) {
		fragment.analytics = tracker;
	}
}
