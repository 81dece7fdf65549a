/*
 * Keeps the institution entry screen in step with a CountryViewModel. Six observed values drive
 * the institutionInput text and end icon layout, the institution text, a second layout's end icon
 * and the continue button. Each observed value owns one bit in mDirtyFlags, from 0x1 to 0x20;
 * setViewModel owns 0x40 and invalidateAll owns 0x80. onFieldChange and setViewModel set bits and
 * request a rebind. executeBindings takes and clears the bits under the lock, re-reads only the
 * groups whose bits are set and pushes them into the views. Two inverse listeners carry typed text
 * back into the model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zentato.android.R;
import com.zentato.android.onboard.CountryAdapter;
import com.zentato.android.onboard.CountryViewModel;

public class CreateAccountEnterInstBindingImpl extends CreateAccountEnterInstBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps backButton to slot 6 and the text id to slot 7. These are views with no binding
     * expression, and mapBindings places them by id. The bound views in slots 0 to 5 are found
     * through layout tags instead.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 6);
        sViewsWithIds.put(R.id.text, 7);
    }
    // views
    private final TextInputEditText institutionEditText;

    // Inverse Binding Event Handlers
    private InverseBindingListener institutionNameInverseListener = new InverseBindingListener() {
        // Runs on each edit to institutionEditText once executeBindings has installed the watcher.
        // It reads the current text and passes it to setValue on the holder from getInstitutionName.
        @Override
        public void onChange() {
            // Inverse of viewModel.institutionName.value
            String institutionName = TextViewBindingAdapter.getTextString(institutionEditText);
            // The view model is read at event time, so a later setViewModel redirects edits
            // without reinstalling the watcher. With no view model, or a null holder, the edit is
            // not written back.
            CountryViewModel viewModel = CreateAccountEnterInstBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData institutionNameGetLiveDataValue = viewModel.getInstitutionName();
                // viewModel.institutionName.value = institutionName
                if (institutionNameGetLiveDataValue != null) {
                    institutionNameGetLiveDataValue.setValue(institutionName);
                }
            }
        }
    };
    /**
     * Same pattern for institutionInput: typed text goes to setValue on the holder from getCountryName,
     * and is skipped when the model or the holder is null.
     */
    private InverseBindingListener countryNameInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.countryName.value
            String countryName = TextViewBindingAdapter.getTextString(institutionInput);
            CountryViewModel viewModel = CreateAccountEnterInstBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData countryNameGetLiveDataValue = viewModel.getCountryName();
                // viewModel.countryName.value = countryName
                if (countryNameGetLiveDataValue != null) {
                    countryNameGetLiveDataValue.setValue(countryName);
                }
            }
        }
    };

    /**
     * Bits: 0x1 countryIcon, 0x2 countryName, 0x4 institutionName, 0x8 countryError, 0x10
     * canSubmit, 0x20 institutionIcon, 0x40 view model, 0x80 full refresh. The field is read and
     * written only under synchronized(this). The initial -1 is replaced with 0x80 during
     * construction.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public CreateAccountEnterInstBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CreateAccountEnterInstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 declares six observed slots, matching the registrations 0 to 5 in executeBindings.
        // Of the 8 bindings, slot 0 is the root, 1 institutionLayoutError, 2 the private edit
        // text, 3 institutionLayout, 4 institutionInput, 5 continueButton, 6 backButton and 7
        // titleText.
        super(bindingComponent, root, 6, (Button) bindings[6], (Button) bindings[5], (TextInputLayout) bindings[3], (MaterialAutoCompleteTextView) bindings[4], (TextInputLayout) bindings[1], (TextView) bindings[7]);

        this.continueButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The institution edit text is kept only in this class; its text is bound both ways to
        // institutionName.
        this.institutionEditText = (TextInputEditText) bindings[2];
        this.institutionEditText.setTag(null);
        this.institutionLayout.setTag(null);
        this.institutionInput.setTag(null);
        this.institutionLayoutError.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings with only 0x80 set, which reads every value and
        // installs both text watchers.
        invalidateAll();
    }

    /**
     * Each helper reacts only to fieldId 0, a change of the whole observed value. It marks its
     * slot's bit and returns true so a rebind follows. Any other fieldId returns false and is
     * ignored.
     */
    private boolean onChangeViewModelError(LiveData ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelText(LiveData ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(LiveData ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(MutableLiveData ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIcon(LiveData ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHint(MutableLiveData ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by registration slot, and the helper names do not match the values. Slot 0
        // (countryIcon) sets 0x1 through onChangeViewModelText; slot 1 (countryName) sets 0x2
        // through onChangeViewModelTitle; slots 2 to 5 set 0x4, 0x8, 0x10 and 0x20 in the order
        // registered. An unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelText((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelTitle((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelHint((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelEnabled((LiveData) object, fieldId);
            case 4:
                return onChangeViewModelError((LiveData) object, fieldId);
            case 5:
                return onChangeViewModelIcon((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(CountryViewModel viewModel) {
        // Bit 0x40 is part of every group mask from 0xc1 to 0xe0, so a new model makes all six
        // values and the adapter be read again. The watchers are not reinstalled because they read
        // the model at event time.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The bits are taken and cleared under the lock, so a change that arrives during the view
        // update sets a fresh bit and is handled on the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CountryViewModel viewModel = this.viewModel;
        Drawable viewModelCountryIconGetLiveDataValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCanSubmitGetLiveDataValue = false;
        String viewModelCountryNameGetLiveDataValue = null;
        CountryAdapter countryAdapter = null;
        String viewModelCountryErrorGetLiveDataValue = null;
        LiveData viewModelCountryError = null;
        LiveData viewModelCanSubmit = null;
        Boolean viewModelCanSubmitGetLiveDataValue = null;
        Drawable viewModelInstitutionIconGetLiveDataValue = null;
        String viewModelInstitutionNameGetLiveData = null;
        LiveData viewModelInstitutionIcon = null;
        LiveData viewModelCountryIcon = null;
        LiveData viewModelCountryName = null;
        LiveData viewModelInstitutionName = null;

        // 0xff covers all eight bits. Each group mask is its own bit plus 0xc0, so a model change
        // or a full refresh runs every group. For example, a countryError change sets only 0x8:
        // 0x8 & 0xc8 is non-zero, and every other group's mask misses it.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countryIcon
                        viewModelCountryIcon = viewModel.getCountryIcon();
                    }
                    // Moves slot 0 to observe the current countryIcon, so its later changes arrive
                    // at onFieldChange as slot 0. This runs even when the value is null, and then
                    // the slot stops observing.
                    updateLiveDataRegistration(0, viewModelCountryIcon);


                    if (viewModelCountryIcon != null) {
                        // read viewModel.countryIcon.getValue()
                        viewModelCountryIconGetLiveDataValue = (Drawable) viewModelCountryIcon.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countryName
                        viewModelCountryName = viewModel.getCountryName();
                    }
                    updateLiveDataRegistration(1, viewModelCountryName);


                    if (viewModelCountryName != null) {
                        // read viewModel.countryName.getValue()
                        viewModelCountryNameGetLiveDataValue = (String) viewModelCountryName.getValue();
                    }
            }
            // The adapter is not observed; it is re-read only when 0x40 or 0x80 is set.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countryAdapter
                        countryAdapter = viewModel.getCountryAdapter();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.institutionName
                        viewModelInstitutionName = viewModel.getInstitutionName();
                    }
                    updateLiveDataRegistration(2, viewModelInstitutionName);


                    if (viewModelInstitutionName != null) {
                        // read viewModel.institutionName.getValue()
                        viewModelInstitutionNameGetLiveData = (String) viewModelInstitutionName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countryError
                        viewModelCountryError = viewModel.getCountryError();
                    }
                    updateLiveDataRegistration(3, viewModelCountryError);


                    if (viewModelCountryError != null) {
                        // read viewModel.countryError.getValue()
                        viewModelCountryErrorGetLiveDataValue = (String) viewModelCountryError.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canSubmit
                        viewModelCanSubmit = viewModel.getCanSubmit();
                    }
                    updateLiveDataRegistration(4, viewModelCanSubmit);


                    if (viewModelCanSubmit != null) {
                        // read viewModel.canSubmit.getValue()
                        viewModelCanSubmitGetLiveDataValue = (Boolean) viewModelCanSubmit.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canSubmit.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelCanSubmitGetLiveDataValue = ViewDataBinding.safeUnbox(viewModelCanSubmitGetLiveDataValue);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.institutionIcon
                        viewModelInstitutionIcon = viewModel.getInstitutionIcon();
                    }
                    updateLiveDataRegistration(5, viewModelInstitutionIcon);


                    if (viewModelInstitutionIcon != null) {
                        // read viewModel.institutionIcon.getValue()
                        viewModelInstitutionIconGetLiveDataValue = (Drawable) viewModelInstitutionIcon.getValue();
                    }
            }
        }
        // The write phase reuses the read masks, so each view is touched only when its source was
        // re-read. With no model the locals stay null or false and are still applied: a full
        // refresh then disables the button and sets both fields' text to null.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.continueButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelCanSubmitGetLiveDataValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.institutionEditText, viewModelInstitutionNameGetLiveData);
        }
        // Only bit 0x80 installs the two text watchers, so they are set after construction or an
        // explicit invalidateAll, and never on setViewModel alone.
        if ((dirtyFlags & 0x80L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.institutionEditText, null, null, null, institutionNameInverseListener);

            TextViewBindingAdapter.setTextWatcher(this.institutionInput, null, null, null, countryNameInverseListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // institutionLayout takes both the country icon (0xc1) and the country error (0xc8);
            // institutionLayoutError takes only the institution icon (0xe0).
            ViewBindingsKt.setEndIconDrawable(this.institutionLayout, viewModelCountryIconGetLiveDataValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            ViewBindingsKt.setErrorText(this.institutionLayout, viewModelCountryErrorGetLiveDataValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.institutionInput, viewModelCountryNameGetLiveDataValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            ViewBindingsKt.bindAutoCompleteAdapter(this.institutionInput, countryAdapter);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            ViewBindingsKt.setEndIconDrawable(this.institutionLayoutError, viewModelInstitutionIconGetLiveDataValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is left, that is, between a change and the next executeBindings.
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
            // Setting only 0x80 is enough because every group mask includes it, so everything is
            // read again.
            mDirtyFlags = 0x80L;
        }

        requestRebind();
    }
}
