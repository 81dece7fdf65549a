/*
 * Generated-style implementation of binding.SubscriptionItemBinding for list_item_subscription
 * (DataBinderMapperImpl creates it): title, status and renew/expire date of the subscription, and
 * a manage link, shown as the subscription's manageLinkVisibility says, that hands the row's
 * subscription to the view model's manageSubscription.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.text.DateFormat;

import app.display.subscription.DisplaySubscription;
import app.subscription2.SubscriptionViewModel;
import binding.SubscriptionItemBinding;
import com.zentato.android.R;

/**
 * Setters store a value, set a dirty bit and ask for a rebind; executeBindings later reads and
 * clears the bits and writes only the views those bits cover.
 */
public class ListItemSubscriptionBinding extends SubscriptionItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The map gives the bindings array slot for each view ID: mapBindings fills slots 1 to 4
        // and slot 0 is the root, hence the array size of 5 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.link, 4);
    }
    /**
     * The bits are 0x1 for a new view model, 0x2 for a new subscription and 0x4 for a full rebind.
     * The starting value of -1 has every bit set, and the constructor's invalidateAll then narrows
     * it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ListItemSubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListItemSubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, replacing any pending bits with 0x4. That bit lies in
            // both masks of executeBindings, so both blocks run on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable ID is refused, so the view model and subscription can be set only through
        // the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(SubscriptionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSubscription(DisplaySubscription subscription) {
        this.mSubscription = subscription;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock. A setter that runs during the pass
        // therefore sets fresh bits and triggers another pass instead of losing its change.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final SubscriptionViewModel viewModel = mViewModel;
        final DisplaySubscription subscription = mSubscription;
        // Mask 0x6 means a new subscription or a full rebind. A view model change alone (0x1)
        // skips this block, and a null subscription leaves the texts and link visibility as they
        // were.
        if ((dirtyFlags & 0x6L) != 0 && subscription != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, subscription.getTitle());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, subscription.getStatus());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText,
                DateFormat.getDateInstance(DateFormat.MEDIUM).format(subscription.getRenewExpireDate()));
            this.manageText.setVisibility(subscription.getManageLinkVisibility());
        }
        // Mask 0x7 covers any change. For example, setViewModel alone gives dirtyFlags 0x1: the
        // text block is skipped, but the listener is rebuilt around the current pair. While either
        // the view model or the subscription is null, the listener is removed.
        if ((dirtyFlags & 0x7L) != 0) {
            this.manageText.setOnClickListener(viewModel == null || subscription == null ? null
                : v -> viewModel.manageSubscription(subscription));
        }
    }
}
