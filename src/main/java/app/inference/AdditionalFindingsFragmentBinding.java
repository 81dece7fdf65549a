/*
 * Typed holder for the views of the additional-findings screen layout, with each child exposed as
 * a final field set once in the constructor. Callers inflate through the static methods. These
 * pass the layout resource, no parent and attachToRoot false to the binding base. The one-argument
 * form passes a null component. The subclass supplies the view instances in the order the
 * constructor lists them.
 */
package app.inference;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.chip.ChipGroup;
import com.zentato.android.R;

public abstract class AdditionalFindingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup addedFindingsChipGroup;

  @NonNull
  public final TextView addedFindingsText;

  @NonNull
  public final ChipGroup commonFindingsChipGroup;

  @NonNull
  public final TextView examplesText;

  @NonNull
  public final Button primaryAction;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final View spacer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Views are stored without checks, so the non-null fields rely on the subclass passing real
   * views from its bindings array.
   */
  protected AdditionalFindingsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChipGroup addedFindingsChipGroup, TextView addedFindingsText,
      ChipGroup commonFindingsChipGroup, TextView examplesText, Button primaryAction,
      EditText searchText, View spacer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addedFindingsChipGroup = addedFindingsChipGroup;
    this.addedFindingsText = addedFindingsText;
    this.commonFindingsChipGroup = commonFindingsChipGroup;
    this.examplesText = examplesText;
    this.primaryAction = primaryAction;
    this.searchText = searchText;
    this.spacer = spacer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AdditionalFindingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static AdditionalFindingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflated without a parent and not attached, so the caller must add the returned root
    // view itself; the cast relies on this layout producing this binding type.
    return (AdditionalFindingsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_additional_findings, null, false, component);
  }
}
