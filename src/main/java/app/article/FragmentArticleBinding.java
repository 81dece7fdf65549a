/*
 * Abstract data binding for the article screen layout. It exposes the layout's views as final
 * public fields, holds the article view model for the generated subclass, and inflates
 * R.layout.fragment_article through the data-binding runtime. Each instance is tied to one
 * inflated view tree.
 */
package app.article;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;
import com.zentato.android.R;

public abstract class FragmentArticleBinding extends ViewDataBinding {
   public final TextView authorView;
   public final ConstraintLayout carouselLayout;
   public final ViewPager2 carouselPager;
   public final TextView categoryView;
   public final ConstraintLayout contentLayout;
   public final TextView dateView;
   public final AppCompatImageView imageIcon;
   public final PageIndicatorView pageIndicator;
   public final ProgressBar progressBar;
   public final ScrollView scrollView;
   public final Button shareButton;
   public final TextView titleView;
   /**
    * Set by the subclass's setViewModel and read again on every executeBindings pass.
    */
   protected ArticleViewModel viewModel;

   /**
    * The view parameters come in a different order from the field declarations, so a subclass must
    * pass views in exactly this order. _localFieldCount is the number of observable fields the
    * subclass watches.
    */
   protected FragmentArticleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView authorView, ConstraintLayout contentLayout, TextView categoryView, TextView dateView, AppCompatImageView imageIcon, TextView titleView, ConstraintLayout carouselLayout, ViewPager2 carouselPager, PageIndicatorView pageIndicator, ProgressBar progressBar, ScrollView scrollView, Button shareButton) {
      super(_bindingComponent, _root, _localFieldCount);
      this.authorView = authorView;
      this.contentLayout = contentLayout;
      this.categoryView = categoryView;
      this.dateView = dateView;
      this.imageIcon = imageIcon;
      this.titleView = titleView;
      this.carouselLayout = carouselLayout;
      this.carouselPager = carouselPager;
      this.pageIndicator = pageIndicator;
      this.progressBar = progressBar;
      this.scrollView = scrollView;
      this.shareButton = shareButton;
   }

   public static FragmentArticleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // The default component returned here is discarded, and null is passed on as the binding
      // component.
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   public static FragmentArticleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // The cast assumes the layout is mapped to a subclass of this binding. Any other mapping
      // fails with ClassCastException.
      return (FragmentArticleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_article, root, attachToRoot, component);
   }

   /**
    * Implementations store the model and schedule a rebind. Nothing is pushed to the views until
    * the bindings run.
    */
   public abstract void setViewModel(ArticleViewModel viewModel);

   public ArticleViewModel getViewModel() {
      return viewModel;
   }
}
