/*
 * Static setters that place an analytics tracker and a view model factory into ArticleFragment's
 * fields.
 */
package app.article;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

import com.zentato.android.articles.ArticleFragment;

public abstract class ArticleFragmentInjector {
   public static void injectDocumentViewModel(ArticleFragment instance, AnalyticsTracker documentViewModel) {
      // The tracker is stored in the segmentAnalytics field, whatever the parameter is named.
      instance.segmentAnalytics = documentViewModel;
   }

   public static void injectViewModelFactory(ArticleFragment instance, ViewModelProvider.Factory viewModelFactory) {
      instance.viewModelFactory = viewModelFactory;
   }
}
