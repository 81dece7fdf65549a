/*
 * Declares the views of the additional-findings search layout as final fields, plus a protected
 * viewModel slot that a subclass fills through setViewModel. The static inflate methods inflate
 * R.layout.fragment_additional_findings_search without a parent and without attaching it, then
 * cast the result to this type.
 */
package app.inference;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.android.R;
import com.zentato.android.view.NonFilteringAutoCompleteTextView;

public abstract class FragmentAdditionalFindingsSearchBinding extends ViewDataBinding {
    public final NonFilteringAutoCompleteTextView searchInput;
    public final TextView searchTipsTitle;

    public final TextView searchTipsDetails;
    public final Toolbar toolbar;

    protected AdditionalFindingsSearchViewModel viewModel;

    /**
     * In this parameter list searchTipsDetails comes before searchTipsTitle, and callers must pass
     * the views in that order.
     */
    protected FragmentAdditionalFindingsSearchBinding(Object _bindingComponent, View _root,
            int _localFieldCount, NonFilteringAutoCompleteTextView searchInput,
            TextView searchTipsDetails, TextView searchTipsTitle, Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.searchTipsTitle = searchTipsTitle;
        this.searchTipsDetails = searchTipsDetails;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(AdditionalFindingsSearchViewModel viewModel);
    public AdditionalFindingsSearchViewModel getViewModel() {
        return viewModel;
    }
    public static FragmentAdditionalFindingsSearchBinding inflate(LayoutInflater inflater) {
        // The result of getDefaultComponent is discarded, and a null component is passed on.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    public static FragmentAdditionalFindingsSearchBinding inflate(
            LayoutInflater inflater, Object component) {
        return (FragmentAdditionalFindingsSearchBinding)inflateInternal(inflater, R.layout.fragment_additional_findings_search, null, false, component);
    }

}
