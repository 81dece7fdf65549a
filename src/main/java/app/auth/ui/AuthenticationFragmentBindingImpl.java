/*
 * Concrete binding for the sign-in layout: it maps the inflated views, watches eight LiveData
 * values of a SignInViewModel and pushes them into those views, and sends text edits and login
 * clicks back to the view model. Pending work is kept as bits in dirtyFlags: onFieldChange and
 * setViewModel set bits, invalidateAll() forces a full rebind, and executeBindings() takes and clears the bits under one
 * lock and updates only the views whose bits are set. The slot numbers registered in executeBindings() must
 * match the cases in onFieldChange.
 */
package app.auth.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zentato.android.R;

import callback.ClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AuthenticationFragmentBindingImpl extends AuthenticationFragmentBinding implements ClickCallback.Listener {
    @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with an id but no binding expression, keyed to their slot in the bindings array;
        // for example R.id.eula lands in bindings[15], which the constructor passes on as eula.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 9);
        sViewsWithIds.put(R.id.logo, 10);
        sViewsWithIds.put(R.id.username_text_input_layout, 11);
        sViewsWithIds.put(R.id.renewButton, 12);
        sViewsWithIds.put(R.id.forgotPasswordButton, 13);
        sViewsWithIds.put(R.id.accountRegisterButton, 14);
        sViewsWithIds.put(R.id.eula, 15);
    }

    /**
     * Created once in the constructor and attached to loginButton only during a full-rebind pass
     * of executeBindings().
     */
    private final View.OnClickListener loginClickListener;
    /**
     * Attached to passwordEditText by executeBindings(); it reads mViewModel when it fires, so it follows
     * whichever view model is current and does nothing while none is set or getPassword() returns
     * null.
     */
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String password = TextViewBindingAdapter.getTextString(passwordEditText);
            // Writes the edited text back into the view model
            final SignInViewModel viewModel = AuthenticationFragmentBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> passwordData = viewModel.getPassword();
                if (passwordData != null) {
                    passwordData.setValue(password);
                }
            }
        }
    };
    /**
     * Mirror of passwordWatcher for usernameEditText, passing the text to setValue on getEmail()'s
     * holder under the same null checks.
     */
    private InverseBindingListener usernameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String username = TextViewBindingAdapter.getTextString(usernameEditText);

            final SignInViewModel viewModel = AuthenticationFragmentBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> usernameData = viewModel.getEmail();
                if (usernameData != null) {
                    usernameData.setValue(username);
                }
            }
        }
    };

    // Bits 0-7: observed LiveData fields, 0x100: view model, 0x200: full rebind
    private long dirtyFlags = -1L;

    public AuthenticationFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout has 16 mapped slots (0 to 15), which the private constructor casts into view
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private AuthenticationFragmentBindingImpl(
        DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed LiveData slots, matching localFieldId 0 to 7 in
        // onFieldChange. For example, bindings[8] ends up in messageText and bindings[5] in
        // loginButton.
        super(bindingComponent, root, 8
                , (Button) bindings[14]
                , (TextView) bindings[8]
                , (ConstraintLayout) bindings[9]
                , (Button) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[15]
                , (Button) bindings[13]
                , (AppCompatImageView) bindings[10]
                , (TextInputEditText) bindings[3]
                , (TextInputLayout) bindings[2]
                , (Button) bindings[12]
                , (ScrollView) bindings[0]
                , (Button) bindings[5]
                , (ProgressBar) bindings[7]
                , (TextInputEditText) bindings[1]
                , (TextInputLayout) bindings[11]
        );
        this.messageText.setTag(null);
        this.secondaryButton.setTag(null);
        this.statusText.setTag(null);
        this.usernameEditText.setTag(null);
        this.passwordInputLayout.setTag(null);
        this.scrollView.setTag(null);
        this.loginButton.setTag(null);
        this.progressBar.setTag(null);
        this.passwordEditText.setTag(null);
        setRootTag(root);

        // Source id 1 comes back to _internalCallbackOnClick, which ignores it because loginButton is the only
        // click source.
        loginClickListener = new ClickCallback(this, 1);
        // Requests a full rebind so the first executeBindings() pass reads every LiveData and attaches the
        // watchers and click listener.
        invalidateAll();
    }

    /**
     * True while any bit is set; the field starts at -1L, so this holds even before invalidateAll() runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than OR drops pending per-slot bits, which loses nothing because every
        // mask tested in executeBindings() also includes 0x200.
        synchronized (this) {
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings(); unknown ids return
        // false. Slot 5 is cast to LiveData while the others are MutableLiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUsername((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelButtonVisibility((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEmailError((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelStatus((MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelLoginEnabled((LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelProgress((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelIconDrawable((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUsername(MutableLiveData<java.lang.String> ViewModelUsername, int fieldId) {
        // Only fieldId 0 marks a change; each sibling handler does the same and sets the bit 1 <<
        // slot, here 0x1 for slot 0.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonVisibility(MutableLiveData<java.lang.Integer> ViewModelButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailError(MutableLiveData<java.lang.String> ViewModelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(MutableLiveData<java.lang.String> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginEnabled(LiveData<java.lang.Boolean> ViewModelLoginEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(MutableLiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconDrawable(MutableLiveData<java.lang.Integer> ViewModelIconDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SignInViewModel viewModel) {
        // Bit 0x100 is part of every mask in executeBindings(), so a new view model, or null, makes the next
        // pass re-read and re-register all eight sources.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // With no view model set the click is dropped.
        final SignInViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.signIn();
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock: a change arriving while views are updated sets a
        // fresh bit for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelUsername = null;
        int viewModelButtonVisibility = 0;
        java.lang.String viewModelPassword = null;
        java.lang.String viewModelEmailError = null;
        java.lang.String viewModelStatus = null;
        boolean viewModelLoginEnabled = false;
        int viewModelProgress = 0;
        int viewModelIconDrawable = 0;

        final SignInViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x3ffL) != 0) {
            // Each mask is the slot's own bit plus 0x300; after setViewModel only 0x100 is set,
            // and 0x100 & 0x301 is nonzero, so username is read again.
            if ((dirtyFlags & 0x301L) != 0) {
                // read viewModel.username
                LiveData<java.lang.String> username = viewModel != null ? viewModel.getEmail() : null;
                // Registering under slot 0 routes later username changes to onFieldChange case 0;
                // with no view model, null is registered.
                updateLiveDataRegistration(0, username);
                viewModelUsername = username != null ? username.getValue() : null;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                // read viewModel.buttonVisibility
                LiveData<java.lang.Integer> buttonVisibility = viewModel != null ? viewModel.getBuildLabelVisibility() : null;
                updateLiveDataRegistration(1, buttonVisibility);
                // safeUnbox turns a missing value into 0, which is View.VISIBLE, so with no view
                // model messageText and secondaryButton stay visible.
                viewModelButtonVisibility = safeUnbox(buttonVisibility != null ? buttonVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                // read viewModel.password
                LiveData<java.lang.String> password = viewModel != null ? viewModel.getPassword() : null;
                updateLiveDataRegistration(2, password);
                viewModelPassword = password != null ? password.getValue() : null;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                // read viewModel.emailError
                LiveData<java.lang.String> emailError = viewModel != null ? viewModel.getErrorMessage() : null;
                updateLiveDataRegistration(3, emailError);
                viewModelEmailError = emailError != null ? emailError.getValue() : null;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                // read viewModel.status
                LiveData<java.lang.String> status = viewModel != null ? viewModel.getBuildLabel() : null;
                updateLiveDataRegistration(4, status);
                viewModelStatus = status != null ? status.getValue() : null;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                // read viewModel.submitEnabled
                LiveData<java.lang.Boolean> loginEnabled = viewModel != null ? viewModel.getSubmitEnabled() : null;
                updateLiveDataRegistration(5, loginEnabled);
                // A missing value unboxes to false, leaving loginButton disabled.
                viewModelLoginEnabled = safeUnbox(loginEnabled != null ? loginEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                // read viewModel.progress
                LiveData<java.lang.Integer> progress = viewModel != null ? viewModel.getProgressVisibility() : null;
                updateLiveDataRegistration(6, progress);
                viewModelProgress = safeUnbox(progress != null ? progress.getValue() : null);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                // read viewModel.iconDrawable
                LiveData<java.lang.Integer> iconDrawable = viewModel != null ? viewModel.getPasswordVisibilityIcon() : null;
                updateLiveDataRegistration(7, iconDrawable);
                viewModelIconDrawable = safeUnbox(iconDrawable != null ? iconDrawable.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // Status text goes to messageText, the view the constructor took from bindings[8];
            // emailError below goes to statusText.
            TextViewBindingAdapter.setText(this.messageText, viewModelStatus);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // One visibility value drives both messageText and secondaryButton.
            this.messageText.setVisibility(viewModelButtonVisibility);
            this.secondaryButton.setVisibility(viewModelButtonVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelEmailError);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.usernameEditText, viewModelUsername);
        }
        // Listeners are attached only on a full rebind; a view model swap alone (0x100) does not
        // reattach them, which works because they read mViewModel when they fire.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.usernameEditText, null, null, null, usernameWatcher);
            this.loginButton.setOnClickListener(this.loginClickListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, passwordWatcher);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // Passed as an int, 0 when the source or its value is missing.
            this.passwordInputLayout.setEndIconDrawable(viewModelIconDrawable);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.loginButton.setEnabled(viewModelLoginEnabled);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // progress is applied as a visibility value, so 0, also the value for a missing
            // source, shows progressBar.
            this.progressBar.setVisibility(viewModelProgress);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // An edit stored by passwordWatcher sets bit 0x4 through slot 2, so the next pass
            // hands that value back to passwordEditText here.
            TextViewBindingAdapter.setText(this.passwordEditText, viewModelPassword);
        }
    }
}
