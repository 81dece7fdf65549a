/*
 * Static setters that place an analytics tracker and a view model factory into ArticleFragment's
 * fields.
 */
package app.article;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

import com.zentato.android.articles.ArticleFragment;

public abstract class ArticleFragmentInjector {
   public static void injectSegmentAnalytics(ArticleFragment instance, AnalyticsTracker segmentAnalytics) {
      instance.segmentAnalytics = segmentAnalytics;
   }

   public static void injectViewModelFactory(ArticleFragment instance, ViewModelProvider.Factory viewModelFactory) {
      instance.viewModelFactory = viewModelFactory;
   }
}
