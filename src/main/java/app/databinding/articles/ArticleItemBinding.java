/*
 * Abstract data-binding class for the article_item layout, exposing its title, excerpt, metadata,
 * read-time, thumbnail and share-button views as final fields. The concrete subclass
 * ArticleItemBindingImpl fills these fields and writes an Article into the views once setArticle
 * is called. The static inflate methods create the binding from the layout, and the
 * two-argument-plus-flag form delegates to the one taking a binding component.
 */
package app.databinding.articles;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.android.R;
import com.zentato.android.remote.articles.Article;

public abstract class ArticleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView metadata;

  @NonNull
  public final TextView excerpt;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final TextView readTime;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button shareButton;

  /**
   * The bound article; the subclass reads it while binding, and null leaves the views with empty
   * text and a hidden thumbnail.
   */
  protected Article article;

  protected ArticleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView metadata, TextView excerpt, AppCompatImageView thumbnail, TextView readTime,
      TextView title, Button shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.metadata = metadata;
    this.excerpt = excerpt;
    this.thumbnail = thumbnail;
    this.readTime = readTime;
    this.title = title;
    this.shareButton = shareButton;
  }

  /**
   * The subclass stores the value, marks the binding dirty and schedules a rebind; null is
   * accepted.
   */
  public abstract void setArticle(@Nullable Article article);

  @NonNull
  public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates article_item and returns its binding, adding the view to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ArticleItemBinding>inflateInternal(inflater, R.layout.article_item, root, attachToRoot, component);
  }
}
