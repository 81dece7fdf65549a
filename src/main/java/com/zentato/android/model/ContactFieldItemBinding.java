/*
 * Abstract data binding for a list row layout that shows a contact field's name and value. inflate
 * creates the concrete binding for that layout, and setContactField supplies the data the row
 * renders.
 */
package com.zentato.android.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.android.R;

public abstract class ContactFieldItemBinding extends ViewDataBinding {
    public final TextView name;
    public final TextView value;
    protected ContactField mContactField;

    /**
     * The two TextViews are found in the layout by the subclass, which passes them in here.
     */
    protected ContactFieldItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView name, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
        this.value = value;
    }

    public static ContactFieldItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The returned default component is discarded, and the overload below is called with a
        // null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ContactFieldItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ContactFieldItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_contact_field, root, attachToRoot, component);
    }

    public abstract void setContactField(ContactField contactField);
}
