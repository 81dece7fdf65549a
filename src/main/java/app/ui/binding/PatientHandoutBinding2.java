/*
 * Binds the patient handout screen to a PatientHandoutViewModel through four LiveData inputs. A
 * Boolean handout state swaps the actions and content layouts, and an Integer subscription
 * visibility is applied to the share button and inverted for the footnote. An Integer text
 * resource fills the footnote, and a Boolean CME progress flag drives the separator. onFieldChange and
 * setViewModel only set bits in mDirtyFlags; executeBindings() copies and clears them, re-reads each input whose
 * mask matches, and updates only the views tied to it. The constructor ends in invalidateAll(), leaving only
 * the all-inputs bit 0x20, so the first pass fills every bound view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zentato.android.R;
import app.handout.PatientHandoutViewModel;

public class PatientHandoutBinding2 extends PatientHandoutBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    // Id-only views take slots 6 to 20 of the 21-element array. Slots 0 to 5 hold the root and the
    // five views whose tags the private constructor clears.
    viewsWithIds.put(R.id.patientHandoutControls, 6);
    viewsWithIds.put(R.id.langSpinner, 7);
    viewsWithIds.put(R.id.showReferencesCheckBox, 8);
    viewsWithIds.put(R.id.webView, 9);
    viewsWithIds.put(R.id.buttonLayout, 10);
    viewsWithIds.put(R.id.printButton, 11);
    viewsWithIds.put(R.id.emailButton, 12);
    viewsWithIds.put(R.id.scrollView, 13);
    viewsWithIds.put(R.id.cme_documents_image, 14);
    viewsWithIds.put(R.id.gradient_background, 15);
    viewsWithIds.put(R.id.patient_handout_info_layout, 16);
    viewsWithIds.put(R.id.earn_cme_text, 17);
    viewsWithIds.put(R.id.elite_availability_text, 18);
    viewsWithIds.put(R.id.accrue_credit_text, 19);
    viewsWithIds.put(R.id.upgradeConstraintLayout, 20);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  // dirty bits: 0x1 handout state, 0x2 subscription visibility, 0x4 manage subscription text,
  // 0x8 cme progress, 0x10 view model, 0x20 everything
  private long mDirtyFlags = -1L;

  public PatientHandoutBinding2(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
  }

  private PatientHandoutBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The count 4 matches local field ids 0 to 3, as used in onFieldChange and with updateLiveDataRegistration in executeBindings(): handout state,
    // subscription visibility, manage subscription text and CME progress.
    super(bindingComponent, root, 4
        , (android.widget.TextView) bindings[19]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.Button) bindings[12]
        , (android.view.View) bindings[15]
        , (android.widget.Spinner) bindings[7]
        , (android.view.View) bindings[6]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.Button) bindings[11]
        , (android.view.View) bindings[5]
        , (android.widget.ScrollView) bindings[13]
        , (android.widget.CheckBox) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.Button) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (android.webkit.WebView) bindings[9]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.actionsLayout.setTag(null);
    this.contentLayout.setTag(null);
    this.separator.setTag(null);
    this.footnoteText.setTag(null);
    this.shareButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id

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
      // 32 is 0x20, the all-inputs bit, which lies in every mask tested in executeBindings(). It replaces the
      // initial -1 rather than adding to it.
      mDirtyFlags = 32L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHandoutState((LiveData) object, fieldId);
      case 1 :
        return onChangeSubscriptionVisibility((MutableLiveData) object, fieldId);
      case 2 :
        return onChangeManageSubscriptionText((LiveData) object, fieldId);
      case 3 :
        return onChangeCmeProgress((LiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeHandoutState(LiveData handoutState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSubscriptionVisibility(MutableLiveData subscriptionVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeManageSubscriptionText(LiveData manageSubscriptionText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCmeProgress(LiveData cmeProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable PatientHandoutViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x10 is in all four input masks (0x31, 0x32, 0x34, 0x38), so a new view model makes executeBindings()
      // re-read every LiveData from it.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing inside the same lock means a change that arrives while executeBindings() reads values sets its
      // bit again for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PatientHandoutViewModel viewModel = mViewModel;
    int viewModelHandoutStateGetValueViewVISIBLEViewGONE = 0;
    int viewModelHandoutStateGetValueViewGONEViewVISIBLE = 0;
    int viewModelSubscriptionVisibilityGetValue = 0;
    int viewModelSubscriptionVisibilityGetValueGoneViewVISIBLEViewGONE = 0;
    int viewModelManageSubscriptionTextGetValue = 0;
    int viewModelCmeProgressGetValueViewVISIBLEViewGONE = 0;

    // 0x3f covers the four input bits plus view model and everything. Each input then has its own
    // mask, its bit plus 0x30. For example, a CME-only change gives 0x8, which matches only 0x38,
    // so only the separator is touched.
    if ((dirtyFlags & 0x3fL) != 0) {
        long handoutStateDirty = dirtyFlags & 0x31L;
        if (handoutStateDirty != 0) {
            LiveData viewModelHandoutState = null;
            if (viewModel != null) {
                // read viewModel.handoutState
                viewModelHandoutState = viewModel.getLoading();
            }
            updateLiveDataRegistration(0, viewModelHandoutState);
            // read viewModel.handoutState.getValue()
            boolean viewModelHandoutStateGetValue = ViewDataBinding.safeUnbox(viewModelHandoutState != null ? (Boolean) viewModelHandoutState.getValue() : null);
            if (handoutStateDirty != 0) {
                dirtyFlags |= viewModelHandoutStateGetValue ? 0x2200L : 0x1100L;
            }
            // These two visibilities are complements, so exactly one layout shows. A true state
            // gives the content layout VISIBLE and the actions layout GONE; false gives the
            // reverse.
            viewModelHandoutStateGetValueViewVISIBLEViewGONE = viewModelHandoutStateGetValue ? View.VISIBLE : View.GONE;
            viewModelHandoutStateGetValueViewGONEViewVISIBLE = viewModelHandoutStateGetValue ? View.GONE : View.VISIBLE;
        }
        long subscriptionVisibilityDirty = dirtyFlags & 0x32L;
        if (subscriptionVisibilityDirty != 0) {
            LiveData viewModelSubscriptionVisibility = null;
            if (viewModel != null) {
                // read viewModel.subscriptionVisibility
                viewModelSubscriptionVisibility = viewModel.getSubscriptionVisibility();
            }
            updateLiveDataRegistration(1, viewModelSubscriptionVisibility);
            // read viewModel.subscriptionVisibility.getValue()
            viewModelSubscriptionVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelSubscriptionVisibility != null ? (Integer) viewModelSubscriptionVisibility.getValue() : null);
            // Only GONE counts as hidden here. For example, View.INVISIBLE compares false, so the
            // footnote gets GONE while the share button receives INVISIBLE.
            boolean viewModelSubscriptionVisibilityGetValueGone = viewModelSubscriptionVisibilityGetValue == View.GONE;
            if (subscriptionVisibilityDirty != 0) {
                dirtyFlags |= viewModelSubscriptionVisibilityGetValueGone ? 0x800L : 0x400L;
            }
            // the footnote shows only while the subscription controls are gone
            viewModelSubscriptionVisibilityGetValueGoneViewVISIBLEViewGONE = viewModelSubscriptionVisibilityGetValueGone ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x34L) != 0) {
            LiveData viewModelManageSubscriptionText = null;
            if (viewModel != null) {
                // read viewModel.manageSubscriptionText
                viewModelManageSubscriptionText = viewModel.getManageSubscriptionText();
            }
            updateLiveDataRegistration(2, viewModelManageSubscriptionText);
            // read viewModel.manageSubscriptionText.getValue()
            viewModelManageSubscriptionTextGetValue = ViewDataBinding.safeUnbox(viewModelManageSubscriptionText != null ? (Integer) viewModelManageSubscriptionText.getValue() : null);
        }
        long cmeProgressDirty = dirtyFlags & 0x38L;
        if (cmeProgressDirty != 0) {
            LiveData viewModelCmeProgress = null;
            if (viewModel != null) {
                // read viewModel.cmeProgress
                viewModelCmeProgress = viewModel.getCmeProgress();
            }
            updateLiveDataRegistration(3, viewModelCmeProgress);
            // read viewModel.cmeProgress.getValue()
            boolean viewModelCmeProgressGetValue = ViewDataBinding.safeUnbox(viewModelCmeProgress != null ? (Boolean) viewModelCmeProgress.getValue() : null);
            if (cmeProgressDirty != 0) {
                dirtyFlags |= viewModelCmeProgressGetValue ? 0x80L : 0x40L;
            }
            // A true CME progress value shows the separator; false or a missing value hides it
            // with GONE.
            viewModelCmeProgressGetValueViewVISIBLEViewGONE = viewModelCmeProgressGetValue ? View.VISIBLE : View.GONE;
        }
    }
    // All reads finish before any view is changed, so every setter below works from the same
    // snapshot of the flags.
    if ((dirtyFlags & 0x31L) != 0) {
        this.actionsLayout.setVisibility(viewModelHandoutStateGetValueViewGONEViewVISIBLE);
        this.contentLayout.setVisibility(viewModelHandoutStateGetValueViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        ((LinearLayout) this.separator).setVisibility(viewModelCmeProgressGetValueViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        this.footnoteText.setVisibility(viewModelSubscriptionVisibilityGetValueGoneViewVISIBLEViewGONE);
        // The raw Integer becomes the share button's visibility, so it is expected to be
        // View.VISIBLE, View.INVISIBLE or View.GONE. VISIBLE shows the button and hides the
        // footnote, and GONE does the opposite.
        this.shareButton.setVisibility(viewModelSubscriptionVisibilityGetValue);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        // The value goes to the setText(int) overload, so it is read as a string resource id. Mask
        // 0x34 re-applies it only on a text change, a new view model or a full rebind.
        this.footnoteText.setText(viewModelManageSubscriptionTextGetValue);
    }
  }
}
