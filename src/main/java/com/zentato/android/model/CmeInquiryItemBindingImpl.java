/*
 * Shows an Inquiry's category, first-time date and value in three TextViews, using a dirty-bit
 * mask. Setting the inquiry, or invalidating, marks bits and requests a rebind, and
 * executeBindings clears the bits under a lock before updating the views. The date is formatted
 * through a string resource, with the inquiry's first time as the argument. The checkbox is found
 * only so that list code can use it; no binding touches it.
 */
package com.zentato.android.model;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zentato.android.R;

import java.util.Date;

public class CmeInquiryItemBindingImpl extends CmeInquiryItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The checkbox has no binding expression, so it is located by its view id and placed at
        // index 4 of the bindings array.
        sViewsWithIds.put(R.id.cmeMarkForRemovalCheckBox, 4);
    }

    public CmeInquiryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CmeInquiryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes are not in view order: index 1 is the category view, index 3 the date view
        // and index 2 the value view.
        super(bindingComponent, root, 0, (TextView)bindings[1], (TextView)bindings[3], (TextView)bindings[2], (CheckBox)bindings[4]);
        // Every bit is set so that the first pass fills all views.
        this.mDirtyFlags = -1L;
        this.cmeInquiryCategoryTextView.setTag(null);
        this.cmeInquiryDateTextView.setTag(null);
        this.cmeInquiryValueTextView.setTag(null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Inquiry inquiry = this.mInquiry;
        // Bit 1 marks a new inquiry and bit 2 a full invalidation; either one triggers the update.
        long changedFlags = dirtyFlags & 3L;
        String category = null;
        Date firstTime = null;
        String inquiryValue;
        String dateText;
        if (changedFlags != 0L) {
            if (inquiry != null) {
                category = inquiry.getInquiryTypeLabelCategory();
                firstTime = inquiry.getFirstTime();
                inquiryValue = inquiry.getInquiryTypeLabelValue();
            } else {
                category = null;
                inquiryValue = null;
            }
            // This runs even when the inquiry is null, and in that case the Date argument passed
            // to the format resource is null.
            dateText = this.cmeInquiryDateTextView.getResources().getString(R.string.date_formatter, firstTime);
        } else {
            dateText = null;
            inquiryValue = null;
        }
        if (changedFlags != 0L) {
            TextViewBindingAdapter.setText(this.cmeInquiryCategoryTextView, category);
            TextViewBindingAdapter.setText(this.cmeInquiryDateTextView, dateText);
            TextViewBindingAdapter.setText(this.cmeInquiryValueTextView, inquiryValue);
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
        // No observable fields are tracked, so only setInquiry or invalidateAll cause a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the inquiry variable id this binding notifies
        if (2 == variableId) {
            setInquiry((Inquiry) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setInquiry(Inquiry inquiry) {
        this.mInquiry = inquiry;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
