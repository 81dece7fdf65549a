/*
 * Binds one add-on list card: a DisplayProduct supplies the title text and a SubscriptionViewModel
 * supplies the card's click handler. Each setter stores its variable, sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the object lock and
 * refreshes only the views whose inputs changed. The bits are 0x1 for details, 0x2 for item and
 * 0x4 for a full refresh, so the masks 0x5 and 0x6 each cover one variable plus the full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.display.subscription.DisplayProduct;
import app.subscription2.SubscriptionViewModel;
import com.zentato.android.R;

public class ImageNextCardBinding extends ListItemAddonBinding  {
  @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgNext, 2);
    }
    // listeners
    private app.ui.binding.ImageNextCardBinding.CardClickListener mListener;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x4 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ImageNextCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImageNextCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
    , Object[] bindings
    ) {
        super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (AppCompatImageView) bindings[2]
        , (TextView) bindings[1]
        );
        this.cardView.setTag(null);
        this.addonTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void setItem(DisplayProduct item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setDetails(SubscriptionViewModel details) {
        this.mDetails = details;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The base class was given 0 observed fields, so no change callback arrives here and this
        // always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are reset inside the lock, so a setter that runs during this pass sets a
            // new bit for the next pass instead of having it wiped.
            mDirtyFlags = 0;
        }
        SubscriptionViewModel details = this.mDetails;
        DisplayProduct item = this.mItem;

        java.lang.String displayProductTitle = null;
        app.ui.binding.ImageNextCardBinding.CardClickListener detailsOnSubscribeClickAndroidxDatabindingViewDataBind = null;

        // Example: after only setItem, dirtyFlags is 0x2. Since 0x2 & 0x5 is 0, the click listener
        // is left alone, while 0x2 & 0x6 is nonzero, so the title is read again.
        if ((dirtyFlags & 0x5L) != 0) {


            // One CardClickListener is created lazily and reused, and each pass only points it at
            // the current view model. With details null the local stays null, and
            // setOnClickListener then removes the handler.
            if (details != null) {
                // read details::onSubscribeClick
                detailsOnSubscribeClickAndroidxDatabindingViewDataBind = (((mListener == null) ? (mListener = new app.ui.binding.ImageNextCardBinding.CardClickListener()) : mListener).withListener(details));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {


            if (item != null) {
                // read item.title
                displayProductTitle = item.getTitle();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.cardView.setOnClickListener(detailsOnSubscribeClickAndroidxDatabindingViewDataBind);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addonTitle, displayProductTitle);
        }
    }
    // Listener Stub Implementations
    public static class CardClickListener implements android.view.View.OnClickListener{
        private SubscriptionViewModel mCallback;

        /**
         * Returns null for a null callback, so the card ends up with no click handler rather than
         * a listener with no target.
         */
        public app.ui.binding.ImageNextCardBinding.CardClickListener withListener(SubscriptionViewModel callback) {
            this.mCallback = callback;
            return (callback == null) ? null : this;
        }


        @Override
        public void onClick(android.view.View arg0) {
            this.mCallback.onSubscribeClick(arg0);
        }
    }
}
