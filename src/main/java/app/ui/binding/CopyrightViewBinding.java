/*
 * Pushes AppStartViewModel values into the six views declared by ProgressButtonsBinding, using
 * Android data binding. mapBindings collects the views into an array by index, the constructor
 * moves them into the base fields, and invalidateAll schedules the first rebind. Changes arrive in
 * two ways: setViewModel marks the view-model bit, and a change in an observed LiveData reaches
 * onFieldChange, which marks one bit per slot. executeBindings takes and clears the dirty bits
 * under the lock, reads only the LiveData whose bits are set, re-registers each of them in its
 * slot, and updates only the views whose bits are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zentato.android.R;

import app.ui2.AppStartViewModel;

public class CopyrightViewBinding extends ProgressButtonsBinding {
    @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id
    /**
     * null: this layout has no included layouts to map.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * null: no views are mapped beyond those that carry binding indices.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit mask of pending work: 0x1 to 0x20 are the six observed LiveData slots, 0x40 is a new
     * view model and 0x80 is invalidate-all, always read and written under synchronized(this). It
     * starts at -1, with every bit set, until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public CopyrightViewBinding(DataBindingComponent dataBindingComponent, View root) {
        // 6 sizes the array of mapped views that mapBindings fills, and the private constructor
        // indexes into that array.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CopyrightViewBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 6, (RelativeLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[2], (Button) bindings[3], (ProgressBar) bindings[1], (Button) bindings[4]);

        // Clears each mapped view's tag now that the views are held in fields.
        this.container.setTag(null);
        this.copyrightText.setTag(null);
        this.titleText.setTag(null);
        this.firstButton.setTag(null);
        this.progressBar.setTag(null);
        this.secondButton.setTag(null);

        // Stores this binding on the root view, so it can be fetched from the view later.
        setRootTag(root);
        // Runs last, after every field is set, because it sets the pending bits and requests the
        // first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, 0x80 from invalidateAll included, means executeBindings still has work
            // to do.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 on its own makes every block in executeBindings run, because each mask there
            // contains it; for example, 0x80 & 0xc4 is nonzero, so the container's visibility is
            // applied again.
            this.mDirtyFlags = 0x80L;
        }
        // requestRebind only schedules the pass; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings.
        // Each case sets bit 1 << slot, so slot 3 sets 0x8. An unknown slot returns false, and a
        // true result tells ViewDataBinding that a rebind is needed.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelProgressVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 1: {
                return onChangeViewModelStatusVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 2: {
                return onChangeViewModelContainerVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 3: {
                return onChangeViewModelFirstButtonVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 4: {
                return onChangeViewModelSecondButtonVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 5: {
                return onChangeViewModelTitleText((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelProgressVisibility(androidx.lifecycle.MutableLiveData viewModel, int fieldId) {
        // Only field id 0 counts as a change; any other id returns false and sets no bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelStatusVisibility(androidx.lifecycle.MutableLiveData viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeViewModelContainerVisibility(androidx.lifecycle.MutableLiveData viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeViewModelFirstButtonVisibility(androidx.lifecycle.MutableLiveData viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeViewModelSecondButtonVisibility(androidx.lifecycle.MutableLiveData viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeViewModelTitleText(androidx.lifecycle.MutableLiveData viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    public void setViewModel(final AppStartViewModel viewModel) {
        // The model is stored before the bit is marked, so the next executeBindings reads the new
        // one.
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so a new view model makes all six
            // LiveData be read and registered again, which moves each slot's observer onto the new
            // model's data.
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int viewModelProgressVisibility = 0;
        int viewModelStatusVisibility = 0;
        int viewModelContainerVisibility = 0;
        int viewModelErrorVisibility = 0;
        int viewModelRetryVisibility = 0;
        String viewModelStatusMessage = null;
        String currentYearStr = null;
        synchronized (this) {
            // Taking and clearing the bits under the lock lets a change that arrives during this
            // pass set fresh bits for the next pass, so it is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int currentYear = 0;
        AppStartViewModel viewModel = this.viewModel;
        // 0xff covers all eight bits, so this block is skipped only when nothing is pending.
        if ((0xffL & dirtyFlags) != 0L) {
            // 0xc1 is 0x80, 0x40 and 0x1: this block runs on invalidate, on a new model, or on a
            // change in slot 0. If only slot 0 changes, onFieldChange sets 0x1, and only this
            // block and the progressBar update at the end run.
            if ((dirtyFlags & 0xc1L) != 0L) {
                LiveData<Integer> databaseUpdatedEventData;
                if (viewModel != null) {
                    databaseUpdatedEventData = viewModel.getDatabaseVisibility();
                } else {
                    databaseUpdatedEventData = null;
                }
                updateLiveDataRegistration(0, databaseUpdatedEventData);
                // safeUnbox turns a null Integer, from a missing model, a missing LiveData or one
                // with no value yet, into 0, which as a visibility is View.VISIBLE.
                viewModelProgressVisibility = ViewDataBinding.safeUnbox(
                        databaseUpdatedEventData != null ? databaseUpdatedEventData.getValue() : null);
            }
            // 0xc0 holds only the invalidate and new-model bits; the year is not observed, so no
            // LiveData change refreshes it.
            if ((dirtyFlags & 0xc0L) != 0L) {
                int copyright_year;
                if (viewModel != null) {
                    copyright_year = viewModel.getCurrentYear();
                } else {
                    copyright_year = currentYear;
                }
                currentYear = copyright_year;
                currentYearStr = this.copyrightText.getResources().getString(R.string.copyright, currentYear);
            }
            // Slot 1: the value of getStatusVisibility is later applied to titleText's visibility.
            if ((dirtyFlags & 0xc2L) != 0L) {
                LiveData<Integer> statusVisibilityData;
                if (viewModel != null) {
                    statusVisibilityData = viewModel.getStatusVisibility();
                } else {
                    statusVisibilityData = null;
                }
                updateLiveDataRegistration(1, statusVisibilityData);
                viewModelStatusVisibility = ViewDataBinding.safeUnbox(
                        statusVisibilityData != null ? statusVisibilityData.getValue() : null);
            }
            // Slot 2: the value of getProgressVisibility is applied to the container, not to
            // progressBar.
            if ((dirtyFlags & 0xc4L) != 0L) {
                LiveData<Integer> progressVisibilityData;
                if (viewModel != null) {
                    progressVisibilityData = viewModel.getProgressVisibility();
                } else {
                    progressVisibilityData = null;
                }
                updateLiveDataRegistration(2, progressVisibilityData);
                viewModelContainerVisibility = ViewDataBinding.safeUnbox(
                        progressVisibilityData != null ? progressVisibilityData.getValue() : null);
            }
            // Slot 3: the value of getErrorVisibility is applied to firstButton.
            if ((dirtyFlags & 0xc8L) != 0L) {
                LiveData<Integer> errorVisibilityData;
                if (viewModel != null) {
                    errorVisibilityData = viewModel.getErrorVisibility();
                } else {
                    errorVisibilityData = null;
                }
                updateLiveDataRegistration(3, errorVisibilityData);
                viewModelErrorVisibility = ViewDataBinding.safeUnbox(
                        errorVisibilityData != null ? errorVisibilityData.getValue() : null);
            }
            // Slot 4: the value of getRetryVisibility is applied to secondButton.
            if ((dirtyFlags & 0xd0L) != 0L) {
                LiveData<Integer> retryVisibilityData;
                if (viewModel != null) {
                    retryVisibilityData = viewModel.getRetryVisibility();
                } else {
                    retryVisibilityData = null;
                }
                updateLiveDataRegistration(4, retryVisibilityData);
                viewModelRetryVisibility = ViewDataBinding.safeUnbox(
                        retryVisibilityData != null ? retryVisibilityData.getValue() : null);
            }
            // Slot 5: the status message becomes titleText's text.
            if ((dirtyFlags & 0xe0L) != 0L) {
                LiveData<String> statusMessageData;
                if (viewModel != null) {
                    statusMessageData = viewModel.getStatusMessage();
                } else {
                    statusMessageData = null;
                }
                updateLiveDataRegistration(5, statusMessageData);
                // If there is no model or no LiveData, the message stays null.
                if (statusMessageData != null) {
                    viewModelStatusMessage = statusMessageData.getValue();
                }
            }
        }
        // Each view update uses the same mask as the read that fed it, so a view is set only when
        // its value was just read; otherwise the local defaults of 0 or null would overwrite the
        // current state.
        if ((dirtyFlags & 0xc4L) != 0L) {
            this.container.setVisibility(viewModelContainerVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            TextViewBindingAdapter.setText(this.copyrightText, currentYearStr);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelStatusMessage);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            this.titleText.setVisibility(viewModelStatusVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            this.firstButton.setVisibility(viewModelErrorVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            this.progressBar.setVisibility(viewModelProgressVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            this.secondButton.setVisibility(viewModelRetryVisibility);
        }
    }
}
