/*
 * Concrete binding for a subscription list item. It tracks which variables changed in a bitmask
 * and, on the next rebind, writes only the views those variables feed. Each setter stores its
 * value, sets its own bit, notifies observers and requests a rebind. executeBindings takes and
 * clears the mask under a lock, then updates every view whose bit, or the invalidate-all bit 0x20,
 * is set. The price text is built from the SkuDetails by SubscriptionPriceFormatter, using the
 * root view's context.
 */
package app.subscription;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.billingclient.api.SkuDetails;
import com.zentato.android.R;
import com.zentato.android.subscription.SubscriptionPriceFormatter;

public class NewSubscriptionItemBindingImpl extends NewSubscriptionItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // topLayout has an id but no bound expression. mapBindings places it at index 7, and the
        // constructor passes it on as rootLayout.
        sViewsWithIds.put(R.id.topLayout, 7);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // one bit per variable, see the flag mapping below
    private long mDirtyFlags = -1L;

    public NewSubscriptionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the tree into 8 slots: slot 0 is the root, slots 1 to 6 are the
        // tagged bound views, and slot 7 is topLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NewSubscriptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.actionButton.setTag(null);
        this.planNameView.setTag(null);
        this.priceView.setTag(null);
        this.renewalView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Marks every variable dirty so that the first pass fills every view, including those
        // whose variables are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit. Every mask tested in executeBindings includes it, so
                // one invalidation rewrites all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings consumes the flags. The initial -1 also counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each setter notifies with.
        switch (variableId) {
            case 27: setTitle((String) variable); return true;
            case 31: setRenewalPeriod((String) variable); return true;
            case 3: setDescription((String) variable); return true;
            case 13: setPlanName((String) variable); return true;
            case 26: setSkuDetails((SkuDetails) variable); return true;
        }
        return false;
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // OR-ing with 0x1 keeps bits that other setters set earlier but that have not been
            // bound yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setRenewalPeriod(String RenewalPeriod) {
        this.mRenewalPeriod = RenewalPeriod;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setDescription(String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPlanName(String PlanName) {
        this.mPlanName = PlanName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setSkuDetails(SkuDetails SkuDetails) {
        this.mSkuDetails = SkuDetails;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset inside the lock. A setter that runs during binding
            // then sets bits for the next pass, and its change is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String renewalPeriod = mRenewalPeriod;
        java.lang.String description = mDescription;
        java.lang.String planName = mPlanName;
        com.android.billingclient.api.SkuDetails skuDetails = mSkuDetails;
        // This stays null unless the SkuDetails bit or the invalidate bit is set, and it is only
        // used under that same condition below.
        java.lang.String formattedPrice = null;

        // 0x30 is skuDetails (0x10) OR all (0x20). Example: after only setSkuDetails the mask is
        // 0x10. It matches here and at the price view, but not 0x21, 0x24, 0x28 or 0x22, so no
        // other view is touched.
        if ((dirtyFlags & 0x30L) != 0) {

                // read SubscriptionPriceFormatter.formatPrice(getRoot().getContext(), skuDetails)
                formattedPrice = SubscriptionPriceFormatter.formatPrice(getRoot().getContext(), skuDetails);
        }
        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {

            // The title bit, 0x1, drives both the title view and the subtitle view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, title);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // api target 4
            if (getBuildSdkInt() >= 4) {

                // The description is set as the button's content description, not as visible text.
                this.actionButton.setContentDescription(description);
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The plan name bit is 0x8.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.planNameView, planName);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, formattedPrice);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The renewal period bit is 0x2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.renewalView, renewalPeriod);
        }
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): renewalPeriod
        flag 2 (0x4L): description
        flag 3 (0x8L): planName
        flag 4 (0x10L): skuDetails
        flag 5 (0x20L): null
    flag mapping end*/
}
