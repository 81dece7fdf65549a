/*
 * Keeps the fragment_cme views in step with a CmeViewModel. Four LiveData fields of the model are
 * watched under ids 0 to 3. A change to one of them, or a new model, ORs a bit into dirtyFlags,
 * and executeBindings() later takes a snapshot of those bits and recomputes only the affected groups. Bits used:
 * 0x1 manage button visibility, 0x2 subscription label, 0x4 subscription loading, 0x8 paywall, 0x10 new
 * view model, 0x20 full rebind. After construction, every change to dirtyFlags takes the object's
 * own lock.
 */
package app.cme;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.android.R;

public class FragmentCmeBindingImpl extends FragmentCmeBinding  {
    @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id


    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        final SparseIntArray value = new SparseIntArray();
        value.put(R.id.toolbar, 8);
        value.put(R.id.cme_documents_image, 9);
        value.put(R.id.earn_cme_text, 10);
        value.put(R.id.elite_availability_text, 11);
        value.put(R.id.accrue_credit_text, 12);
        value.put(R.id.learn_more_text, 13);
        viewsWithIds = value;
    }

    /**
     * Root of the layout, taken from view[0]; it is not one of the views exposed by the parent
     * class.
     */
    private final ConstraintLayout rootLayout;

    // variables

    private long dirtyFlags;

    public FragmentCmeBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Asks ViewDataBinding.mapBindings for a 14-slot view array, indices 0 to 13, which covers every
        // index the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private FragmentCmeBindingImpl(final DataBindingComponent bindingComponent, final View root, Object[] view) {
        // The 4 is the count of watched fields, one per fieldId handled by onFieldChange. The casts must stay
        // in the order of FragmentCmeBinding's constructor parameters.
        super(bindingComponent, root, 4, (Button) view[2], (TextView) view[12], (AppCompatImageView) view[9], (TextView) view[10], (TextView) view[11], (TextView) view[13], (LinearLayout) view[7], (RecyclerView) view[1], (ScrollView) view[3], (Toolbar) view[8], (TextView) view[6], (Button) view[5], (ConstraintLayout) view[4]);
        // Starts with every bit set, though invalidateAll() below then replaces the whole mask with 0x20.
        this.dirtyFlags = -1L;

        this.primaryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) view[0];
        this.rootLayout.setTag(null);
        this.eliteContainer.setTag(null);
        this.inquiryList.setTag(null);
        this.contentScroll.setTag(null);
        this.creditsText.setTag(null);
        this.statusButton.setTag(null);
        this.contentLayout.setTag(null);

        setRootTag(root);
        // Marks a full rebind, so the first pass through executeBindings() recomputes and sets every view this
        // binding drives.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object var, int bindingComponent) {
        switch (fieldId) {
            case 0:
                return onChangeManageButtonVisibility((MutableLiveData) var, bindingComponent);
            case 1:
                return onChangeSubscriptionLabel((LiveData) var, bindingComponent);
            case 2:
                return onChangeSubscriptionLoading((LiveData) var, bindingComponent);
            case 3:
                return onChangePaywallVisible((LiveData) var, bindingComponent);
        }
        return false;
    }

    private boolean onChangeManageButtonVisibility(MutableLiveData lifecycleOwner, int bindingComponent) {
        // In this and the three handlers below, only a bindingComponent of 0 marks the field dirty
        // and returns true; other values report no change.
        switch (bindingComponent) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }

    private boolean onChangeSubscriptionLabel(LiveData liveData, int bindingComponent) {
        switch (bindingComponent) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                    return true;
                }
            }
        }
        return false;
    }

    private boolean onChangeSubscriptionLoading(LiveData liveData, int bindingComponent) {
        switch (bindingComponent) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                    return true;
                }
            }
        }
        return false;
    }

    private boolean onChangePaywallVisible(LiveData liveData, int bindingComponent) {
        switch (bindingComponent) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void setViewModel(final CmeViewModel viewModel) {
        // Sets bit 0x10 next, which lies in all four group masks in executeBindings(), so every group re-reads
        // its LiveData from the new model.
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is still set.
        synchronized(this) {
                if (this.dirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, so pending bits are replaced by 0x20. That bit still
            // hits every group mask in executeBindings(), so no group is skipped.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A change marked while this pass runs
            // then sets a fresh bit and is handled by the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final CmeViewModel viewModel = this.viewModel;
        LiveData manageButtonVisibility;
        Boolean subscriptionLoadingBoolean = null;
        Boolean paywallVisibleBoolean = null;
        LiveData subscriptionLoading;
        boolean subscriptionLoadingBooleanBoolean = false;
        Integer manageButtonVisibilityInteger = null;
        int paywallVisibleVisibility = 0;
        int paywallHiddenVisibility = 0;
        int manageButtonVisibilityVisibility = 0;
        int creditsTextVisibility = 0;
        Integer creditsInt = null;
        int creditsTextResource = 0;
        LiveData subscriptionLabel;
        boolean paywallVisibleBooleanBoolean = false;
        LiveData paywallVisible;
        int subscriptionLoadingVisibility = 0;

        // 0x3f covers bits 0x1 to 0x20, and each inner test adds one field bit to 0x30. For
        // example, a mask of 0x2 alone recomputes only the subscription label group (0x32) and
        // skips the other three.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                // A null model yields a null LiveData here, so the value read below stays null.
                if (viewModel != null) {
                    // read viewModel.manageButtonVisibility
                    manageButtonVisibility = viewModel.getManageButtonState();
                }
                else {
                    manageButtonVisibility = null;
                }
                updateLiveDataRegistration(0, manageButtonVisibility);


                if (manageButtonVisibility != null) {
                    // read viewModel.manageButtonVisibility.getValue()
                    manageButtonVisibilityInteger = (Integer) manageButtonVisibility.getValue();
                }
                // The button's visibility comes from the Integer value through ViewDataBinding.safeUnbox,
                // and comparing it with View.GONE decides the credits text visibility below.
                manageButtonVisibilityVisibility = ViewDataBinding.safeUnbox(manageButtonVisibilityInteger);
                boolean manageButtonVisibilityVisibilityBoolean = manageButtonVisibilityVisibility == View.GONE;
                if((dirtyFlags  & 0x31L) != 0) {
                    if(manageButtonVisibilityVisibilityBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // the credits text is shown only while the manage button is gone
                creditsTextVisibility = manageButtonVisibilityVisibilityBoolean ? 0 : 8;
            }


            if ((dirtyFlags & 0x32L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.subscriptionLabel
                        subscriptionLabel = viewModel.getSubscriptionLabel();
                    }
                    else {
                        subscriptionLabel = null;
                    }
                    updateLiveDataRegistration(1, subscriptionLabel);


                    if (subscriptionLabel != null) {
                        // read viewModel.subscriptionLabel.getValue()
                        creditsInt = (Integer) subscriptionLabel.getValue();
                    }
                    // The Integer from subscriptionLabel ends up as the argument to
                    // TextView.setText(int), which treats it as a string resource id.
                    creditsTextResource = ViewDataBinding.safeUnbox(creditsInt);
                }
            if ((dirtyFlags & 0x34L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.subscriptionLoading
                        subscriptionLoading = viewModel.getSubscriptionLoading();
                    }
                    else {
                        subscriptionLoading = null;
                    }
                    updateLiveDataRegistration(2, subscriptionLoading);


                    if (subscriptionLoading != null) {
                        // read viewModel.subscriptionLoading.getValue()
                        subscriptionLoadingBoolean = (Boolean) subscriptionLoading.getValue();
                    }
                    subscriptionLoadingBooleanBoolean = ViewDataBinding.safeUnbox(subscriptionLoadingBoolean);
                if((dirtyFlags  & 0x34L) != 0) {
                    if(subscriptionLoadingBooleanBoolean) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(viewModel.subscriptionLoading.getValue()) ? View.VISIBLE : View.GONE
                    subscriptionLoadingVisibility = subscriptionLoadingBooleanBoolean ? 0 : 8;
            }
            if ((dirtyFlags & 0x38L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.paywallVisible
                        paywallVisible = viewModel.getPaywallVisible();
                    }
                    else {
                        paywallVisible = null;
                    }
                    updateLiveDataRegistration(3, paywallVisible);


                    if (paywallVisible != null) {
                        // read viewModel.paywallVisible.getValue()
                        paywallVisibleBoolean = (Boolean) paywallVisible.getValue();
                    }
                    paywallVisibleBooleanBoolean = ViewDataBinding.safeUnbox(paywallVisibleBoolean);
                if((dirtyFlags  & 0x38L) != 0) {
                    if(paywallVisibleBooleanBoolean) {
                            dirtyFlags |= 0xa00L;
                    }
                    else {
                            dirtyFlags |= 0x500L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(viewModel.paywallVisible.getValue()) ? View.VISIBLE : View.GONE
                    paywallVisibleVisibility = paywallVisibleBooleanBoolean ? View.VISIBLE : View.GONE;
                    // read ViewDataBinding.safeUnbox(viewModel.paywallVisible.getValue()) ? View.GONE : View.VISIBLE
                    paywallHiddenVisibility = paywallVisibleBooleanBoolean ? View.GONE : View.VISIBLE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // With paywallVisible true, the scroll view and content layout become visible while
            // the primary button and inquiry list are gone; false gives the reverse, so the two
            // pairs are never shown together.
            this.primaryButton.setVisibility(paywallHiddenVisibility);
            this.inquiryList.setVisibility(paywallHiddenVisibility);
            this.contentScroll.setVisibility(paywallVisibleVisibility);
            this.contentLayout.setVisibility(paywallVisibleVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Runs under the same 0x34 mask as the subscription loading group, so subscriptionLoadingVisibility
            // is always the value computed above and not its initial 0.
            this.eliteContainer.setVisibility(subscriptionLoadingVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.creditsText.setText(creditsTextResource);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.creditsText.setVisibility(creditsTextVisibility);
            this.statusButton.setVisibility(manageButtonVisibilityVisibility);
        }
    }
}
