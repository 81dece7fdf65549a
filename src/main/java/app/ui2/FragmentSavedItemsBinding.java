/*
 * Typed view holder for the fragment_saved_items layout, with six final view fields (toolbar,
 * list, empty-list views, progress overlay and heading text) plus a bindable DiagnosisViewModel.
 * Both inflate overloads always inflate without a parent and without attaching, which leaves the
 * caller to add the root view to a container.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.android.R;

public abstract class FragmentSavedItemsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgEmptyList;

  @NonNull
  public final LinearLayout llEmptyList;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final RecyclerView rvSavedItems;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtRecentlyViewed;

  /**
   * Declared bindable for the layout; setViewModel in the subclass is where it is written.
   */
  @Bindable
  protected DiagnosisViewModel viewModel;

  /**
   * The subclass passes 0 as _localFieldCount, so no observable is watched.
   */
  protected FragmentSavedItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView imgEmptyList, LinearLayout llEmptyList, FrameLayout progressBar,
        RecyclerView rvSavedItems, Toolbar toolbar, TextView txtRecentlyViewed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEmptyList = imgEmptyList;
    this.llEmptyList = llEmptyList;
    this.progressBar = progressBar;
    this.rvSavedItems = rvSavedItems;
    this.toolbar = toolbar;
    this.txtRecentlyViewed = txtRecentlyViewed;
  }

  public abstract void setViewModel(@Nullable DiagnosisViewModel viewModel);

  @Nullable
  public DiagnosisViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentSavedItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // the default component is fetched, but no component is passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentSavedItemsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // root is fixed to null and attachToRoot to false, so layout params from a parent are not
    // applied at inflation time.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_saved_items, null, false, component);
  }
}
