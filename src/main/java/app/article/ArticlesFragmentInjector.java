/*
 * Static setter that places a view model factory into ArticlesFragment's field.
 */
package app.article;

import androidx.lifecycle.ViewModelProvider;

import com.zentato.android.articles.ArticlesFragment;

public abstract class ArticlesFragmentInjector {
   public static void injectViewModelFactory(ArticlesFragment instance, ViewModelProvider.Factory viewModelFactory) {
      instance.viewModelFactory = viewModelFactory;
   }
}
