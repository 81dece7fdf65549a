/*
 * Binds the sign-in screen's root layout visibility to the LiveData returned by
 * AppStartViewModel.getFormVisibility. That LiveData is observed as local field 0, and its changes
 * set bit 0x1. A new view model sets 0x2 and a full refresh sets 0x4. Any of the three makes
 * executeBindings fetch the LiveData again and apply its value to rootLayout.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui2.AppStartViewModel;
import com.zentato.android.R;

public class SignInBindingImpl extends  AbstractSignInBinding  {
  @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only views with ids are listed. Index 0, the root ConstraintLayout, is filled by
        // mapBindings without an entry here.
        sViewsWithIds.put(R.id.backgroundImage, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.textView1, 3);
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.create_account_button, 5);
        sViewsWithIds.put(R.id.signInButton, 6);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
    , Object[] bindings
    ) {
        // The 1 is the observed field count: the single LiveData slot used in executeBindings.
        super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (android.widget.Button) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.Button) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The full refresh runs before first display, so with no view model yet, safeUnbox yields
        // 0, which is View.VISIBLE.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Check if local elements have pending bindings
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData((androidx.lifecycle.MutableLiveData) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which makes the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(AppStartViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 is inside mask 0x7, so the LiveData is fetched and re-registered for the new
            // view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and resetting happen under the lock, so changes that arrive during this pass
            // trigger another pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelLiveData = null;
        java.lang.Integer viewModelLiveDataGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLiveData = 0;
        app.ui2.AppStartViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.rootVisibility
                viewModelLiveData = viewModel.getFormVisibility();
            }
            // Registering before reading keeps slot 0 on the current LiveData. A null here, when
            // the view model is null, removes any earlier subscription.
            updateLiveDataRegistration(0, viewModelLiveData);


            if (viewModelLiveData != null) {
                // read viewModel.rootVisibility.getValue()
                viewModelLiveDataGetValue = viewModelLiveData.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.rootVisibility.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelLiveData = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLiveDataGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The integer is applied as a View visibility constant. For example, 8 (View.GONE)
            // hides the root layout, and 0 or null shows it.
            this.rootLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLiveData);
        }
    }
}
