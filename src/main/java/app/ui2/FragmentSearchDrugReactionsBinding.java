/*
 * Typed view holder for the fragment_search_drug_reactions layout. It exposes six inflated views
 * as final fields and one bindable SearchFindingsViewModel, which the concrete subclass turns into
 * view updates. Both inflate overloads end in ViewDataBinding.inflateInternal with that layout id,
 * which returns the binding for that layout. Callers inflate first, then call setViewModel so the
 * bound values can be computed.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.android.R;

public abstract class FragmentSearchDrugReactionsBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView searchModeText;

  @NonNull
  public final AppCompatImageView quickStartImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView searchResults;

  @NonNull
  public final EditText searchModeEditText;

  /**
   * In the shown code only setViewModel writes this, and the subclass reads it during
   * executeBindings.
   */
  @Bindable
  protected SearchFindingsViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the subclass
   * passes 1 for the suggestions visibility it watches.
   */
  protected FragmentSearchDrugReactionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button backButton, TextView searchModeText, AppCompatImageView quickStartImage,
        ConstraintLayout rootLayout, RecyclerView searchResults, EditText searchModeEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.searchModeText = searchModeText;
    this.quickStartImage = quickStartImage;
    this.rootLayout = rootLayout;
    this.searchResults = searchResults;
    this.searchModeEditText = searchModeEditText;
  }

  public abstract void setViewModel(@Nullable SearchFindingsViewModel viewModel);

  @Nullable
  public SearchFindingsViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentSearchDrugReactionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is fetched, but no component is passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentSearchDrugReactionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so with a null root the inflated view is
    // not attached anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_drug_reactions, root, attachToRoot, component);
  }
}
