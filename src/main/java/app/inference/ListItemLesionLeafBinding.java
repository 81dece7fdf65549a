/*
 * Abstract binding for a lesion leaf row with name, value and subtitle texts, an icon and a root
 * layout. Its three bound variables are a Category and the selected and highlighted flags. They
 * sit in protected fields that only the subclass's setters fill, and unlike the result row there
 * are no getters for them. The static inflate methods pass the leaf row layout, the parent and the
 * attach flag to the binding base.
 */
package app.inference;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zentato.android.R;
import com.zentato.android.dermexpert.ml.Category;

public abstract class ListItemLesionLeafBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Null until setCategory runs, which the setter's nullable parameter allows.
   */
  protected Category mCategory;

  /**
   * Selected and highlighted both default to false until their setters run.
   */
  protected boolean mSelected;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView subtitleText;

  protected boolean mHighlighted;

  /**
   * Parameter order is name, icon, root, value, subtitle, not field order, so a subclass must pass
   * its views in exactly this order.
   */
  protected ListItemLesionLeafBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, AppCompatImageView iconView, ConstraintLayout rootLayout,
      TextView valueText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
  }

  public abstract void setCategory(@Nullable Category category);

  public abstract void setSelected(boolean selected);

  public abstract void setHighlighted(boolean highlighted);

  @NonNull
  public static ListItemLesionLeafBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ListItemLesionLeafBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag pass straight through, so the row can be inflated into a list
    // parent without being attached.
    return (ListItemLesionLeafBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_lesion_leaf, root, attachToRoot, component);
  }
}
