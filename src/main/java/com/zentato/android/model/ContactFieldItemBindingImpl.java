/*
 * Renders a ContactField into a name TextView and a value TextView, and tracks what needs
 * redrawing in a bit mask. Setting the field, or invalidating, sets a bit and asks for a rebind.
 * executeBindings later takes and clears the mask under a lock, then updates both views. When
 * there is no current value it disables the value view and shows placeholder text.
 */
package com.zentato.android.model;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zentato.android.R;

public class ContactFieldItemBindingImpl extends ContactFieldItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    /**
     * Bit 1 marks a new contact field and bit 2 a full invalidation. Bits 4 and 8 only record,
     * during a pass, whether a value was present.
     */
    private long mDirtyFlags;

    public ContactFieldItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps three views from the inflated layout: index 0 is the root LinearLayout, index 1 the
        // name view and index 2 the value view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ContactFieldItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[1], (TextView)bindings[2]);
        // All bits are set so that the first pass redraws everything.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        ((ContactFieldItemBinding)this).name.setTag(null);
        ((ContactFieldItemBinding)this).value.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is read and cleared under the same lock. A change made during the pass
            // therefore sets new bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ContactField contactField = this.mContactField;
        String valueText = null;
        boolean valueMissing = false;
        String currentValue;
        String displayName;
        boolean hasValue;
        // Either a new field (bit 1) or an invalidation (bit 2) triggers the update; with neither
        // bit set, nothing is redrawn.
        if ((dirtyFlags & 3L) != 0L) {
            if (contactField != null) {
                currentValue = contactField.getCurrentValue();
                displayName = contactField.getFieldDisplayName();
            } else {
                displayName = null;
                currentValue = null;
            }
            // With a null contact field the name and value are both null. The row then shows no
            // name, shows the placeholder text, and has a disabled value view.
            hasValue = currentValue != null;
            valueMissing = currentValue == null;
            dirtyFlags |= valueMissing ? 8L : 4L;
        } else {
            displayName = null;
            currentValue = null;
            hasValue = false;
        }
        if ((dirtyFlags & 3L) != 0L) {
            // A missing value is shown as a placeholder text instead
            valueText = valueMissing ? ((ContactFieldItemBinding)this).value.getResources().getString(R.string.contact_info_missing) : currentValue;
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(((ContactFieldItemBinding)this).name, displayName);
            ((ContactFieldItemBinding)this).value.setEnabled(hasValue);
            TextViewBindingAdapter.setText(((ContactFieldItemBinding)this).value, valueText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change causes a rebind; only the setter and
        // invalidateAll do.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 1 is the contactField variable id this binding notifies
        if (1 == variableId) {
            setContactField((ContactField) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setContactField(ContactField contactField) {
        this.mContactField = contactField;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies listeners of the property id before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
