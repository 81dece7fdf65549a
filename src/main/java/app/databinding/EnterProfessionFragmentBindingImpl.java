/*
 * Binds a FormViewModel's profession, specialty, enabled and icon holders to the profession form's
 * views and returns typed profession and specialty text to the model. Bits 0x1 to 0x10 of
 * mDirtyFlags belong to the five holders, 0x20 to a new model and 0x40 to a full rebind. Holder
 * changes and setViewModel set bits and request a rebind. executeBindings takes and clears them,
 * re-reads the matching holders and writes their views, while the inverse listeners run the other
 * way.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zentato.android.R;

/**
 * Implements setViewModel and the binding pass for the views declared in
 * EnterProfessionFragmentBinding; only the FrameLayout root is kept here in addition.
 */
public class EnterProfessionFragmentBindingImpl extends EnterProfessionFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression take slots 6 to 8, after the tagged slots 0
        // to 5, for 9 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.create_account_layout, 6);
        sViewsWithIds.put(R.id.backButton, 7);
        sViewsWithIds.put(R.id.text, 8);
    }
    // views
    private final FrameLayout rootView;
    // listeners
    private InverseBindingListener professionTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.profession
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(professionInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.profession != null
            boolean viewModelProfessionJavaLangObjectNull = false;
            // viewModel
            FormViewModel viewModel = mViewModel;
            // viewModel.profession
            androidx.lifecycle.MutableLiveData viewModelProfession = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelProfession = viewModel.getLabel();

                viewModelProfessionJavaLangObjectNull = (viewModelProfession) != (null);
                if (viewModelProfessionJavaLangObjectNull) {




                    viewModelProfession.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same as the profession listener, but for specialtyInput and the holder from getSpecialty().
     */
    private InverseBindingListener specialtyTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.specialty
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(specialtyInput);
            // viewModel.specialty != null
            boolean viewModelSpecialtyJavaLangObjectNull = false;
            // viewModel
            FormViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.specialty
            androidx.lifecycle.MutableLiveData viewModelSpecialty = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSpecialty = viewModel.getText();

                viewModelSpecialtyJavaLangObjectNull = (viewModelSpecialty) != (null);
                if (viewModelSpecialtyJavaLangObjectNull) {




                    viewModelSpecialty.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // Properties
    private long mDirtyFlags = -1;

    /**
     * Collects 9 views under root, tagged ones in slots 0 to 5 and sViewsWithIds views in 6 to 8.
     */
    public EnterProfessionFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EnterProfessionFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed-holder slots, ids 0 to 4. The casts follow the superclass
        // order: backButton from slot 7, continueButton 5, createAccountLayout 6, the profession
        // and specialty layouts and inputs from 1 to 4, then titleText 8.
        super(bindingComponent, root, 5
            , (Button) bindings[7]
            , (Button) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextInputLayout) bindings[1]
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[3]
            , (TextInputEditText) bindings[4]
            , (TextView) bindings[8]
            );
        this.continueButton.setTag(null);
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.professionInputLayout.setTag(null);
        this.professionInput.setTag(null);
        this.specialtyInputLayout.setTag(null);
        this.specialtyInput.setTag(null);
        setRootTag(root);
        // Queues the first full bind through bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with 0x40. Every read mask includes it, so all five holders
                // are re-read, and only this bit sends the inverse listeners to TextViewBindingAdapter.setTextWatcher.
                mDirtyFlags = 0x40L;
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

    /**
     * Sets bit 0x20, present in every read mask, so the next pass reads all holders from the new
     * model and moves their registrations; a null model makes each read yield its default.
     * notifyPropertyChanged(33) informs property listeners before the rebind is queued.
     */
    @Override
    public void setViewModel(FormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Dispatches by the id given to updateLiveDataRegistration: 0 profession, 1
     * professionLeftIcon, 2 enabled, 3 specialty, 4 specialtyLeftIcon; other ids return false.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProfession((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelProfessionLeftIcon((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelEnabled((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelSpecialty((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelSpecialtyLeftIcon((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Like the handlers below, it sets its own bit only when fieldId is 0 and returns true so a
     * rebind follows. A profession change sets 0x1, found only in mask 0x61, so the next pass
     * rewrites professionInput alone.
     */
    private boolean onChangeViewModelProfession(androidx.lifecycle.MutableLiveData ViewModelProfession, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelProfessionLeftIcon(androidx.lifecycle.LiveData ViewModelProfessionLeftIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.lifecycle.LiveData ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSpecialty(androidx.lifecycle.MutableLiveData ViewModelSpecialty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSpecialtyLeftIcon(androidx.lifecycle.LiveData ViewModelSpecialtyLeftIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the bits under the lock; a change during the pass sets a new bit for
        // the following pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelEnabledGetValue = false;
        LiveData viewModelProfession = null;
        Drawable viewModelProfessionLeftIcon = null;
        Drawable viewModelSpecialtyLeftIcon = null;
        LiveData viewModelEnabled = null;
        java.lang.String viewModelProfessionGetValue = null;
        java.lang.String viewModelSpecialtyGetValue = null;
        LiveData viewModelSpecialtyLeftIcon1 = null;
        FormViewModel viewModel = mViewModel;
        LiveData viewModelProfessionLeftIcon1 = null;
        LiveData viewModelSpecialty = null;

        // 0x7f spans bits 0 to 6; nothing is read when all are clear.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask is one holder bit plus 0x60 for model and full rebind, e.g. 0x61 = 0x40 |
            // 0x20 | 0x1 for profession.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read viewModel.profession
                    viewModelProfession = (viewModel != null) ? viewModel.getLabel() : null;

                    updateLiveDataRegistration(0, viewModelProfession);


                if (viewModelProfession != null) {
                    // read viewModel.profession.getValue()
                    viewModelProfessionGetValue = (java.lang.String) viewModelProfession.getValue();
                }
            }
            // The left-icon holder yields a Drawable; a null holder or value leaves it null, and
            // that null is still passed to ViewBindingsKt.setEndIconDrawable.
            if ((dirtyFlags & 0x62L) != 0) {

                    // read viewModel.professionLeftIcon
                    viewModelProfessionLeftIcon1 = (viewModel != null) ? viewModel.getMessages() : null;

                    updateLiveDataRegistration(1, viewModelProfessionLeftIcon1);


                if (viewModelProfessionLeftIcon1 != null) {
                    // read viewModel.professionLeftIcon.getValue()
                    viewModelProfessionLeftIcon = (Drawable) viewModelProfessionLeftIcon1.getValue();
                }
            }
            // safeUnbox sits outside the null check, so a missing enabled holder or value gives
            // false and disables the continue button.
            if ((dirtyFlags & 0x64L) != 0) {

                    // read viewModel.enabled
                    viewModelEnabled = (viewModel != null) ? viewModel.getValidity() : null;

                    updateLiveDataRegistration(2, viewModelEnabled);


                // read viewModel.enabled.getValue()
                viewModelEnabledGetValue = ViewDataBinding.safeUnbox(viewModelEnabled != null ? (java.lang.Boolean) viewModelEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    // read viewModel.specialty
                    viewModelSpecialty = (viewModel != null) ? viewModel.getText() : null;

                    updateLiveDataRegistration(3, viewModelSpecialty);


                if (viewModelSpecialty != null) {
                    // read viewModel.specialty.getValue()
                    viewModelSpecialtyGetValue = (java.lang.String) viewModelSpecialty.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    // read viewModel.specialtyLeftIcon
                    viewModelSpecialtyLeftIcon1 = (viewModel != null) ? viewModel.getFiltered() : null;

                    updateLiveDataRegistration(4, viewModelSpecialtyLeftIcon1);


                if (viewModelSpecialtyLeftIcon1 != null) {
                    // read viewModel.specialtyLeftIcon.getValue()
                    viewModelSpecialtyLeftIcon = (Drawable) viewModelSpecialtyLeftIcon1.getValue();
                }
            }
        }
        // Writes reuse the read masks, so each view changes only when its value was re-read in
        // this pass.
        if ((dirtyFlags & 0x64L) != 0) {

            this.continueButton.setEnabled(viewModelEnabledGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            ViewBindingsKt.setEndIconDrawable(this.professionInputLayout, viewModelProfessionLeftIcon);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The profession string, which may be null, goes to TextViewBindingAdapter.setText with professionInput;
            // specialty takes the same path below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.professionInput, viewModelProfessionGetValue);
        }
        // Only invalidateAll sets 0x40, so the inverse listeners go to TextViewBindingAdapter.setTextWatcher on the first pass
        // and after explicit invalidations, not on each change.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.professionInput, null, null, null, professionTextWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.specialtyInput, null, null, null, specialtyTextWatcher);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            ViewBindingsKt.setEndIconDrawable(this.specialtyInputLayout, viewModelSpecialtyLeftIcon);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specialtyInput, viewModelSpecialtyGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.profession
        flag 1 (0x2L): viewModel.professionLeftIcon
        flag 2 (0x4L): viewModel.enabled
        flag 3 (0x8L): viewModel.specialty
        flag 4 (0x10L): viewModel.specialtyLeftIcon
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
