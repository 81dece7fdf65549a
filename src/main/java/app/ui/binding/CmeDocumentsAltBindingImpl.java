/*
 * Connects the alternate CME documents layout to a PatientHandoutViewModel. Section, count, text
 * and visibility LiveData decide which of the header, footer, separator, footnote and share button
 * show, and which string the footnote displays. The four LiveData sit in observed slots 0 to 3; a
 * change sets bit 0x1, 0x2, 0x4 or 0x8. setViewModel adds 0x10 and invalidateAll sets 0x20.
 * executeBindings tests masks that pair each slot bit with 0x30, so a view-model swap or full
 * refresh rebuilds every view while a single LiveData change touches only its own views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.handout.PatientHandoutViewModel;
import com.zentato.android.R;

public class CmeDocumentsAltBindingImpl extends  PatientHandoutBinding  {
    @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids are listed here. The six views without one, at indices 0 to 5, are also
        // filled by mapBindings, which is why the array holds 21 entries.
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
    private final android.widget.RelativeLayout headerLayout3;
    private final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    /**
     * Set to all ones, then overwritten with 0x20 by the constructor's closing invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CmeDocumentsAltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CmeDocumentsAltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
    , Object[] bindings
    ) {
        // The observed field count of 4 must match the four slots used with
        // updateLiveDataRegistration. The two nulls leave those base-class holder fields unset for
        // this layout.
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
        this.headerLayout3 = (android.widget.RelativeLayout) bindings[1];
        this.headerLayout3.setTag(null);
        this.footerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.footerLayout.setTag(null);
        // Layout tags are removed from the views this class updates after mapBindings has matched
        // them.
        this.separator.setTag(null);
        this.footnoteText.setTag(null);
        this.shareButton.setTag(null);
        setRootTag(root);
        // Requests the first full pass so the views get values before display, whether or not a
        // view model has been set.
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
            // A plain assignment is enough, since 0x20 is part of every mask checked in
            // executeBindings.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The localFieldId is the slot given to updateLiveDataRegistration. A true result from a
        // handler makes the base class schedule executeBindings.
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
        // Only fieldId 0 sets the section bit; other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountLiveData(androidx.lifecycle.MutableLiveData CountLiveData, int fieldId) {
        // Works like the section handler but sets 0x2, so only the count group runs on the next
        // pass.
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
    public void setViewModel(PatientHandoutViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 lies in all four group masks, so binding a new view model re-fetches and
            // re-registers every LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing happen under the lock, so anything that sets a bit during this
            // pass is kept for the next pass instead of lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSectionLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCountLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisibilityLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTextLiveData = null;
        PatientHandoutViewModel viewModel = this.mViewModel;
        // These defaults are what the views receive when the view model or a LiveData is null:
        // false, 0 or null before safeUnbox.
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

        // 0x3f is the union of all six bits. With none set, no LiveData is read and no view
        // changes.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a view-model swap sets 0x10. Since 0x10 & 0x31, 0x32, 0x34 and 0x38 are all
            // nonzero, every group below runs.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.SectionLiveData
                        viewModelSectionLiveData = viewModel.getLoading();
                    }

                    // Registering before reading, even with null, moves slot 0 onto the current
                    // LiveData. Changes to a LiveData from an earlier view model then stop
                    // reaching this binding.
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
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.CountLiveData
                        viewModelCountLiveData = viewModel.getSubscriptionVisibility();
                    }

                    // Slot 1 follows the current CountLiveData, so its changes set 0x2 through
                    // onChangeCountLiveData.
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

                    // Slot 2 follows the current TextLiveData in the same way, feeding bit 0x4.
                    updateLiveDataRegistration(2, viewModelTextLiveData);


                    if (viewModelTextLiveData != null) {
                        // read viewModel.TextLiveData.getValue()
                        viewModelTextLiveDataGetValue = viewModelTextLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.TextLiveData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTextLiveData = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTextLiveDataGetValue);
            }
            // Entered for a visibility change or a view-model or full refresh, because 0x38 holds
            // 0x8, 0x10 and 0x20.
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

                // Header and footer are opposites. A true section value gives header GONE and
                // footer VISIBLE, while false or null gives header VISIBLE and footer GONE.
                this.headerLayout3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSectionLiveDataViewGONEViewVISIBLE);
                this.footerLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSectionLiveDataViewVISIBLEViewGONE);
        }
        // The separator shows only for a true visibility value; false or null gives GONE.
        if ((dirtyFlags & 0x38L) != 0) {

                ((android.widget.FrameLayout) this.separator).setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityLiveDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                this.footnoteText.setVisibility(viewModelCountLiveDataIsGoneViewVISIBLEViewGONE);
                // The count is applied as a visibility constant. Example: View.GONE (8) hides the
                // share button and shows the footnote. View.VISIBLE (0), or a null value unboxed
                // to 0, shows the share button and hides the footnote.
                this.shareButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCountLiveData);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                // setText(int) treats the unboxed value as a string resource id, not a number to
                // print.
                this.footnoteText.setText(androidxDatabindingViewDataBindingSafeUnboxViewModelTextLiveData);
        }
    }
}
