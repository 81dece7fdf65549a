/*
 * Keeps the views of an email-and-password form in step with an EnterEmailPasswordViewModel and
 * feeds typed text back into it. Each of the model's eight observed holders owns one bit of
 * mDirtyFlags, from 0x1 for email to 0x80 for input. Bit 8 (0x100) marks a new model and bit 9
 * (0x200) a full rebind. Change callbacks and setViewModel only set bits and request a rebind.
 * executeBindings later takes and clears the bits under the same lock, re-reads just the matching
 * holders and writes their views, while the two inverse listeners carry edits from the edit texts
 * back to the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zentato.android.R;

/**
 * Supplies the binding logic for views that CreateAccountEnterEmailBinding already exposes.
 * viewModel, submitButton, signupPasswordInput and the other shared views are inherited, and only
 * rootView and emailEditText are held here.
 */
public class EmailPasswordBinding extends CreateAccountEnterEmailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding expression take the slots after the tagged ones, 8
        // to 11, so mapBindings fills 12 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButtonLayout, 8);
        sViewsWithIds.put(R.id.backButton, 9);
        sViewsWithIds.put(R.id.text, 10);
        sViewsWithIds.put(R.id.passwordPopupLink, 11);
    }
    // views
    private final ConstraintLayout rootView;
    /**
     * Taken from slot 2 and kept here because the superclass constructor is not given this view;
     * the email inverse listener and executeBindings both use it.
     */
    private final TextInputEditText emailEditText;
    // listeners
    private InverseBindingListener emailTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEditText);
            // viewModel
            EnterEmailPasswordViewModel viewModel = EmailPasswordBinding.this.viewModel;
            // viewModel.email
            androidx.lifecycle.MutableLiveData viewModelEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmail = viewModel.getEmailText();

                if (viewModelEmail != null) {
                    viewModelEmail.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same as the email listener, but reads signupPasswordInput and writes to the holder from
     * getPassword().
     */
    private InverseBindingListener passwordTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(signupPasswordInput);
            // viewModel
            EnterEmailPasswordViewModel viewModel = EmailPasswordBinding.this.viewModel;
            // viewModel.password
            androidx.lifecycle.MutableLiveData viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                if (viewModelPassword != null) {
                    viewModelPassword.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // Properties
    private long mDirtyFlags = -1;

    /**
     * Collects 12 views under root, slots 0 to 7 by their binding tags and 8 to 11 through
     * sViewsWithIds, and hands the array to the private constructor.
     */
    public EmailPasswordBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private EmailPasswordBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 8 is the number of observed-holder slots, matching ids 0 to 7 used with
        // updateLiveDataRegistration and onFieldChange. The casts must follow the superclass
        // parameter order; for example slot 9 (backButton) comes first and slot 4 is the password
        // edit text.
        super(bindingComponent, root, 8
            , (Button) bindings[9]
            , (FrameLayout) bindings[8]
            , (Button) bindings[6]
            , (TextView) bindings[11]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[7]
            , (TextInputLayout) bindings[1]
            , (TextInputLayout) bindings[3]
            , (TextInputEditText) bindings[4]
            , (TextView) bindings[10]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to find it.
        this.submitButton.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.emailEditText = (TextInputEditText) bindings[2];
        this.emailEditText.setTag(null);
        this.progressBar.setTag(null);
        this.linkText.setTag(null);
        this.emailLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.signupPasswordInput.setTag(null);
        setRootTag(root);
        // Queues the first full bind; until it runs the views show only what the layout declares.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x200 rather than adding it. Every read mask in
                // executeBindings includes 0x200, so all eight holders are re-read, and only this
                // bit also sends the inverse listeners to TextViewBindingAdapter.setTextWatcher.
                mDirtyFlags = 0x200L;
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
     * Stores the model and sets bit 8, which every read mask includes, so the next pass re-reads
     * each holder from the new model and moves its registration there. notifyPropertyChanged(33)
     * informs property listeners before the rebind is queued. A null model is accepted; the pass
     * then writes null, false and 0 to the views.
     */
    @Override
    public void setViewModel(EnterEmailPasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * The base class routes holder changes here by the id given to updateLiveDataRegistration: 0
     * email, 1 emailLeftIcon, 2 error, 3 enabled, 4 nextIcon, 5 loading, 6 password, 7 input. Any
     * other id returns false and nothing is rebound.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelEmailLeftIcon((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelError((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelNextIcon((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelInput((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Like the handlers below, it sets only its own bit, under the lock executeBindings uses, and
     * returns true so a rebind follows; a fieldId other than 0 changes nothing. An email change
     * sets 0x1, which only mask 0x301 contains, so the next pass rewrites email alone.
     */
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEmailLeftIcon(androidx.lifecycle.MutableLiveData ViewModelEmailLeftIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.lifecycle.MutableLiveData ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelNextIcon(androidx.lifecycle.MutableLiveData ViewModelNextIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelInput(androidx.lifecycle.LiveData ViewModelInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the bits and zeroes them in one locked step, so a change that lands during the
        // pass sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, 0, false) remain when the model or a holder is null, and are what
        // then gets written to the views.
        LiveData viewModelEmail = null;
        LiveData viewModelEmailLeftIcon = null;
        int viewModelEmailLeftIconGetValue = 0;
        java.lang.String viewModelEmailGetValue = null;
        LiveData viewModelError = null;
        java.lang.CharSequence viewModelInputError = null;
        LiveData viewModelInput = null;
        LiveData viewModelEnabled = null;
        LiveData viewModelPassword = null;
        EnterEmailPasswordViewModel viewModel = this.viewModel;
        LiveData viewModelLoading = null;
        boolean viewModelLoadingGetValue = false;
        java.lang.String viewModelPasswordGetValue = null;
        int viewModelEnabledHintIcon = 0;
        LiveData viewModelNext = null;
        boolean viewModelEnabledGetValue = false;
        java.lang.String viewModelInputInputHint = null;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        int viewModelLoadingViewGONEViewVISIBLE = 0;

        // 0x3ff spans bits 0 to 9; when none is set no holder is read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each read mask is one holder bit plus 0x300, so a new model or a full rebind
            // re-reads everything: email's mask 0x301 is 0x200 | 0x100 | 0x1.
            if ((dirtyFlags & 0x301L) != 0) {

                    // read viewModel.email
                    viewModelEmail = (viewModel != null) ? viewModel.getEmailText() : null;

                    // Registering under id 0 moves observation to the current holder, or drops it
                    // when null, so later email changes reach onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelEmail);


                if (viewModelEmail != null) {
                    // read viewModel.email.getValue()
                    viewModelEmailGetValue = (java.lang.String) viewModelEmail.getValue();
                }
            }
            // Here safeUnbox runs even when the holder is null, so a missing holder yields 0 as
            // the icon resource for emailInputLayout.
            if ((dirtyFlags & 0x302L) != 0) {

                    // read viewModel.emailLeftIcon
                    viewModelEmailLeftIcon = (viewModel != null) ? viewModel.getEmailIcon() : null;

                    updateLiveDataRegistration(1, viewModelEmailLeftIcon);


                // read viewModel.emailLeftIcon.getValue()
                viewModelEmailLeftIconGetValue = ViewDataBinding.safeUnbox(viewModelEmailLeftIcon != null ? (java.lang.Integer) viewModelEmailLeftIcon.getValue() : null);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    // read viewModel.error
                    viewModelError = (viewModel != null) ? viewModel.getPasswordHint() : null;

                    updateLiveDataRegistration(2, viewModelError);


                if (viewModelError != null) {
                    // read viewModel.error.getValue()
                    viewModelInputError = (java.lang.CharSequence) viewModelError.getValue();
                }
            }
            // The input holder, id 7, supplies a String that ViewBindingsKt.setErrorText applies
            // to the password layout.
            if ((dirtyFlags & 0x380L) != 0) {

                    // read viewModel.input
                    viewModelInput = (viewModel != null) ? viewModel.getPasswordMessage() : null;

                    updateLiveDataRegistration(7, viewModelInput);


                if (viewModelInput != null) {
                    // read viewModel.input.getValue()
                    viewModelInputInputHint = (java.lang.String) viewModelInput.getValue();
                }
            }
            // Loading decides two opposite visibilities: true gives VISIBLE for the progress bar
            // and GONE for the continue button and subtitle; false, a null value or a null holder
            // gives the reverse.
            if ((dirtyFlags & 0x320L) != 0) {

                    // read viewModel.loading
                    viewModelLoading = (viewModel != null) ? viewModel.getLoading() : null;

                    updateLiveDataRegistration(5, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = ViewDataBinding.safeUnbox((java.lang.Boolean) viewModelLoading.getValue());
                }


                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelLoadingGetValue) {
                            dirtyFlags |= 0xa800L;
                    }
                    else {
                            dirtyFlags |= 0x5400L;
                    }
                }


                    // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.loading.getValue() ? View.GONE : View.VISIBLE
                    viewModelLoadingViewGONEViewVISIBLE = ((viewModelLoadingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    // read viewModel.password
                    viewModelPassword = (viewModel != null) ? viewModel.getPassword() : null;

                    updateLiveDataRegistration(6, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordGetValue = (java.lang.String) viewModelPassword.getValue();
                }
            }
            // With no model, holder or value, viewModelEnabledGetValue stays false and the
            // continue button is disabled.
            if ((dirtyFlags & 0x308L) != 0) {

                    // read viewModel.enabled
                    viewModelEnabled = (viewModel != null) ? viewModel.getSubmitEnabled() : null;

                    updateLiveDataRegistration(3, viewModelEnabled);


                if (viewModelEnabled != null) {
                    // read viewModel.enabled.getValue()
                    viewModelEnabledGetValue = ViewDataBinding.safeUnbox((java.lang.Boolean) viewModelEnabled.getValue());
                }
            }
            // The nextIcon holder, id 4, supplies the int used as the password layout's end icon;
            // a null value unboxes to 0.
            if ((dirtyFlags & 0x310L) != 0) {

                    // read viewModel.nextIcon
                    viewModelNext = (viewModel != null) ? viewModel.getPasswordIcon() : null;

                    updateLiveDataRegistration(4, viewModelNext);


                if (viewModelNext != null) {
                    // read viewModel.nextIcon.getValue()
                    viewModelEnabledHintIcon = ViewDataBinding.safeUnbox((java.lang.Integer) viewModelNext.getValue());
                }
            }
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.submitButton.setEnabled(viewModelEnabledGetValue);
        }
        // While loading, both input layouts are disabled; they are enabled again once loading is
        // false.
        if ((dirtyFlags & 0x320L) != 0) {

            this.submitButton.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
            this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.linkText.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
            this.emailLayout.setEnabled(!viewModelLoadingGetValue);
            this.passwordLayout.setEnabled(!viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The email string, possibly null, goes to TextViewBindingAdapter.setText with emailEditText; password takes
            // the same path at the end.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEditText, viewModelEmailGetValue);
        }
        // Only invalidateAll sets bit 9, so the inverse listeners go to TextViewBindingAdapter.setTextWatcher on the first pass
        // and after later invalidateAll calls, not on each change.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, emailTextWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.signupPasswordInput, null, null, null, passwordTextWatcher);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.emailLayout.setEndIconDrawable(viewModelEmailLeftIconGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.passwordLayout.setHelperText(viewModelInputError);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.passwordLayout.setEndIconDrawable(viewModelEnabledHintIcon);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            ViewBindingsKt.setErrorText(this.passwordLayout, viewModelInputInputHint);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signupPasswordInput, viewModelPasswordGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.email
        flag 1 (0x2L): viewModel.emailLeftIcon
        flag 2 (0x4L): viewModel.error
        flag 3 (0x8L): viewModel.enabled
        flag 4 (0x10L): viewModel.nextIcon
        flag 5 (0x20L): viewModel.loading
        flag 6 (0x40L): viewModel.password
        flag 7 (0x80L): viewModel.input
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
