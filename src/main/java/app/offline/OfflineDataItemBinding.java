/*
 * Abstract data-binding class for the offline-data list item layout. It holds final references to
 * the item's views and the OfflineDataState they display. The static inflate overloads build a
 * concrete subclass from R.layout.list_item_offline_data, and each subclass must implement
 * setViewModel to store the state and schedule a rebind.
 */
package app.offline;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zentato.android.R;
import com.zentato.android.remote.offline.OfflineDataState;

public abstract class OfflineDataItemBinding extends ViewDataBinding {

    /**
     * The views arrive already resolved from the inflated layout, and the constructor only stores
     * them, so the argument order must match what the concrete subclass passes.
     */
    protected OfflineDataItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            Barrier barrier, Button buttonCancel, TextView cardTitle, Button downloadButton, TextView itemDescription, TextView itemSize, TextView itemUpdateDate,
            TextView label, ProgressBar progressBar, TextView progressMessage, ToggleButton selectedToggle) {
        super(_bindingComponent, _root, _localFieldCount);

        this.barrier = barrier;
        this.buttonCancel = buttonCancel;
        this.cardTitle = cardTitle;
        this.downloadButton = downloadButton;
        this.itemDescription = itemDescription;
        this.itemSize = itemSize;
        this.itemUpdateDate = itemUpdateDate;
        this.label = label;
        this.progressBar = progressBar;
        this.progressMessage = progressMessage;
        this.selectedToggle = selectedToggle;
    }

    public final Barrier barrier;
    public final Button buttonCancel;
    public final TextView cardTitle;
    public final Button downloadButton;
    public final TextView itemDescription;
    public final TextView itemSize;
    public final TextView itemUpdateDate;
    public final TextView label;
    public final ProgressBar progressBar;
    public final TextView progressMessage;
    public final ToggleButton selectedToggle;

    /**
     * Protected so the concrete binding can assign it; getViewModel returns whatever was last set,
     * which is null before the first set.
     */
    protected OfflineDataState viewModel;

    public static OfflineDataItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The short overload passes a null component, so the layout is inflated without a custom
        // binding component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    /**
     * The cast succeeds only if the layout produces this binding type; with a different layout id
     * it would fail at runtime with ClassCastException.
     */
    public static OfflineDataItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent, Object component) {
        return (OfflineDataItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_offline_data, parent, attachToParent, component);
    }

    public OfflineDataState getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(OfflineDataState dataState);
}
