/*
 * Binds the upgrade screen's views to an UpgradeViewModel and a SubscriptionAdapter3. Setting
 * either object, or a change in one of six observed LiveData values, sets a bit in dirtyFlags and
 * requests a rebind. executeBindings later takes a snapshot of those bits, re-reads only the
 * LiveData whose bits are set, and writes the results into the matching views. Bits 0x1 through
 * 0x20 belong to LiveData slots 0 to 5, 0x40 to the view model, 0x80 to the adapter and 0x100 to a
 * full invalidation. Every branch mask includes 0x100, so invalidateAll refreshes everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ViewStateAdapters;
import app.databinding.ViewBindingsKt;
import app.subscription2.SubscriptionAdapter3;
import app.subscription2.UpgradeViewModel;

import com.zentato.android.R;

public class SubscriptionBinding extends FragmentUpgradeBinding {
  @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // These views are found by id and land in slots 7 to 9 of the bindings array. mapBindings
        // fills slots 0 to 6 from the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.rgSubscriptionType, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
    }

    /**
     * Created on the first bind with a non-null model and reused afterwards. Later binds only
     * change which model it forwards clicks to.
     */
    private ClickHandler clickHandler;
    /**
     * Setters, LiveData callbacks and executeBindings all write this, so every access is wrapped
     * in synchronized (this).
     */
    private long dirtyFlags;

    public SubscriptionBinding(DataBindingComponent component, View root) {
        // mapBindings fills a 10-slot array, which the private constructor then unpacks by index.
        this(component, root, mapBindings(component, root, 10, sIncludes, sViewsWithIds));
    }

    private SubscriptionBinding(
            DataBindingComponent component, View root, Object[] bindings) {
        // The local field count of 6 gives one observer slot per LiveData registered in
        // executeBindings. If a slot holds a view of another type, its cast throws
        // ClassCastException.
        super(component, root, 6,
                (Button) bindings[5],
                (TextView) bindings[3],
                (FrameLayout) bindings[6],
                (ProgressBar) bindings[9],
                (RadioButton) bindings[2],
                (RadioButton) bindings[1],
                (RecyclerView) bindings[4],
                (RadioGroup) bindings[8],
                (ConstraintLayout) bindings[0],
                (Toolbar) bindings[7]);
        // invalidateAll at the end of the constructor replaces this all-ones value with 0x100.
        dirtyFlags = -1;
        // Resets each mapped view's tag to null now that mapBindings has read it.
        submitButton.setTag(null);
        titleText.setTag(null);
        contentFrame.setTag(null);
        monthlyRadio.setTag(null);
        yearlyRadio.setTag(null);
        planList.setTag(null);
        rootLayout.setTag(null);
        // Associates this binding with its root view so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Schedules the first full bind. No model value reaches the views until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int indexOrBinding) {
        // localFieldId is the slot number passed to updateLiveDataRegistration. Each case must
        // stay paired with the same slot in executeBindings, or a change would set the wrong dirty
        // bit.
        switch (localFieldId) {
            case 0:
                return onChangeFrameVisibility((androidx.lifecycle.MutableLiveData) object, indexOrBinding);
            case 1:
                return onChangeYearlyVisibility((androidx.lifecycle.MutableLiveData) object, indexOrBinding);
            case 2:
                return onChangeSubmitVisibility((androidx.lifecycle.MutableLiveData) object, indexOrBinding);
            case 3:
                return onChangeTitleVisible((androidx.lifecycle.MutableLiveData) object, indexOrBinding);
            case 4:
                return onChangeMonthlyVisibility((androidx.lifecycle.MutableLiveData) object, indexOrBinding);
            case 5:
                return onChangeMonthlySelected((androidx.lifecycle.MutableLiveData) object, indexOrBinding);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }

    private boolean onChangeFrameVisibility(androidx.lifecycle.MutableLiveData data, int id) {
        // Only id 0 counts as a change. Returning true makes the base class request a rebind;
        // returning false drops the event. The five handlers below follow the same pattern, each
        // with its own bit.
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeYearlyVisibility(androidx.lifecycle.MutableLiveData data, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubmitVisibility(androidx.lifecycle.MutableLiveData data, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleVisible(androidx.lifecycle.MutableLiveData data, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMonthlyVisibility(androidx.lifecycle.MutableLiveData data, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMonthlySelected(androidx.lifecycle.MutableLiveData data, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks only bit 0x80, which appears solely in the 0x180 branch of executeBindings. A new
     * adapter therefore rebinds the list without re-reading any LiveData.
     */
    @Override
    public void setUpgradeItem(SubscriptionAdapter3 UpgradeItem) {
        this.upgradeItem = UpgradeItem;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        // Tells property observers of this binding that the item changed, then schedules the
        // rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Bit 0x40 appears in every mask except 0x180. A new model therefore re-reads and re-registers
     * all six LiveData against that model and rebinds the click listener.
     */
    @Override
    public void setUpgradeViewModel(UpgradeViewModel UpgradeViewModel) {
        this.upgradeViewModel = UpgradeViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Copying and clearing the bits in one locked step keeps changes that arrive mid-pass:
        // they set a fresh bit and trigger another pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        UpgradeViewModel model = upgradeViewModel;
        SubscriptionAdapter3 adapterModel = upgradeItem;
        // These defaults stand when the model or a LiveData value is null. safeUnbox turns a null
        // Integer into 0 and a null Boolean into false.
        int frameVisibility = 0;
        boolean canClick = false;
        int yearlyVisibility = 0;
        int submitVisibility = 0;
        ClickHandler clickMethod = null;
        int titleVisibility = 0;
        int monthlyVisibility = 0;
        boolean monthlyChecked = false;
        boolean yearlyChecked = false;
        // 0x17f covers every bit except 0x80, so an adapter-only change skips all LiveData reads.
        if ((0x17fL & flags) != 0) {

            if ((flags & 0x141L) != 0) {
                LiveData<Integer> modelFrameVisibility = model != null ? model.getBadgeVisibility() : null;
                // Registers slot 0 against this LiveData so its later changes reach onFieldChange
                // with localFieldId 0. The blocks below do the same for slots 1 to 5.
                updateLiveDataRegistration(0, modelFrameVisibility);
                frameVisibility = safeUnbox(modelFrameVisibility != null ? modelFrameVisibility.getValue() : null);
                // View.VISIBLE is 0. A null model gives frameVisibility 0, frameShown true and
                // canClick false; a value of View.GONE (8) gives canClick true.
                boolean frameShown = frameVisibility == 0;
                if ((flags & 0x141L) != 0) {
                    if (frameShown) {
                        flags |= 0x400L;
                    } else {
                        flags |= 0x200L;
                    }
                }

                // The radio buttons only react while the frame is hidden
                canClick = !frameShown;
            }
            if ((flags & 0x142L) != 0) {
                LiveData<Integer> modelYearlyVisibility = model != null ? model.getYearlyVisibility() : null;
                updateLiveDataRegistration(1, modelYearlyVisibility);
                yearlyVisibility = safeUnbox(modelYearlyVisibility != null ? modelYearlyVisibility.getValue() : null);
            }
            if ((flags & 0x144L) != 0) {
                LiveData<Integer> modelSubmitVisibility = model != null ? model.getSavingsVisible() : null;
                updateLiveDataRegistration(2, modelSubmitVisibility);
                submitVisibility = safeUnbox(modelSubmitVisibility != null ? modelSubmitVisibility.getValue() : null);
            }
            // Runs on a model change or a full invalidation. With a null model, clickMethod stays
            // null and the submit button's listener is cleared.
            if ((flags & 0x140L) != 0) {
                if (model != null) {
                    if (clickHandler == null) {
                        clickHandler = new ClickHandler();
                    }
                    // Because model is non-null here, bindViewModel returns the handler itself.
                    clickMethod = clickHandler.bindViewModel(model);
                }
            }
            if ((flags & 0x148L) != 0) {

                LiveData<Boolean> modelTitleVisible = model != null ? model.getHasOtherPlan() : null;
                updateLiveDataRegistration(3, modelTitleVisible);
                boolean isTrue = safeUnbox(modelTitleVisible != null ? modelTitleVisible.getValue() : null);

                if ((flags & 0x148L) != 0) {
                    if (isTrue) {
                        flags |= 0x10000L;
                    } else {
                        flags |= 0x8000L;
                    }
                }

                // Example: a true value gives View.VISIBLE, while false or null gives View.GONE,
                // so the title stays hidden until the value is true.
                titleVisibility = isTrue ? View.VISIBLE : View.GONE;
            }
            if ((flags & 0x150L) != 0) {
                LiveData<Integer> modelMonthlyVisibility = model != null ? model.getMonthlyVisibility() : null;
                updateLiveDataRegistration(4, modelMonthlyVisibility);
                monthlyVisibility = safeUnbox(modelMonthlyVisibility != null ? modelMonthlyVisibility.getValue() : null);
            }
            if ((flags & 0x160L) != 0) {

                LiveData<Boolean> modelMonthlySelected = model != null ? model.getMonthlySelected() : null;
                updateLiveDataRegistration(5, modelMonthlySelected);
                boolean isTrue = safeUnbox(modelMonthlySelected != null ? modelMonthlySelected.getValue() : null);
                monthlyChecked = isTrue;

                if ((flags & 0x160L) != 0) {
                    if (monthlyChecked) {
                        flags |= 0x5000L;
                    } else {
                        flags |= 0x2800L;
                    }
                }

                // The yearly radio always gets the inverse, so exactly one radio is marked
                // selected. A null value selects the yearly one.
                yearlyChecked = !monthlyChecked;
            }
        }

        // UI
        if ((flags & 0x144L) != 0) {
            // Each view write is guarded by the same mask that computed its value, so a variable
            // still holding its default is never written to a view.
            this.submitButton.setVisibility(submitVisibility);
        }

        if ((flags & 0x140L) != 0) {
            this.submitButton.setOnClickListener(clickMethod);
        }

        if ((flags & 0x148L) != 0) {
            this.titleText.setVisibility(titleVisibility);
        }

        if ((flags & 0x141L) != 0) {
            this.contentFrame.setVisibility(frameVisibility);
            // Both radios share canClick, so they become clickable or not together.
            this.monthlyRadio.setClickable(canClick);
            this.yearlyRadio.setClickable(canClick);
        }

        if ((flags & 0x160L) != 0) {
            ViewStateAdapters.setSelectedState(this.monthlyRadio, monthlyChecked);
            ViewStateAdapters.setSelectedState(this.yearlyRadio, yearlyChecked);
        }

        if ((flags & 0x150L) != 0) {
            this.monthlyRadio.setVisibility(monthlyVisibility);
        }

        if ((flags & 0x142L) != 0) {
            this.yearlyRadio.setVisibility(yearlyVisibility);
        }

        if ((flags & 0x180L) != 0) {
            // Runs on a new adapter or a full invalidation. adapterModel is null if no item was
            // set.
            ViewBindingsKt.bindRecyclerAdapter(this.planList, adapterModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any input is still waiting for executeBindings.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing. Pending bits can be dropped because 0x100 alone already
            // selects every branch.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * A click listener that forwards each click to whichever UpgradeViewModel was bound last.
     */
    public static class ClickHandler implements View.OnClickListener {
        private UpgradeViewModel viewModel;

        /**
         * Returns null for a null model, so the caller can pass the result straight to
         * setOnClickListener and clear the listener.
         */
        public ClickHandler bindViewModel(UpgradeViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            viewModel.onCloseClicked(view);
        }
    }
}
