/*
 * Binds the CME documents layout to a PatientHandoutViewModel. Four LiveData values drive the
 * visibility of the header, footer, separator, footnote and share button, plus the footnote text.
 * Each LiveData is registered as a local field; when one changes, onFieldChange sets its dirty bit
 * and the base class schedules executeBindings, which re-reads only the affected LiveData and
 * updates only the views that depend on it. The bits are 0x1 section, 0x2 count, 0x4 text, 0x8
 * visibility, 0x10 view model and 0x20 full refresh. Each group mask is its own bit plus 0x30, so
 * a new view model or a full refresh updates everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.handout.PatientHandoutViewModel;
import com.zentato.android.R;

public class CmeDocumentsBindingImpl extends  PatientHandoutBinding  {
    @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only views with an id entry are listed here. Indices 0 to 5 of the 21-slot bindings
        // array are filled by mapBindings for the remaining views: the root, header, footer, share
        // button, footnote and separator.
        sViewsWithIds.put(R.id.patientHandoutControls, 6);
        sViewsWithIds.put(R.id.langSpinner, 7);
        sViewsWithIds.put(R.id.showReferencesCheckBox, 8);
        sViewsWithIds.put(R.id.webView, 9);
        sViewsWithIds.put(R.id.buttonLayout, 10);
        sViewsWithIds.put(R.id.printButton, 11);
        sViewsWithIds.put(R.id.emailButton, 12);
        sViewsWithIds.put(R.id.scrollView, 13);
        sViewsWithIds.put(R.id.cme_documents_image, 14);
        sViewsWithIds.put(R.id.gradient_background, 15);
        sViewsWithIds.put(R.id.patient_handout_info_layout, 16);
        sViewsWithIds.put(R.id.earn_cme_text, 17);
        sViewsWithIds.put(R.id.elite_availability_text, 18);
        sViewsWithIds.put(R.id.accrue_credit_text, 19);
        sViewsWithIds.put(R.id.upgradeConstraintLayout, 20);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.RelativeLayout headerLayout2;
    private final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    /**
     * Starts with all bits set, and the invalidateAll call at the end of the constructor reduces
     * it to 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CmeDocumentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CmeDocumentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
    , Object[] bindings
    ) {
        // The 4 is the number of observed local fields, matching the four LiveData slots
        // registered in executeBindings. The two null arguments leave those holder fields null for
        // this layout, so any code reaching them through the base type must allow null.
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
        , null
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , null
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
        this.headerLayout2 = (android.widget.RelativeLayout) bindings[1];
        this.headerLayout2.setTag(null);
        this.footerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.footerLayout.setTag(null);
        // Views that executeBindings updates have their layout tags cleared once mapBindings has
        // matched them.
        this.separator.setTag(null);
        this.footnoteText.setTag(null);
        this.shareButton.setTag(null);
        setRootTag(root);
        // A full refresh is requested before first display, so every view gets a value even if no
        // view model has been set yet.
        invalidateAll();
    }


    @Override
    public void setViewModel(PatientHandoutViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 falls inside every group mask, so a new view model makes all four LiveData
            // be fetched, re-registered and read again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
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
            // Assigns instead of ORing, because 0x20 alone already satisfies every mask in
            // executeBindings.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The case number is the slot index given to updateLiveDataRegistration. Returning true
        // tells the base class that the binding changed and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeSectionLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) variable, fieldId);
            case 1 :
                return onChangeCountLiveData((androidx.lifecycle.MutableLiveData) variable, fieldId);
            case 2 :
                return onChangeTextLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) variable, fieldId);
            case 3 :
                return onChangeVisibilityLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeSectionLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> SectionLiveData, int fieldId) {
        // Only fieldId 0 marks the section bit. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountLiveData(androidx.lifecycle.MutableLiveData CountLiveData, int fieldId) {
        // Same rule as the section handler, but a count change sets bit 0x2, which only the 0x32
        // mask picks up.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextLiveData(androidx.lifecycle.LiveData<java.lang.Integer> TextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibilityLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> VisibilityLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset under the lock, so setter calls or LiveData callbacks
            // that arrive during this pass set bits for a later pass rather than being cleared
            // unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSectionLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCountLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisibilityLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTextLiveData = null;
        PatientHandoutViewModel viewModel = this.mViewModel;
        // Every derived value starts at false, 0 or null. A null view model or LiveData therefore
        // leaves those defaults in place after safeUnbox.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTextLiveData = 0;
        java.lang.Boolean viewModelVisibilityLiveDataGetValue = null;
        java.lang.Boolean viewModelSectionLiveDataGetValue = null;
        boolean viewModelCountLiveDataIsGone = false;
        java.lang.Integer viewModelCountLiveDataGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSectionLiveData = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSectionLiveDataViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSectionLiveDataViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCountLiveData = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityLiveData = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityLiveDataViewVISIBLEViewGONE = 0;
        int viewModelCountLiveDataIsGoneViewVISIBLEViewGONE = 0;
        java.lang.Integer viewModelTextLiveDataGetValue = null;

        // When no bit in 0x3f is set, nothing is read and no view below is touched.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a new SectionLiveData value sets only 0x1. Then 0x1 & 0x31 is nonzero while
            // 0x1 & 0x32, 0x34 and 0x38 are zero, so only header and footer visibility are
            // recomputed.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.SectionLiveData
                        viewModelSectionLiveData = viewModel.getLoading();
                    }
                    // Registration comes before the read and runs even for null. It replaces
                    // whatever was observed in slot 0, so later changes of the current LiveData
                    // reach onChangeSectionLiveData and an old one no longer does.
                    updateLiveDataRegistration(0, viewModelSectionLiveData);


                    if (viewModelSectionLiveData != null) {
                        // read viewModel.SectionLiveData.getValue()
                        viewModelSectionLiveDataGetValue = viewModelSectionLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.SectionLiveData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSectionLiveData = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSectionLiveDataGetValue);
                if((dirtyFlags & 0x31L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelSectionLiveData) {
                            dirtyFlags |= 0x2200L;
                    }
                    else {
                            dirtyFlags |= 0x1100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.SectionLiveData.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSectionLiveDataViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSectionLiveData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.SectionLiveData.getValue()) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSectionLiveDataViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSectionLiveData) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Both a count change and a view-model change or full refresh enter this group,
            // because 0x32 holds bits 0x2, 0x10 and 0x20.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.CountLiveData
                        viewModelCountLiveData = viewModel.getSubscriptionVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelCountLiveData);


                    if (viewModelCountLiveData != null) {
                        // read viewModel.CountLiveData.getValue()
                        viewModelCountLiveDataGetValue = viewModelCountLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.CountLiveData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCountLiveData = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountLiveDataGetValue);


                    // read viewModel.CountLiveData.getValue() == View.GONE
                    viewModelCountLiveDataIsGone = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCountLiveData) == (android.view.View.GONE));
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelCountLiveDataIsGone) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.CountLiveData.getValue() == View.GONE ? View.VISIBLE : View.GONE
                    viewModelCountLiveDataIsGoneViewVISIBLEViewGONE = ((viewModelCountLiveDataIsGone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.TextLiveData
                        viewModelTextLiveData = viewModel.getManageSubscriptionText();
                    }
                    // Slot 2 is kept in step with the current TextLiveData in the same way, so its
                    // changes set bit 0x4.
                    updateLiveDataRegistration(2, viewModelTextLiveData);


                    if (viewModelTextLiveData != null) {
                        // read viewModel.TextLiveData.getValue()
                        viewModelTextLiveDataGetValue = viewModelTextLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.TextLiveData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTextLiveData = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTextLiveDataGetValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.VisibilityLiveData
                        viewModelVisibilityLiveData = viewModel.getCmeProgress();
                    }
                    updateLiveDataRegistration(3, viewModelVisibilityLiveData);


                    if (viewModelVisibilityLiveData != null) {
                        // read viewModel.VisibilityLiveData.getValue()
                        viewModelVisibilityLiveDataGetValue = viewModelVisibilityLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.VisibilityLiveData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityLiveData = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibilityLiveDataGetValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityLiveData) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.VisibilityLiveData.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityLiveDataViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityLiveData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

                // A true section value shows the footer and hides the header. False, or a null
                // value that safeUnbox turns into false, does the reverse, so exactly one of the
                // two is visible.
                this.headerLayout2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSectionLiveDataViewGONEViewVISIBLE);
                this.footerLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSectionLiveDataViewVISIBLEViewGONE);
        }
        // The separator is visible only when VisibilityLiveData holds true; false or null hides it
        // with GONE.
        if ((dirtyFlags & 0x38L) != 0) {

                ((android.widget.FrameLayout) this.separator).setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityLiveDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                this.footnoteText.setVisibility(viewModelCountLiveDataIsGoneViewVISIBLEViewGONE);
                // The count value is used directly as a visibility constant. Example: View.GONE
                // (8) hides the share button and makes the footnote VISIBLE. View.VISIBLE (0), or
                // null, which safeUnbox turns into 0, shows the share button and hides the
                // footnote.
                this.shareButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCountLiveData);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                // The unboxed integer goes to the setText(int) overload, so TextLiveData holds a
                // string resource id, not a number to display.
                this.footnoteText.setText(androidxDatabindingViewDataBindingSafeUnboxViewModelTextLiveData);
        }
    }
}
