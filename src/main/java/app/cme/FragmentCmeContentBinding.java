/*
 * Holds the accreditation button, inquiry list and toolbar of the fragment_cme_content layout,
 * plus a CmeViewModel slot. inflate passes that layout to ViewDataBinding.inflateInternal and casts the result.
 * Unlike FragmentCmeBinding, it offers no getter for the model.
 */
package app.cme;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.android.R;

public abstract class FragmentCmeContentBinding extends ViewDataBinding {

    // variables
    protected CmeViewModel viewModel;

    protected FragmentCmeContentBinding(Object _bindingComponent, View _root, int _localFieldCount,

                                        final Button accreditationButton, final RecyclerView recyclerView, final Toolbar toolbar) {
        // Views are matched by position, in the order accreditationButton, recyclerView, toolbar.
        super(_bindingComponent, _root, _localFieldCount);
        this.accreditationButton = accreditationButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(CmeViewModel viewModel);
    public CmeViewModel getViewModel() {
        return viewModel;
    }

    public final  Button accreditationButton;

    public final  RecyclerView recyclerView;

    public final  Toolbar toolbar;

    // bindings

    public static FragmentCmeContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Calls DataBindingUtil.getDefaultComponent() and delegates with its result as the bindingComponent.
        return FragmentCmeContentBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCmeContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentCmeContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cme_content, root, attachToRoot, bindingComponent);
    }
}
