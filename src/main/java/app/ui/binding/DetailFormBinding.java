/*
 * Binds one form layout to four view models: profileViewModel, planViewModel, onboardingViewModel
 * and accountViewModel. It reads their LiveData into thirteen text inputs, their TextInputLayout
 * icons and messages, a dropdown adapter, the submit button's enabled state and contentFrame's
 * visibility. Typed text goes back to the view models through thirteen InverseBindingListener
 * fields. All coordination runs through the single long dirtyFlags: setters, invalidateAll and
 * LiveData change callbacks (onFieldChange into the onChange* handlers) set bits and request a
 * rebind, and executeBindings takes and clears those bits and refreshes only the views whose bits
 * are set. Each observed LiveData has a fixed slot 0–32 whose bit is 1 << slot.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.databinding.FormViewModel;
import app.databinding.SignupViewModel;
import app.databinding.ViewBindingsKt;
import app.ui2.UpdateAccountViewModel;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.zentato.android.R;
import com.zentato.android.onboard.CountryAdapter;
import com.zentato.android.onboard.CountryViewModel;

/**
 * Extends FragmentUpdateAccountBinding, which receives the views in its constructor and holds the
 * view fields and the four view-model fields read and written here; this class adds the view
 * lookup, the dirty-bit bookkeeping and the binding logic.
 */
public class DetailFormBinding extends FragmentUpdateAccountBinding  {
  @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id

