/*
 * Static setter that places a view model factory into ArticlesFragment's field.
 */
package app.article;

import androidx.lifecycle.r0_2;

import com.zentato.android.articles.ArticlesFragment;

public abstract class ArticlesFragmentInjector {
   public static void injectViewModelFactory(ArticlesFragment instance, r0_2.b_2 viewModelFactory) {
      instance.viewModelFactory = viewModelFactory;
   }
}
