/*
 * Concrete binding for the subscription list screen that observes the view model's loading
 * LiveData and binds its adapter. setViewModel sets bit 0x2, a change in the observed loading
 * value sets 0x1 through onFieldChange, and invalidateAll sets 0x4. executeBindings re-reads
 * loading whenever any of these bits is set and re-registers the observer. It uses the unboxed
 * value for the trial container's visibility and for whether the two radio buttons are clickable.
 * The adapter is rebound only when the view model changes or everything is invalidated.
 */
package app.subscription;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.databinding.ViewBindingsKt;

import com.zentato.android.R;

public class FragmentSubscriptionsBindingImpl extends FragmentSubscriptionsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel_button, 5);
        sViewsWithIds.put(R.id.sign_out_button, 6);
        sViewsWithIds.put(R.id.heading, 7);
        sViewsWithIds.put(R.id.txtTrialPeriod, 8);
        sViewsWithIds.put(R.id.rgSubscriptionType, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
        // These views have ids but no bound values, so mapBindings places them at indices 5 to 11.
        sViewsWithIds.put(R.id.navPrivacyPolicy, 11);
    }
    // one bit per observed value or variable, see the flag mapping below
    private long mDirtyFlags = -1L;

    public FragmentSubscriptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root at 0, the tagged bound views at 1 to 4, and the id-only views at 5 to
        // 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which executeBindings fills with
        // viewModel.getLoading().
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            );
        this.trialContainer.setTag(null);
        this.radioButtonOne.setTag(null);
        this.radioButtonTwo.setTag(null);
        this.subscriptionList.setTag(null);
        // rootLayout is bindings[0], the root view itself, so it is both a field and the binding
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It belongs to both the 0x7 and 0x6 masks, so
                // every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, the loading LiveData, so any other
                // slot is ignored.
                return onChangeViewModel((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MutableLiveData ViewModelLoading, int fieldId) {
        // Only fieldId 0 marks loading dirty. Any other id returns false, which tells the caller
        // that no rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(NewBillingAndSubscriptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 matches both masks in executeBindings, so a new view model refreshes the
            // loading views and the adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; } // no caller sets variables by id

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingZero = false;
        boolean viewModelLoadingNotZero = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelLoading = null;
        int viewModelLoading1 = 0;
        SubscriptionAdapter viewModelSkuDetailsList = null;
        NewBillingAndSubscriptionViewModel viewModel = mViewModel;
        java.lang.Integer viewModelLoadingValue = null;

        // 0x7 covers three cases: loading changed, the view model was replaced, or everything was
        // invalidated.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelLoading = viewModel.getLoading();
                }
            // This is called even with null, so when the view model goes away or is swapped, the
            // previous LiveData stops being observed.
            updateLiveDataRegistration(0, viewModelLoading);


                // With no view model or no value yet, this stays null and safeUnbox below turns it
                // into 0.
                if (viewModelLoading != null) {
                    // read viewModel.getLoading().getValue()
                    viewModelLoadingValue = viewModelLoading.getValue();
                }


                // read safeUnbox(viewModel.getLoading().getValue())
                viewModelLoading1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingValue);


                // read safeUnbox(viewModel.getLoading().getValue()) == 0
                viewModelLoadingZero = (viewModelLoading1) == (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoadingZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(viewModel.getLoading().getValue()) != 0
                viewModelLoadingNotZero = !viewModelLoadingZero;
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // The adapter is read only when the view model or everything is dirty. A loading
                // change alone keeps the current adapter.
                if (viewModel != null) {
                    // read viewModel.getSkuDetailsList()
                    viewModelSkuDetailsList = viewModel.getSkuDetailsList();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // the loading value is used directly as the container's visibility
            this.trialContainer.setVisibility(viewModelLoading1);
            // Example: a loading value of 0 sets visibility 0 and makes both radio buttons
            // unclickable. Any non-zero value is passed on as the visibility and makes them
            // clickable.
            this.radioButtonOne.setClickable(viewModelLoadingNotZero);
            this.radioButtonTwo.setClickable(viewModelLoadingNotZero);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // This stays null when viewModel is null, and that null is passed to
            // bindRecyclerAdapter as it is.
            ViewBindingsKt.bindRecyclerAdapter(this.subscriptionList, viewModelSkuDetailsList);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(viewModel.getLoading().getValue()) != 0
        flag 4 (0x10L): safeUnbox(viewModel.getLoading().getValue()) == 0
    flag mapping end*/
}
