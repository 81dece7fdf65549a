/*
 * Abstract binding for a lesion result row with an icon, a strength view, a title and a root
 * layout. Two bound variables, the row's LesionSelectionState and a float strength, are kept in
 * protected fields. The subclass implements the setters and turns them into view updates. The
 * static inflate methods hand the row layout, the parent and the attach flag to the binding base.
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
import com.zentato.android.view.StrengthView;

public abstract class ListItemLesionResultsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final StrengthView strengthView;

  @NonNull
  public final TextView titleText;

  /**
   * Returned by getItem and null until setItem runs; the subclass treats null as an unselected row
   * with no prediction.
   */
  protected LesionSelectionState mItem;

  /**
   * Starts at 0f until setStrength runs; the subclass divides the prediction confidence by it.
   */
  protected float mStrength;

  @NonNull
  public final ConstraintLayout rootLayout;

  protected ListItemLesionResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, StrengthView strengthView, TextView titleText,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.strengthView = strengthView;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  public abstract void setItem(@Nullable LesionSelectionState item);

  @Nullable
  public LesionSelectionState getItem() {
    return mItem;
  }

  public abstract void setStrength(float strength);

  @NonNull
  public static ListItemLesionResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ListItemLesionResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the findings screen binding, the row can be inflated into a parent and optionally
    // attached to it.
    return (ListItemLesionResultsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_dermexpert_lesion_results, root, attachToRoot, component);
  }
}
