/*
 * Abstract data binding for a list row layout that shows an inquiry's category, date and value
 * next to a removal checkbox. inflate creates the concrete binding for that layout, and setInquiry
 * supplies the inquiry the row displays. The view fields are public, so list code can reach the
 * checkbox and the text views directly.
 */
package com.zentato.android.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.android.R;

public abstract class CmeInquiryItemBinding extends ViewDataBinding {
    public final TextView cmeInquiryCategoryTextView;
    public final TextView cmeInquiryDateTextView;
    public final TextView cmeInquiryValueTextView;
    public final CheckBox cmeMarkForRemovalCheckBox;
    protected Inquiry mInquiry;

    /**
     * Receives the views that the subclass has already located. The checkbox is kept here, but no
     * inquiry data is bound to it.
     */
    protected CmeInquiryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cmeInquiryCategoryTextView, TextView cmeInquiryDateTextView, TextView cmeInquiryValueTextView, CheckBox cmeMarkForRemovalCheckBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cmeInquiryCategoryTextView = cmeInquiryCategoryTextView;
        this.cmeInquiryDateTextView = cmeInquiryDateTextView;
        this.cmeInquiryValueTextView = cmeInquiryValueTextView;
        this.cmeMarkForRemovalCheckBox = cmeMarkForRemovalCheckBox;
    }

    public static CmeInquiryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The returned default component is discarded, and the overload below is called with a
        // null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static CmeInquiryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CmeInquiryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_cme_inquiry, root, attachToRoot, component);
    }

    public abstract void setInquiry(Inquiry inquiry);
}
