/*
 * Abstract data binding for the articles list layout. It exposes the root layout, the loading
 * indicator and the list as final public fields. It holds the list view model for the generated
 * subclass and inflates R.layout.fragment_articles through the data-binding runtime.
 */
package app.article;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.android.R;

public abstract class FragmentArticlesBinding extends ViewDataBinding {
   public final ProgressBar loadingIndicator;
   public final RecyclerView articlesList;
   public final ConstraintLayout rootLayout;
   protected ArticlesViewModel viewModel;

   /**
    * Views must be passed in this parameter order: root layout, loading indicator, then list.
    * _localFieldCount is the number of observed fields.
    */
   protected FragmentArticlesBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ProgressBar loadingIndicator, RecyclerView articlesList) {
      super(_bindingComponent, _root, _localFieldCount);
      this.rootLayout = rootLayout;
      this.loadingIndicator = loadingIndicator;
      this.articlesList = articlesList;
   }

   public static FragmentArticlesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // The default component returned here is discarded, and null is passed on as the binding
      // component.
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   public static FragmentArticlesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // The cast assumes the layout is mapped to a subclass of this binding.
      return (FragmentArticlesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_articles, root, attachToRoot, component);
   }

   public abstract void setViewModel(ArticlesViewModel viewModel);

   public ArticlesViewModel getViewModel() {
      return viewModel;
   }
}