    /**
     * No included layouts, so mapBindings gets null here and only walks this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views that carry an id but no binding expression; mapBindings stores each one at the index
     * given here in the bindings array.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // scrollForm lands at index 29, the last of the 30 entries, and reaches the super
        // constructor as its ScrollView argument. The constructor never clears its tag, because it
        // is found by id rather than by a binding tag.
        viewsWithIds.put(R.id.scrollForm, 29);
    }
    /**
     * Root RelativeLayout taken from bindings[0]; kept in this class because the super constructor
     * takes no root-layout argument.
     */
    private final RelativeLayout rootLayout;
    /**
     * Two-way path for industryDropdown: on each text change it reads the current text and passes
     * it to setValue on onboardingViewModel.getCountryName(), the LiveData that slot 23 observes and
     * writes back into industryDropdown. A null view model or a null LiveData drops the text. The
     * view model is read from the field at call time, so a later setOnboardingViewModel takes
     * effect without re-registering the watcher.
     */
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(industryDropdown);
            CountryViewModel vm = onboardingViewModel;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData vmCountryName = vm.getCountryName();
                if (vmCountryName != null) {
                    vmCountryName.setValue(textValue);
                }
            }
        }
    };
    /**
     * Sends firstNameInput text to setValue on profileViewModel.getFirstName(), the slot 19 source that
     * executeBindings shows back in firstNameInput; null view model or LiveData drops the text.
     */
    private InverseBindingListener titleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(firstNameInput);
            UpdateAccountViewModel vm = profileViewModel;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData vmFirstName = vm.getFirstName();
                if (vmFirstName != null) {
                    vmFirstName.setValue(textValue);
                }
            }
        }
    };
    /**
     * Sends lastNameInput text to setValue on profileViewModel.getPhone(), the slot 21 source
     * that executeBindings writes into lastNameInput.
     */
    private InverseBindingListener subtitleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(lastNameInput);
            UpdateAccountViewModel vm = profileViewModel;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData vmPhone = vm.getPhone();
                if (vmPhone != null) {
                    vmPhone.setValue(textValue);
                }
            }
        }
    };
    /**
     * Sends emailInput text to setValue on planViewModel.getFname(), the slot 6 source shown back in
     * emailInput.
     */
    private InverseBindingListener descriptionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(emailInput);
            SignupViewModel vm = planViewModel;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData vmFname = vm.getFname();
                if (vmFname != null) {
                    vmFname.setValue(textValue);
                }
            }
        }
    };
    /**
     * Sends phoneInput text to setValue on onboardingViewModel.getInstitutionName(), the slot 31 source
     * shown back in phoneInput.
     */
    private InverseBindingListener detailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(phoneInput);
            CountryViewModel vm = onboardingViewModel;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData vmInstitutionName = vm.getInstitutionName();
                if (vmInstitutionName != null) {
                    vmInstitutionName.setValue(textValue);
                }
            }
        }
    };
    /**
     * Sends addressInput text to setValue on planViewModel.getLName(), the slot 7 source shown back in
     * addressInput.
     */
    private InverseBindingListener noteListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(addressInput);
            SignupViewModel vm = planViewModel;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData vmLName = vm.getLName();
                if (vmLName != null) {
                    vmLName.setValue(textValue);
                }
            }
        }
    };
    /**
     * Sends cityInput text to setValue on profileViewModel.getState(), the slot 20 source shown back in
     * cityInput.
     */
    private InverseBindingListener linkListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(cityInput);
            UpdateAccountViewModel vm = profileViewModel;
            if (vm != null) {
             androidx.lifecycle.MutableLiveData vmState = vm.getState();
                if (vmState != null) {
                    vmState.setValue(textValue);
                }
            }
        }
    };
    /**
     * Sends stateInput text to setValue on planViewModel.getMName(), the slot 18 source shown back in
     * stateInput.
     */
    private InverseBindingListener contentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(stateInput);
            SignupViewModel vm = planViewModel;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData vmMName = vm.getMName();
                if (vmMName != null) {
                    vmMName.setValue(textValue);
                }
            }
        }
    };
    /**
     * Sends zipInput text to setValue on profileViewModel.getCity(). Trace of the return path: when the
     * LiveData in slot 11 changes, onFieldChange(11) calls onChangeDetailSubheading, which sets
     * 0x800. The next executeBindings matches mask 0x2200000800, re-reads getCity() into
     * profileCity and sets it on zipInput.
     */
    private InverseBindingListener captionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(zipInput);
            UpdateAccountViewModel vm = profileViewModel;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData vmCity = vm.getCity();
                if (vmCity != null) {
                    vmCity.setValue(textValue);
                }
            }
        }
    };
    /**
     * Sends countryInput text to setValue on profileViewModel.getZip(), the slot 27 source shown back
     * in countryInput.
     */
    private InverseBindingListener countryListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(countryInput);
            UpdateAccountViewModel vm = profileViewModel;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData vmZip = vm.getZip();
                if (vmZip != null) {
                    vmZip.setValue(textValue);
                }
            }
        }
    };
    /**
     * Sends titleInput text to setValue on accountViewModel.getLabel(), the slot 8 source shown back in
     * titleInput.
     */
    private InverseBindingListener hintListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(titleInput);
            FormViewModel vm = accountViewModel;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData vmLabel = vm.getLabel();
                if (vmLabel != null) {
                    vmLabel.setValue(textValue);
                }
            }
        }
    };
    /**
     * Sends companyInput text to setValue on accountViewModel.getText(), the slot 22 source shown back in
     * companyInput.
     */
    private InverseBindingListener helperListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(companyInput);
            FormViewModel vm = accountViewModel;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData vmText = vm.getText();
                if (vmText != null) {
                    vmText.setValue(textValue);
                }
            }
        }
    };
    /**
     * Sends notesInput text to setValue on profileViewModel.getLastName(), the slot 1 source shown back
     * in notesInput.
     */
    private InverseBindingListener footerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(notesInput);
            UpdateAccountViewModel vm = profileViewModel;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData vmLastName = vm.getLastName();
                if (vmLastName != null) {
                    vmLastName.setValue(textValue);
                }
            }
        }
    };
    /**
     * Pending-work bitmask, always read and written under synchronized(this). Bits 0–32 mark the
     * LiveData slots of the same number. Bits 33, 34, 35 and 36 mark a new profile, plan,
     * onboarding and account view model. Bit 37 (0x2000000000) is the invalidateAll bit that every
     * mask includes. Bits 38 and 39 are touched only in executeBindings' local copy for the
     * progress branch. The -1 start value is replaced by invalidateAll at the end of the
     * constructor.
     */
    private long dirtyFlags = -1L;

    /**
     * Collects the 30 bound views (the count passed to mapBindings) from the tagged view tree and
     * from viewsWithIds, then hands the array to the private constructor.
     */
    public DetailFormBinding(DataBindingComponent bindingComponent,  View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 30, includes, viewsWithIds));
    }

    /**
     * Casts each array entry to its view type and passes them in the parent's parameter order. The
     * index of each view is fixed by mapBindings' numbering, not by argument order; for example
     * bindings[27] is the submit Button and bindings[12] the dropdown.
     */
    private DetailFormBinding(DataBindingComponent bindingComponent,
                                       View root,
                               Object[] bindings) {
        // 33 is the number of observer slots the parent reserves, matching localFieldId 0–32 in
        // onFieldChange; updateLiveDataRegistration with slot 32 needs at least 33.
        super(bindingComponent, root, 33
                  ,
                  (Button) bindings[27]
                , (MaterialAutoCompleteTextView) bindings[12]
                , (TextInputEditText) bindings[22]
                , (TextInputEditText) bindings[8]
                , (TextInputEditText) bindings[2]
                , (TextInputEditText) bindings[10]
                , (TextInputEditText) bindings[6]
                , (TextInputEditText) bindings[20]
                , (TextInputEditText) bindings[4]
                , (TextInputEditText) bindings[24]
                , (TextInputEditText) bindings[26]
                , (TextInputEditText) bindings[18]
                , (TextInputEditText) bindings[16]
                , (TextInputEditText) bindings[14]
                , (FrameLayout) bindings[28]
                , (ScrollView) bindings[29]
                , (TextInputLayout) bindings[11]
                , (TextInputLayout) bindings[21]
                , (TextInputLayout) bindings[7]
                , (TextInputLayout) bindings[1]
                , (TextInputLayout) bindings[9]
                , (TextInputLayout) bindings[5]
                , (TextInputLayout) bindings[19]
                , (TextInputLayout) bindings[3]
                , (TextInputLayout) bindings[23]
                , (TextInputLayout) bindings[25]
                , (TextInputLayout) bindings[17]
                , (TextInputLayout) bindings[15]
                , (TextInputLayout) bindings[13]
        );
        // Clears the tags mapBindings used to locate each bound view, leaving the views without
        // binding tags once mapping is done.
        this.submitButton.setTag(null);
        this.industryDropdown.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.addressInput.setTag(null);
        this.cityInput.setTag(null);
        this.stateInput.setTag(null);
        this.zipInput.setTag(null);
        this.countryInput.setTag(null);
        this.titleInput.setTag(null);
        this.companyInput.setTag(null);
        this.notesInput.setTag(null);
        // bindings[0] is the root RelativeLayout, which gets its own field here and has its tag
        // cleared like the others.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame.setTag(null);
        this.firstNameLayout.setTag(null);
        this.lastNameLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.addressLayout.setTag(null);
        this.cityLayout.setTag(null);
        this.stateLayout.setTag(null);
        this.zipLayout.setTag(null);
        this.countryLayout.setTag(null);
        this.titleLayout.setTag(null);
        this.companyLayout.setTag(null);
        this.notesLayout.setTag(null);
        this.industryLayout.setTag(null);
        // Associates this binding with the root view so the binding can later be looked up from
        // it.
        setRootTag(root);
        // Sets bit 37 and requests a rebind, so the first executeBindings fills every view,
        // registers every LiveData slot and attaches all text watchers.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2000000000L;
        }
        requestRebind();
    }

    /**
     * Slot 1 handler, for profileViewModel.getLastName() shown in notesInput. Only fieldId 0,
     * which is what a LiveData change reports, sets bit 1 (0x2); returning true lets the caller
     * schedule a rebind, and false leaves everything untouched. Every onChange* handler below has
     * this form, with its bit equal to 1 << slot.
     */
    private boolean onChangeDetailTitle(androidx.lifecycle.MutableLiveData D3vmDetailTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 (1 << 17 = 0x20000): profileViewModel.getEmailError(), applied as
     * industryLayout's message.
     */
    private boolean onChangeDetailLabel(androidx.lifecycle.LiveData D3vmDetailLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (0x8): onboardingViewModel.getCountryIcon(), applied as firstNameLayout's icon.
     */
    private boolean onChangeOnboardIcon(androidx.lifecycle.LiveData D3vmOnboardIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25 (0x2000000): onboardingViewModel.getCountryError(), applied as
     * firstNameLayout's message.
     */
    private boolean onChangeDetailCaption(androidx.lifecycle.LiveData D3vmDetailCaption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23 (0x800000): onboardingViewModel.getCountryName(), set as industryDropdown's text.
     */
    private boolean onChangeOnboardSubtitle(androidx.lifecycle.MutableLiveData D3vmOnboardSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 (0x200): onboardingViewModel.getInstitutionIcon(), applied as addressLayout's
     * icon.
     */
    private boolean onChangeOnboardImage(androidx.lifecycle.LiveData D3vmOnboardImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 (0x20): onboardingViewModel.getInstitutionError(), applied as addressLayout's
     * message.
     */
    private boolean onChangeOnboardTitle(androidx.lifecycle.LiveData D3vmOnboardTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 31: onboardingViewModel.getInstitutionName(), set on phoneInput; 0x80000000L is a
     * positive long, so bit 31 does not spill into the sign.
     */
    private boolean onChangeOnboardSummary(androidx.lifecycle.MutableLiveData D3vmOnboardSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 28 (0x10000000): planViewModel.getFnameIcon(), applied as phoneLayout's icon.
     */
    private boolean onChangeItemIcon(androidx.lifecycle.LiveData D3vmItemIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 (0x4): planViewModel.getFnameError(), applied as phoneLayout's message.
     */
    private boolean onChangeItemLabel(androidx.lifecycle.LiveData D3vmItemLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 (0x40): planViewModel.getFname(), set on emailInput.
     */
    private boolean onChangeItemSubtitle(androidx.lifecycle.MutableLiveData D3vmItemSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 32: planViewModel.getLNameIcon(), applied as cityLayout's icon; bit 32 (0x100000000L)
     * lies beyond an int, which dirtyFlags being a long allows.
     */
    private boolean onChangeItemArt(androidx.lifecycle.LiveData D3vmItemArt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 (0x4000): planViewModel.getLNameError(), applied as cityLayout's message.
     */
    private boolean onChangeItemHeading(androidx.lifecycle.LiveData D3vmItemHeading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 (0x80): planViewModel.getLName(), set on addressInput.
     */
    private boolean onChangeItemCaption(androidx.lifecycle.MutableLiveData D3vmItemCaption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 29 (0x20000000): planViewModel.getMNameIcon(), applied as zipLayout's icon.
     */
    private boolean onChangeItemBadge(androidx.lifecycle.LiveData D3vmItemBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 (0x40000): planViewModel.getMName(), set on stateInput.
     */
    private boolean onChangeItemFooter(androidx.lifecycle.MutableLiveData D3vmItemFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 (0x1): accountViewModel.getMessages(), applied as companyLayout's icon.
     */
    private boolean onChangeSummaryImage(androidx.lifecycle.LiveData D3vmSummaryImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 (0x100): accountViewModel.getLabel(), set on titleInput.
     */
    private boolean onChangeSummaryText(androidx.lifecycle.MutableLiveData D3vmSummaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 (0x8000): accountViewModel.getFiltered(), applied as notesLayout's icon.
     */
    private boolean onChangeSummaryBadge(androidx.lifecycle.LiveData D3vmSummaryBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22 (0x400000): accountViewModel.getText(), set on companyInput.
     */
    private boolean onChangeSummaryTitle(androidx.lifecycle.MutableLiveData D3vmSummaryTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24 (0x1000000): profileViewModel.getFirstNameError(), applied as lastNameLayout's icon.
     */
    private boolean onChangeItemSubheading(androidx.lifecycle.LiveData D3vmItemSubheading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 (0x80000): profileViewModel.getFirstName(), set on firstNameInput.
     */
    private boolean onChangeDetailHint(androidx.lifecycle.MutableLiveData D3vmDetailHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26 (0x4000000): profileViewModel.getPhoneError(), applied as emailLayout's icon.
     */
    private boolean onChangeDetailBackground(androidx.lifecycle.LiveData D3vmDetailBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 (0x200000): profileViewModel.getPhone(), set on lastNameInput.
     */
    private boolean onChangeDetailTagline(androidx.lifecycle.MutableLiveData D3vmDetailTagline, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 (0x400): profileViewModel.getCityError(), applied as countryLayout's icon.
     */
    private boolean onChangeDetailBanner(androidx.lifecycle.LiveData D3vmDetailBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 (0x800): profileViewModel.getCity(), set on zipInput.
     */
    private boolean onChangeDetailSubheading(androidx.lifecycle.MutableLiveData D3vmDetailSubheading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 (0x10): profileViewModel.getZipError(), applied as titleLayout's icon.
     */
    private boolean onChangeDetailImage(androidx.lifecycle.LiveData D3vmDetailImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 27 (0x8000000): profileViewModel.getZip(), set on countryInput.
     */
    private boolean onChangeOnboardCaption(androidx.lifecycle.MutableLiveData D3vmOnboardCaption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 (0x1000): profileViewModel.getLoading(), which drives contentFrame's
     * visibility; it takes a plain LiveData because executeBindings unboxes it as a Boolean.
     */
    private boolean onChangeDetailVisible(LiveData D3vmDetailVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 30 (0x40000000): profileViewModel.getStateError(), applied as stateLayout's icon.
     */
    private boolean onChangeDetailPoster(androidx.lifecycle.LiveData D3vmDetailPoster, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 (0x100000): profileViewModel.getState(), set on cityInput.
     */
    private boolean onChangeDetailNote(androidx.lifecycle.MutableLiveData D3vmDetailNote, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 (0x10000): profileViewModel.getSaveEnabled(), which sets submitButton's enabled
     * state.
     */
    private boolean onChangeDetailEnabled(androidx.lifecycle.MutableLiveData D3vmDetailEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 (0x2000): profileViewModel.getLastNameError(), applied as industryLayout's icon.
     */
    private boolean onChangeDetailIcon(androidx.lifecycle.LiveData D3vmDetailIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called with the slot of the LiveData that changed; it dispatches to that slot's handler and
     * casts object to the type the handler takes. Slot, case and handler bit must stay in step:
     * moving a registration to another slot means moving its case and the 1 << slot bit together.
     * Ids outside 0–32 return false and request no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSummaryImage((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeDetailTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeItemLabel((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeOnboardIcon((androidx.lifecycle.LiveData) object, fieldId);
            case 4 :
                return onChangeDetailImage((androidx.lifecycle.LiveData) object, fieldId);
            case 5 :
                return onChangeOnboardTitle((androidx.lifecycle.LiveData) object, fieldId);
            case 6 :
                return onChangeItemSubtitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeItemCaption((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8 :
                return onChangeSummaryText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9 :
                return onChangeOnboardImage((androidx.lifecycle.LiveData) object, fieldId);
            case 10 :
                return onChangeDetailBanner((androidx.lifecycle.LiveData) object, fieldId);
            case 11 :
                return onChangeDetailSubheading((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 12 :
                return onChangeDetailVisible((LiveData) object, fieldId);
            case 13 :
                return onChangeDetailIcon((androidx.lifecycle.LiveData) object, fieldId);
            case 14 :
                return onChangeItemHeading((androidx.lifecycle.LiveData) object, fieldId);
            case 15 :
                return onChangeSummaryBadge((androidx.lifecycle.LiveData) object, fieldId);
            case 16 :
                return onChangeDetailEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 17 :
                return onChangeDetailLabel((androidx.lifecycle.LiveData) object, fieldId);
            case 18 :
                return onChangeItemFooter((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 19 :
                return onChangeDetailHint((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 20 :
                return onChangeDetailNote((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 21 :
                return onChangeDetailTagline((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 22 :
                return onChangeSummaryTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 23 :
                return onChangeOnboardSubtitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 24 :
                return onChangeItemSubheading((androidx.lifecycle.LiveData) object, fieldId);
            case 25 :
                return onChangeDetailCaption((androidx.lifecycle.LiveData) object, fieldId);
            case 26 :
                return onChangeDetailBackground((androidx.lifecycle.LiveData) object, fieldId);
            case 27 :
                return onChangeOnboardCaption((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 28 :
                return onChangeItemIcon((androidx.lifecycle.LiveData) object, fieldId);
            case 29 :
                return onChangeItemBadge((androidx.lifecycle.LiveData) object, fieldId);
            case 30 :
                return onChangeDetailPoster((androidx.lifecycle.LiveData) object, fieldId);
            case 31 :
                return onChangeOnboardSummary((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 32 :
                return onChangeItemArt((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setOnboardingViewModel( CountryViewModel VM) {
        this.onboardingViewModel = VM;
        synchronized (this) {
            dirtyFlags |= 0x800000000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setPlanViewModel( SignupViewModel VM) {
        this.planViewModel = VM;
        synchronized (this) {
            dirtyFlags |= 0x400000000L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setAccountViewModel( FormViewModel VM) {
        this.accountViewModel = VM;
        synchronized (this) {
            dirtyFlags |= 0x1000000000L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setProfileViewModel( UpdateAccountViewModel VM) {
        this.profileViewModel = VM;
        synchronized (this) {
            dirtyFlags |= 0x200000000L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Take and clear under the lock: a change that arrives while bindings run sets fresh bits
        // and schedules another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Local copies keep one view model per block for this whole pass even if a setter swaps
        // the field meanwhile.
        UpdateAccountViewModel profileViewModel = this.profileViewModel;
        SignupViewModel planViewModel = this.planViewModel;
        CountryViewModel onboardingViewModel = this.onboardingViewModel;
        FormViewModel accountViewModel = this.accountViewModel;
        Drawable profileLastNameIcon;
        String profileLastNameError;
        Drawable profileStateIcon;
        String profileFirstName;
        Drawable profileCountryIcon;
        String profileState;
        Drawable profileCityIcon;
        String profileLastNameMessage;
        boolean submitEnabled;
        Drawable profileFirstNameIcon;
        Drawable profileLastNameErrorIcon;
        String profileLastName;
        int progressVisibility;
        String profileCity;
        String profileCountry;
        // Profile mask 0x224d3b3c12 covers bit 37, bit 33 and slots 1, 4, 10–13, 16, 17, 19–21,
        // 24, 26, 27 and 30.
        if ((0x224d3b3c12L & dirtyFlags) != 0L) {
            // 0x2200000002 is bit 37 | bit 33 | bit 1: lastName is re-read after invalidateAll,
            // after setProfileViewModel, or after slot 1 changes.
            if ((dirtyFlags & 0x2200000002L) != 0L) {
                LiveData data;
                if (profileViewModel != null) {
                    data = profileViewModel.getLastName();
                } else {
                    data = null;
                }
                // Registering here (or unregistering with null) keeps slot 1 on whichever LiveData
                // the current view model returns, so a replaced view model stops driving
                // notesInput.
                updateLiveDataRegistration(1, data);
                if (data != null) {
                    profileLastName = (String) data.getValue();
                } else {
                    profileLastName = null;
                }
            } else {
                // Placeholder only: notesInput is updated under the same mask, so this null never
                // reaches the view. The same holds for every else-branch default in
                // executeBindings.
                profileLastName = null;
            }
            if ((dirtyFlags & 0x2200000010L) != 0L) {
                LiveData data;
                if (profileViewModel != null) {
                    data = profileViewModel.getZipError();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                if (data != null) {
                    profileCountryIcon = (Drawable) data.getValue();
                } else {
                    profileCountryIcon = null;
                }
            } else {
                profileCountryIcon = null;
            }
            if ((dirtyFlags & 0x2200000400L) != 0L) {
                LiveData data;
                if (profileViewModel != null) {
                    data = profileViewModel.getCityError();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(10, data);
                if (data != null) {
                    profileCityIcon = (Drawable) data.getValue();
                } else {
                    profileCityIcon = null;
                }
            } else {
                profileCityIcon = null;
            }
            if ((dirtyFlags & 0x2200000800L) != 0L) {
                LiveData data;
                if (profileViewModel != null) {
                    data = profileViewModel.getCity();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(11, data);
                if (data != null) {
                    profileCity = (String) data.getValue();
                } else {
                    profileCity = null;
                }
            } else {
                profileCity = null;
            }
            // Saved in a local because the same mask is tested twice below.
            long progressFlags = dirtyFlags & 0x2200001000L;
            if (progressFlags != 0L) {
                LiveData data;
                if (profileViewModel != null) {
                    data = profileViewModel.getLoading();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(12, data);
                // safeUnbox maps a null LiveData or a null value to false, so a missing flag hides
                // contentFrame.
                boolean progressVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                // Bit 39 (549755813888 = 1L << 39) marks the visible branch and bit 38
                // (274877906944 = 1L << 38) the gone branch; both go into the local copy only, not
                // the field.
                if (progressFlags != 0L) {
                    // extra bits recording which visibility branch was taken
                    dirtyFlags |= progressVisible ? 549755813888L : 274877906944L;
                }
                // Example: a value of Boolean.FALSE or null gives progressVisible false and
                // View.GONE; Boolean.TRUE gives View.VISIBLE.
                if (!progressVisible) {
                    progressVisibility = View.GONE;
                } else {
                    progressVisibility = View.VISIBLE;
                }
            } else {
                // 0 equals View.VISIBLE but is only a placeholder; contentFrame is updated under
                // the same mask that computes the real value.
                progressVisibility = 0;
            }
            if ((dirtyFlags & 0x2200002000L) != 0L) {
                LiveData data;
                if (profileViewModel != null) {
                    data = profileViewModel.getLastNameError();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(13, data);
                if (data != null) {
                    profileLastNameIcon = (Drawable) data.getValue();
                } else {
                    profileLastNameIcon = null;
                }
            } else {
                profileLastNameIcon = null;
            }
            if ((dirtyFlags & 0x2200010000L) != 0L) {
                LiveData data;
                if (profileViewModel != null) {
                    data = profileViewModel.getSaveEnabled();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(16, data);
                // A missing LiveData or value unboxes to false, which disables submitButton.
                submitEnabled = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                submitEnabled = false;
            }
            if ((dirtyFlags & 0x2200020000L) != 0L) {
                LiveData data;
                if (profileViewModel != null) {
                    data = profileViewModel.getEmailError();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(17, data);
                if (data != null) {
                    profileLastNameMessage = (String) data.getValue();
                } else {
                    profileLastNameMessage = null;
                }
            } else {
                profileLastNameMessage = null;
            }
            if ((dirtyFlags & 0x2200080000L) != 0L) {
                LiveData data;
                if (profileViewModel != null) {
                    data = profileViewModel.getFirstName();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(19, data);
                if (data != null) {
                    profileFirstName = (String) data.getValue();
                } else {
                    profileFirstName = null;
                }
            } else {
                profileFirstName = null;
            }
            if ((dirtyFlags & 0x2200100000L) != 0L) {
                LiveData data;
                if (profileViewModel != null) {
                    data = profileViewModel.getState();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(20, data);
                if (data != null) {
                    profileState = (String) data.getValue();
                } else {
                    profileState = null;
                }
            } else {
                profileState = null;
            }
            if ((dirtyFlags & 0x2200200000L) != 0L) {
                LiveData data;
                if (profileViewModel != null) {
                    data = profileViewModel.getPhone();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(21, data);
                if (data != null) {
                    profileLastNameError = (String) data.getValue();
                } else {
                    profileLastNameError = null;
                }
            } else {
                profileLastNameError = null;
            }
            if ((dirtyFlags & 0x2201000000L) != 0L) {
                LiveData data;
                if (profileViewModel != null) {
                    data = profileViewModel.getFirstNameError();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(24, data);
                if (data != null) {
                    profileFirstNameIcon = (Drawable) data.getValue();
                } else {
                    profileFirstNameIcon = null;
                }
            } else {
                profileFirstNameIcon = null;
            }
            if ((dirtyFlags & 0x2204000000L) != 0L) {
                LiveData data;
                if (profileViewModel != null) {
                    data = profileViewModel.getPhoneError();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(26, data);
                if (data != null) {
                    profileLastNameErrorIcon = (Drawable) data.getValue();
                } else {
                    profileLastNameErrorIcon = null;
                }
            } else {
                profileLastNameErrorIcon = null;
            }
            if ((dirtyFlags & 0x2208000000L) != 0L) {
                LiveData data;
                if (profileViewModel != null) {
                    data = profileViewModel.getZip();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(27, data);
                if (data != null) {
                    profileCountry = (String) data.getValue();
                } else {
                    profileCountry = null;
                }
            } else {
                profileCountry = null;
            }
            if ((dirtyFlags & 0x2240000000L) != 0L) {
                LiveData data;
                if (profileViewModel != null) {
                    data = profileViewModel.getStateError();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(30, data);
                if (data != null) {
                    profileStateIcon = (Drawable) data.getValue();
                } else {
                    profileStateIcon = null;
                }
            } else {
                profileStateIcon = null;
            }
        } else {
            // No profile bit is set, so none of these defaults is applied: every profile apply
            // step below needs a bit from this block's mask.
            progressVisibility = 0;
            profileFirstName = null;
            submitEnabled = false;
            profileLastNameError = null;
            profileState = null;
            profileCountry = null;
            profileFirstNameIcon = null;
            profileLastNameErrorIcon = null;
            profileCity = null;
            profileLastName = null;
            profileLastNameMessage = null;
            profileCountryIcon = null;
            profileCityIcon = null;
            profileStateIcon = null;
            profileLastNameIcon = null;
        }
        Drawable planMNameIcon;
        String planFnameMessage;
        String planFname;
        String planLName;
        String planLNameMessage;
        Drawable planFnameIcon;
        Drawable planLNameIcon;
        String planMName;
        // Plan mask 0x25300440c4 covers bit 37, bit 34 and slots 2, 6, 7, 14, 18, 28, 29 and 32.
        if ((dirtyFlags & 0x25300440c4L) != 0L) {
            if ((dirtyFlags & 0x2400000004L) != 0L) {
                LiveData data;
                if (planViewModel != null) {
                    data = planViewModel.getFnameError();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                if (data != null) {
                    planFnameMessage = (String) data.getValue();
                } else {
                    planFnameMessage = null;
                }
            } else {
                planFnameMessage = null;
            }
            if ((dirtyFlags & 0x2400000040L) != 0L) {
                LiveData data;
                if (planViewModel != null) {
                    data = planViewModel.getFname();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(6, data);
                if (data != null) {
                    planFname = (String) data.getValue();
                } else {
                    planFname = null;
                }
            } else {
                planFname = null;
            }
            if ((dirtyFlags & 0x2400000080L) != 0L) {
                LiveData data;
                if (planViewModel != null) {
                    data = planViewModel.getLName();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(7, data);
                if (data != null) {
                    planLName = (String) data.getValue();
                } else {
                    planLName = null;
                }
            } else {
                planLName = null;
            }
            if ((dirtyFlags & 0x2400004000L) != 0L) {
                LiveData data;
                if (planViewModel != null) {
                    data = planViewModel.getLNameError();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(14, data);
                if (data != null) {
                    planLNameMessage = (String) data.getValue();
                } else {
                    planLNameMessage = null;
                }
            } else {
                planLNameMessage = null;
            }
            if ((dirtyFlags & 0x2400040000L) != 0L) {
                LiveData data;
                if (planViewModel != null) {
                    data = planViewModel.getMName();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(18, data);
                if (data != null) {
                    planMName = (String) data.getValue();
                } else {
                    planMName = null;
                }
            } else {
                planMName = null;
            }
            if ((dirtyFlags & 0x2410000000L) != 0L) {
                LiveData data;
                if (planViewModel != null) {
                    data = planViewModel.getFnameIcon();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(28, data);
                if (data != null) {
                    planFnameIcon = (Drawable) data.getValue();
                } else {
                    planFnameIcon = null;
                }
            } else {
                planFnameIcon = null;
            }
            if ((dirtyFlags & 0x2420000000L) != 0L) {
                LiveData data;
                if (planViewModel != null) {
                    data = planViewModel.getMNameIcon();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(29, data);
                if (data != null) {
                    planMNameIcon = (Drawable) data.getValue();
                } else {
                    planMNameIcon = null;
                }
            } else {
                planMNameIcon = null;
            }
            // 0x2500000000 is bit 37 | bit 34 | bit 32; slot 32 sits in the upper half of the
            // long, which is why plan's top byte is 0x25 rather than 0x24.
            if ((dirtyFlags & 0x2500000000L) != 0L) {
                LiveData data;
                if (planViewModel != null) {
                    data = planViewModel.getLNameIcon();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(32, data);
                if (data != null) {
                    planLNameIcon = (Drawable) data.getValue();
                } else {
                    planLNameIcon = null;
                }
            } else {
                planLNameIcon = null;
            }
        } else {
            planMName = null;
            planFname = null;
            planLName = null;
            planLNameIcon = null;
            planFnameIcon = null;
            planFnameMessage = null;
            planLNameMessage = null;
            planMNameIcon = null;
        }
        String onboardingInstitutionName;
        String onboardingInstitutionNameMessage;
        Drawable onboardingInstitutionNameIcon;
        CountryAdapter countryAdapter;
        Drawable onboardingCountryNameIcon;
        String onboardingCountryNameMessage;
        String onboardingCountryName;
        // Onboarding mask 0x2882800228 covers bit 37, bit 35 and slots 3, 5, 9, 23, 25 and 31.
        if ((dirtyFlags & 0x2882800228L) != 0L) {
            if ((dirtyFlags & 0x2800000008L) != 0L) {
                LiveData data;
                if (onboardingViewModel != null) {
                    data = onboardingViewModel.getCountryIcon();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                if (data != null) {
                    onboardingCountryNameIcon = (Drawable) data.getValue();
                } else {
                    onboardingCountryNameIcon = null;
                }
            } else {
                onboardingCountryNameIcon = null;
            }
            if ((dirtyFlags & 0x2800000020L) != 0L) {
                LiveData data;
                if (onboardingViewModel != null) {
                    data = onboardingViewModel.getInstitutionError();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                if (data != null) {
                    onboardingInstitutionNameMessage = (String) data.getValue();
                } else {
                    onboardingInstitutionNameMessage = null;
                }
            } else {
                onboardingInstitutionNameMessage = null;
            }
            if ((dirtyFlags & 0x2800000200L) != 0L) {
                LiveData data;
                if (onboardingViewModel != null) {
                    data = onboardingViewModel.getInstitutionIcon();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(9, data);
                if (data != null) {
                    onboardingInstitutionNameIcon = (Drawable) data.getValue();
                } else {
                    onboardingInstitutionNameIcon = null;
                }
            } else {
                onboardingInstitutionNameIcon = null;
            }
            // The adapter comes from a plain getter, not LiveData, so it has no slot; it is
            // re-read only after invalidateAll or setOnboardingViewModel, when bit 37 or bit 35 is
            // set.
            if ((dirtyFlags & 0x2800000000L) != 0L && onboardingViewModel != null) {
                countryAdapter = onboardingViewModel.getCountryAdapter();
            } else {
                countryAdapter = null;
            }
            if ((dirtyFlags & 0x2800800000L) != 0L) {
                LiveData data;
                if (onboardingViewModel != null) {
                    data = onboardingViewModel.getCountryName();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(23, data);
                if (data != null) {
                    onboardingCountryName = (String) data.getValue();
                } else {
                    onboardingCountryName = null;
                }
            } else {
                onboardingCountryName = null;
            }
            if ((dirtyFlags & 0x2802000000L) != 0L) {
                LiveData data;
                if (onboardingViewModel != null) {
                    data = onboardingViewModel.getCountryError();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(25, data);
                if (data != null) {
                    onboardingCountryNameMessage = (String) data.getValue();
                } else {
                    onboardingCountryNameMessage = null;
                }
            } else {
                onboardingCountryNameMessage = null;
            }
            if ((dirtyFlags & 0x2880000000L) != 0L) {
                LiveData data;
                if (onboardingViewModel != null) {
                    data = onboardingViewModel.getInstitutionName();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(31, data);
                if (data != null) {
                    onboardingInstitutionName = (String) data.getValue();
                } else {
                    onboardingInstitutionName = null;
                }
            } else {
                onboardingInstitutionName = null;
            }
        } else {
            onboardingCountryName = null;
            countryAdapter = null;
            onboardingInstitutionName = null;
            onboardingCountryNameMessage = null;
            onboardingCountryNameIcon = null;
            onboardingInstitutionNameIcon = null;
            onboardingInstitutionNameMessage = null;
        }
        String accountText;
        Drawable accountTextIcon;
        String accountLabel;
        Drawable accountLabelIcon;
        // Account mask 0x3000408101 covers bit 37, bit 36 and slots 0, 8, 15 and 22.
        if ((dirtyFlags & 0x3000408101L) != 0L) {
            if ((dirtyFlags & 0x3000000001L) != 0L) {
                LiveData data;
                if (accountViewModel != null) {
                    data = accountViewModel.getMessages();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    accountLabelIcon = (Drawable) data.getValue();
                } else {
                    accountLabelIcon = null;
                }
            } else {
                accountLabelIcon = null;
            }
            if ((dirtyFlags & 0x3000000100L) != 0L) {
                LiveData data;
                if (accountViewModel != null) {
                    data = accountViewModel.getLabel();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(8, data);
                if (data != null) {
                    accountLabel = (String) data.getValue();
                } else {
                    accountLabel = null;
                }
            } else {
                accountLabel = null;
            }
            if ((dirtyFlags & 0x3000008000L) != 0L) {
                LiveData data;
                if (accountViewModel != null) {
                    data = accountViewModel.getFiltered();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(15, data);
                if (data != null) {
                    accountTextIcon = (Drawable) data.getValue();
                } else {
                    accountTextIcon = null;
                }
            } else {
                accountTextIcon = null;
            }
            if ((dirtyFlags & 0x3000400000L) != 0L) {
                LiveData data;
                if (accountViewModel != null) {
                    data = accountViewModel.getText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(22, data);
                if (data != null) {
                    accountText = (String) data.getValue();
                } else {
                    accountText = null;
                }
            } else {
                accountText = null;
            }
        } else {
            accountText = null;
            accountLabel = null;
            accountLabelIcon = null;
            accountTextIcon = null;
        }
        // Apply phase: each view update is gated by exactly the mask that computed its value, so a
        // view is touched only when its source may have changed.
        if ((dirtyFlags & 0x2200010000L) != 0L) {
            this.submitButton.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0x2800000000L) != 0L) {
            // Gives the dropdown the onboarding view model's adapter, or null when that view model
            // is null.
            ViewBindingsKt.bindAutoCompleteAdapter(this.industryDropdown, countryAdapter);
        }
        if ((dirtyFlags & 0x2800800000L) != 0L) {
            TextViewBindingAdapter.setText(this.industryDropdown, onboardingCountryName);
        }
        // Watchers are attached only on a full invalidate (bit 37), not when a view model is
        // swapped: the listeners look up the current view model at call time, so one registration
        // serves every later one. The three nulls leave the before, on and after text callbacks
        // unset, leaving only the inverse listener.
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.industryDropdown, null, null, null, nameListener);
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, titleListener);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, subtitleListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, descriptionListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, detailListener);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, noteListener);
            TextViewBindingAdapter.setTextWatcher(this.cityInput, null, null, null, linkListener);
            TextViewBindingAdapter.setTextWatcher(this.stateInput, null, null, null, contentListener);
            TextViewBindingAdapter.setTextWatcher(this.zipInput, null, null, null, captionListener);
            TextViewBindingAdapter.setTextWatcher(this.countryInput, null, null, null, countryListener);
            TextViewBindingAdapter.setTextWatcher(this.titleInput, null, null, null, hintListener);
            TextViewBindingAdapter.setTextWatcher(this.companyInput, null, null, null, helperListener);
            TextViewBindingAdapter.setTextWatcher(this.notesInput, null, null, null, footerListener);
        }
        if ((dirtyFlags & 0x2200080000L) != 0L) {
            TextViewBindingAdapter.setText(this.firstNameInput, profileFirstName);
        }
        if ((dirtyFlags & 0x2200200000L) != 0L) {
            TextViewBindingAdapter.setText(this.lastNameInput, profileLastNameError);
        }
        if ((dirtyFlags & 0x2400000040L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, planFname);
        }
        if ((0x2880000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.phoneInput, onboardingInstitutionName);
        }
        if ((dirtyFlags & 0x2400000080L) != 0L) {
            TextViewBindingAdapter.setText(this.addressInput, planLName);
        }
        if ((dirtyFlags & 0x2200100000L) != 0L) {
            TextViewBindingAdapter.setText(this.cityInput, profileState);
        }
        if ((0x2400040000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.stateInput, planMName);
        }
        if ((dirtyFlags & 0x2200000800L) != 0L) {
            TextViewBindingAdapter.setText(this.zipInput, profileCity);
        }
        if ((0x2208000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.countryInput, profileCountry);
        }
        if ((0x3000000100L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleInput, accountLabel);
        }
        if ((0x3000400000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.companyInput, accountText);
        }
        if ((dirtyFlags & 0x2200000002L) != 0L) {
            TextViewBindingAdapter.setText(this.notesInput, profileLastName);
        }
        if ((dirtyFlags & 0x2200001000L) != 0L) {
            // Shows or hides all of contentFrame from profileViewModel.getLoading(),
            // computed above.
            this.contentFrame.setVisibility(progressVisibility);
        }
        if ((0x2800000008L & dirtyFlags) != 0L) {
            // firstNameLayout takes its icon and message from onboardingViewModel's country-name
            // LiveData (slots 3 and 25), while firstNameInput's text comes from profileViewModel
            // (slot 19).
            ViewBindingsKt.setEndIconDrawable(this.firstNameLayout, onboardingCountryNameIcon);
        }
        if ((0x2802000000L & dirtyFlags) != 0L) {
            ViewBindingsKt.setErrorText(this.firstNameLayout, onboardingCountryNameMessage);
        }
        if ((dirtyFlags & 0x2201000000L) != 0L) {
            // lastNameLayout's icon comes from profileViewModel.getFirstNameError() (slot 24), and
            // emailLayout's icon below from getPhoneError() (slot 26).
            ViewBindingsKt.setEndIconDrawable(this.lastNameLayout, profileFirstNameIcon);
        }
        if ((0x2204000000L & dirtyFlags) != 0L) {
            ViewBindingsKt.setEndIconDrawable(this.emailLayout, profileLastNameErrorIcon);
        }
        if ((0x2410000000L & dirtyFlags) != 0L) {
            // phoneLayout's icon and message come from planViewModel's Fname icon and message
            // (slots 28 and 2).
            ViewBindingsKt.setEndIconDrawable(this.phoneLayout, planFnameIcon);
        }
        if ((dirtyFlags & 0x2400000004L) != 0L) {
            ViewBindingsKt.setErrorText(this.phoneLayout, planFnameMessage);
        }
        if ((0x2800000200L & dirtyFlags) != 0L) {
            // addressLayout's icon and message come from onboardingViewModel's institution-name
            // icon and message (slots 9 and 5).
            ViewBindingsKt.setEndIconDrawable(this.addressLayout, onboardingInstitutionNameIcon);
        }
        if ((0x2800000020L & dirtyFlags) != 0L) {
            ViewBindingsKt.setErrorText(this.addressLayout, onboardingInstitutionNameMessage);
        }
        if ((0x2500000000L & dirtyFlags) != 0L) {
            // cityLayout's icon and message come from planViewModel's LName icon and message
            // (slots 32 and 14).
            ViewBindingsKt.setEndIconDrawable(this.cityLayout, planLNameIcon);
        }
        if ((0x2400004000L & dirtyFlags) != 0L) {
            ViewBindingsKt.setErrorText(this.cityLayout, planLNameMessage);
        }
        if ((0x2240000000L & dirtyFlags) != 0L) {
            ViewBindingsKt.setEndIconDrawable(this.stateLayout, profileStateIcon);
        }
        if ((0x2420000000L & dirtyFlags) != 0L) {
            ViewBindingsKt.setEndIconDrawable(this.zipLayout, planMNameIcon);
        }
        if ((dirtyFlags & 0x2200000400L) != 0L) {
            ViewBindingsKt.setEndIconDrawable(this.countryLayout, profileCityIcon);
        }
        if ((dirtyFlags & 0x2200000010L) != 0L) {
            ViewBindingsKt.setEndIconDrawable(this.titleLayout, profileCountryIcon);
        }
        if ((0x3000000001L & dirtyFlags) != 0L) {
            ViewBindingsKt.setEndIconDrawable(this.companyLayout, accountLabelIcon);
        }
        if ((0x3000008000L & dirtyFlags) != 0L) {
            ViewBindingsKt.setEndIconDrawable(this.notesLayout, accountTextIcon);
        }
        // industryLayout's icon and message come from profileViewModel's last-name icon and
        // message (slots 13 and 17).
        if ((dirtyFlags & 0x2200002000L) != 0L) {
            ViewBindingsKt.setEndIconDrawable(this.industryLayout, profileLastNameIcon);
        }
        if ((dirtyFlags & 0x2200020000L) != 0L) {
            ViewBindingsKt.setErrorText(this.industryLayout, profileLastNameMessage);
        }
    }
}
