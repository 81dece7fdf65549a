/*
 * Binding for fragment_settings (SettingsFragment): the views by id, the sex selector bound as a
 * GenderSelectorBinding, and the LanguageViewModel variable, which the layout binds to nothing.
 */
package app.settings2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.GenderSelectorBinding;
import com.zentato.android.R;
import com.zentato.android.view.RangeChoiceSlider;

public class FragmentSettingsBinding extends ViewDataBinding {

  /**
   * Slots 1 to 15 hold the named views in this order, and slot 0 is the root LinearLayout, so
   * mapBindings is asked for 16 slots.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.localeSpinner, 2);
    sViewsWithIds.put(R.id.englishDataNotice, 3);
    sViewsWithIds.put(R.id.regionSpinner, 4);
    sViewsWithIds.put(R.id.ageCheckBox, 5);
    sViewsWithIds.put(R.id.ageSlider, 6);
    sViewsWithIds.put(R.id.sexSelector, 7);
    sViewsWithIds.put(R.id.quizSettingsSoundsCheckBox, 8);
    sViewsWithIds.put(R.id.offlineSettingsButton, 9);
    sViewsWithIds.put(R.id.playlistButton, 10);
    sViewsWithIds.put(R.id.privacyPolicyButton, 11);
    sViewsWithIds.put(R.id.acceptableUseButton, 12);
    sViewsWithIds.put(R.id.supportButton, 13);
    sViewsWithIds.put(R.id.imageContribButton, 14);
    sViewsWithIds.put(R.id.thirdPartyNoticesButton, 15);
  }

  @NonNull public final Toolbar toolbar;
  @NonNull public final Spinner localeSpinner;
  @NonNull public final TextView englishDataNotice;
  @NonNull public final Spinner regionSpinner;
  @NonNull public final CheckBox ageCheckBox;
  @NonNull public final RangeChoiceSlider ageSlider;
  @NonNull public final GenderSelectorBinding sexSelector;
  @NonNull public final CheckBox quizSettingsSoundsCheckBox;
  @NonNull public final Button offlineSettingsButton;
  @NonNull public final Button playlistButton;
  @NonNull public final Button privacyPolicyButton;
  @NonNull public final Button acceptableUseButton;
  @NonNull public final Button supportButton;
  @NonNull public final Button imageContribButton;
  @NonNull public final Button thirdPartyNoticesButton;

  @Nullable
  protected LanguageViewModel mViewModel;

  public FragmentSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  private FragmentSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.toolbar = (Toolbar) bindings[1];
    this.localeSpinner = (Spinner) bindings[2];
    this.englishDataNotice = (TextView) bindings[3];
    this.regionSpinner = (Spinner) bindings[4];
    this.ageCheckBox = (CheckBox) bindings[5];
    this.ageSlider = (RangeChoiceSlider) bindings[6];
    // The sex selector is an included layout. Its slot holds the include's root view, which
    // GenderSelectorBinding.bind wraps, rather than a view that is cast.
    this.sexSelector = GenderSelectorBinding.bind((View) bindings[7]);
    this.quizSettingsSoundsCheckBox = (CheckBox) bindings[8];
    this.offlineSettingsButton = (Button) bindings[9];
    this.playlistButton = (Button) bindings[10];
    this.privacyPolicyButton = (Button) bindings[11];
    this.acceptableUseButton = (Button) bindings[12];
    this.supportButton = (Button) bindings[13];
    this.imageContribButton = (Button) bindings[14];
    this.thirdPartyNoticesButton = (Button) bindings[15];
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * No dirty state is kept, since executeBindings has nothing to write. This only schedules an
   * empty pass.
   */
  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, because no expression in the layout ever needs rebinding.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 33 is the viewModel variable id, as in the other bindings.
    if (33 == variableId) {
      setViewModel((LanguageViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable LanguageViewModel viewModel) {
    this.mViewModel = viewModel;
    // Only observers of this binding are told about the change. The view model is not bound to any
    // view, so nothing is redrawn.
    notifyPropertyChanged(33);
  }

  @Nullable
  public LanguageViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates through the data binding runtime with the default component, so the class created
    // is the one mapped to fragment_settings.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
