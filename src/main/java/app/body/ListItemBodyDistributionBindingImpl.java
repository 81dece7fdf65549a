/*
 * Binds a BodyDistributionItem presenter into a list row: setPresenter marks a dirty bit and
 * requests a rebind, and executeBindings later takes and clears the dirty bits under the lock,
 * then copies the presenter's text and icon into the label and icon views. All dirty-flag reads
 * and writes synchronize on this, so setters may run on any thread while the views are updated on
 * the rebind pass.
 */
package app.body;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zentato.android.R;

public class ListItemBodyDistributionBindingImpl extends ListItemBodyDistributionBinding {

        private static final ViewDataBinding.IncludedLayouts sIncludes;
        private static final SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            sViewsWithIds = new SparseIntArray();
            // Views listed here are looked up by id; distribution_selection lands in slot 3 of the
            // four-slot array and is passed on as thumbnail.
            sViewsWithIds.put(R.id.distribution_selection, 3);
        }

        private final ConstraintLayout rootLayout;

        /**
         * Bit 0x1 marks the presenter as changed and bit 0x2 forces a full rebind; the constructor
         * replaces the initial -1 with 0x2.
         */
        private long dirtyFlags = -1L;

    public ListItemBodyDistributionBindingImpl(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemBodyDistributionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[2]
                , (AppCompatImageView) bindings[3]
            );
            // Clears the binding tags on the bound views once mapBindings has resolved them.
            this.icon.setTag(null);
            this.label.setTag(null);
            this.rootLayout = (ConstraintLayout) bindings[0];
            this.rootLayout.setTag(null);
        setRootTag(root);
            invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int index) {
        // No observed fields exist, because the local field count is 0, so every call reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return false;
            default: 
                break;
        }
        return false;
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id


    @Override
    public void setPresenter(BodyDistributionItem presenter) {
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String presenterText = null;
        android.graphics.drawable.Drawable presenterIcon = null;
        BodyDistributionItem presenter = this.presenter;

        // Mask 0x3 covers both bits, so either a new presenter or invalidateAll reloads the text
        // and icon; with a null presenter both views are set to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (presenter != null) {
                    presenterText = presenter.getLabel();
                    presenterIcon = presenter.getDrawable();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.icon, presenterIcon);
            TextViewBindingAdapter.setText(this.label, presenterText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
