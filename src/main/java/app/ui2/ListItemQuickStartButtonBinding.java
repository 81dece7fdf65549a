/*
 * Typed view holder for the list_item_quick_start_button layout. It exposes the single TextView
 * and a bindable QuickStartCategory, from which the subclass derives the button's label, drawable
 * and background colour. Inflation always goes through inflateInternal with no parent and no
 * attachment; the one-argument form passes a null component.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.android.R;
import com.zentato.android.quickstart.QuickStartCategory;

public abstract class ListItemQuickStartButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView button;

  @Bindable
  protected QuickStartCategory quickStartCategory;

  protected ListItemQuickStartButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  /**
   * Setting a category is what schedules the button's values to be recomputed: the subclass marks
   * itself dirty and requests a rebind.
   */
  public abstract void setQuickStartCategory(@Nullable QuickStartCategory quickStartCategory);

  @NonNull
  public static ListItemQuickStartButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // the default component is fetched, but no component is passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ListItemQuickStartButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_quick_start_button, null, false, component);
  }
}
