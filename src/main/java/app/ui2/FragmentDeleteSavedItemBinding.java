/*
 * Typed view holder for the fragment_delete_saveditem layout, with six final view fields and no
 * bindable variables, so nothing is computed from data. The inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id. The three-argument form passes a null
 * component.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.android.R;
import com.zentato.android.view.ImageView;

public abstract class FragmentDeleteSavedItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final View dividerSavedItem;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView moduleName;

  /**
   * This only stores the views the subclass passes in; the subclass passes 0 as _localFieldCount
   * because it observes nothing.
   */
  protected FragmentDeleteSavedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView closeIcon, ImageView deleteIcon, TextView deleteText, View dividerSavedItem,
        TextView headerText, TextView moduleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.deleteIcon = deleteIcon;
    this.deleteText = deleteText;
    this.dividerSavedItem = dividerSavedItem;
    this.headerText = headerText;
    this.moduleName = moduleName;
  }

  @NonNull
  public static FragmentDeleteSavedItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is fetched, but no component is passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentDeleteSavedItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflateInternal, so the caller decides whether the
    // inflated view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delete_saveditem, root, attachToRoot, component);
  }
}
