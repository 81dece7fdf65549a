/*
 * Binds a password-requirements dialog to a PasswordRequirementsViewModel. The loading
 * LiveData sets the progress bar's visibility, and the requirements list is passed to
 * renderRequirements (PasswordRequirementsBinder.kt) for the container. setViewModel and the onChange
 * handlers only set bits in mDirtyFlags under the instance lock. executeBindings later copies and clears those
 * bits, then re-reads and re-applies only the inputs whose bits are set. The constructor ends with
 * invalidateAll(), which leaves only the all-inputs bit 8, so the first pass fills both views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zentato.android.R;

import java.util.List;

import app.ui2.PasswordRequirementsBinderKt;
import app.ui2.PasswordRequirementsViewModel;

public class PasswordRequirementsBinding extends PasswordRequirementsDialogBinding {
  @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The id-only views take fixed slots 3 and 4 of the 5-element array built in the public
    // constructor. Slots 0 to 2 hold the root, the requirements container and the progress bar
    // cast below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.password_requirements_scrollview, 3);
    sViewsWithIds.put(R.id.ok_button, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // dirty bits: 0x1 submit state, 0x2 requirements state, 0x4 view model, 0x8 everything
  private long mDirtyFlags = -1L;

  public PasswordRequirementsBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private PasswordRequirementsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The count 2 matches the two local field ids: 0 for submitState and 1 for requirementsState,
    // as routed in onFieldChange and passed to updateLiveDataRegistration in executeBindings.
    super(bindingComponent, root, 2
        , (android.widget.Button) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ScrollView) bindings[3]
        , (android.widget.ProgressBar) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.requirementsContainer.setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSubmitState((MutableLiveData) object, fieldId);
      case 1 :
        return onChangeRequirementsState((MutableLiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeSubmitState(MutableLiveData submitState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRequirementsState(MutableLiveData requirementsState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable PasswordRequirementsViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x4 is in both 0xd and 0xe, so the next executeBindings pass re-reads both LiveData from the new
      // view model.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step matters. A change that arrives while the values
      // below are read sets its bit again for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PasswordRequirementsViewModel viewModel = this.viewModel;
    int viewModelSubmitStateGetValueViewVISIBLEViewGONE = 0;
    List viewModelRequirementsStateGetValue = null;

    if ((dirtyFlags & 0xfL) != 0) {
        // 0xd is submit state, view model and everything (0x1|0x4|0x8). For example, a
        // requirements-only change gives 0x2, which misses this mask, so the progress bar is left
        // alone.
        long submitStateDirty = dirtyFlags & 0xdL;
        if (submitStateDirty != 0) {
            LiveData viewModelSubmitState = null;
            if (viewModel != null) {
                // read viewModel.submitState
                viewModelSubmitState = viewModel.getLoading();
            }
            updateLiveDataRegistration(0, viewModelSubmitState);
            // read viewModel.submitState.getValue()
            boolean viewModelSubmitStateGetValue = ViewDataBinding.safeUnbox(viewModelSubmitState != null ? (Boolean) viewModelSubmitState.getValue() : null);
            if (submitStateDirty != 0) {
                dirtyFlags |= viewModelSubmitStateGetValue ? 0x20L : 0x10L;
            }
            // read viewModel.submitState.getValue() ? View.VISIBLE : View.GONE
            if (!viewModelSubmitStateGetValue) {
                // View.VISIBLE is 0, so the initial value of this int already covers the true case
                // and only false needs an assignment.
                viewModelSubmitStateGetValueViewVISIBLEViewGONE = View.GONE;
            }
        }
        // 0xe is requirements state, view model and everything (0x2|0x4|0x8).
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData viewModelRequirementsState = null;
            if (viewModel != null) {
                // read viewModel.requirementsState
                viewModelRequirementsState = viewModel.getRequirements();
            }
            updateLiveDataRegistration(1, viewModelRequirementsState);
            if (viewModelRequirementsState != null) {
                // read viewModel.requirementsState.getValue()
                viewModelRequirementsStateGetValue = (List) viewModelRequirementsState.getValue();
            }
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // With no view model, or a LiveData never given a value, the list stays null and an empty
        // list is rendered instead.
        PasswordRequirementsBinderKt.renderRequirements(this.requirementsContainer, viewModelRequirementsStateGetValue != null ? viewModelRequirementsStateGetValue : java.util.Collections.emptyList());
    }
    if ((dirtyFlags & 0xdL) != 0) {
        this.progressBar.setVisibility(viewModelSubmitStateGetValueViewVISIBLEViewGONE);
    }
  }
}
