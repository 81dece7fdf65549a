/*
 * Binds SearchFindingsViewModel to the search screen; the only bound value is the result list's
 * visibility, read from the view model's suggestions visibility LiveData. setViewModel and changes
 * in that LiveData each set a bit in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears the bits under the lock, re-registers the LiveData in slot 0 and applies its value.
 * Bit 0x1 means the LiveData changed, 0x2 that the view model was replaced, and 0x4 that
 * everything was invalidated.
 */
package app.ui2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.android.R;

public class FragmentSearchDrugReactionsBindingImpl extends FragmentSearchDrugReactionsBinding {
  @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.backButton, 2);
    viewsWithIds.put(R.id.search_mode_edit_text, 3);
    viewsWithIds.put(R.id.quick_start_image, 4);
    viewsWithIds.put(R.id.quick_start_category, 5);
  }
  // variables
  private long mDirtyFlags = -1L;

  public FragmentSearchDrugReactionsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  private FragmentSearchDrugReactionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (Button) bindings[2]
        , (TextView) bindings[5]
        , (AppCompatImageView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[1]
        , (EditText) bindings[3]
        );
    this.rootLayout.setTag(null);
    this.searchResults.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The field starts at -1L, so hasPendingBindings is true even before this runs. 4L
        // replaces any earlier bits, and because 4 & 0x7 is nonzero the next pass refreshes
        // everything.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelLiveDataChanged((MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelLiveDataChanged(MutableLiveData ViewModelLiveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable SearchFindingsViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and reset inside the lock, so a change that arrives during the pass
      // sets fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    int viewModelSuggestionsVisibilityInt0 = 0;
    LiveData<Integer> viewModelSuggestionsVisibility = null;
    SearchFindingsViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getFindingSuggestionsVisibility()
                    viewModelSuggestionsVisibility = viewModel.getFindingSuggestionsVisibility();
                }
        // This runs even when viewModel is null; passing null drops any earlier registration, so a
        // replaced view model's LiveData stops waking this binding.
        updateLiveDataRegistration(0, viewModelSuggestionsVisibility);

                // read viewModel.suggestionsVisibility.getValue(), 0 when there is no value
                viewModelSuggestionsVisibilityInt0 = ViewDataBinding.safeUnbox(
                        viewModelSuggestionsVisibility != null ? viewModelSuggestionsVisibility.getValue() : null);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Example: right after setViewModel, dirtyFlags is 0x2, and 0x2 & 0x7 is nonzero. The list
      // then gets the LiveData's value, or 0 (View.VISIBLE) when there is none.
      this.searchResults.setVisibility(viewModelSuggestionsVisibilityInt0);
    }
  }
}
