/*
 * Declares the grid, hint, action button and toolbar views of the body distribution fragment
 * layout, plus a view-model listener; a generated subclass maps the views, and inflate or
 * inflateWithData create it from the layout resource with no parent.
 */
package app.body;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.android.R;
import com.zentato.android.dermexpert.body.BodyDistributionViewModel;

public abstract class FragmentBodyDistributionBinding extends ViewDataBinding {

    public final GridView gridView;

    public final TextView hint;

    public final Button primaryAction;

    public final Toolbar toolbar;

    /**
     * Set through setListener; the subclass only stores it.
     */
    protected BodyDistributionViewModel listener;

    protected FragmentBodyDistributionBinding(Object _bindingComponent, View _root, int _localFieldCount, GridView gridView, TextView hint, Button primaryAction, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
        this.hint = hint;
        this.primaryAction = primaryAction;
        this.toolbar = toolbar;
    }

    public abstract void setListener(BodyDistributionViewModel listener);

    public static FragmentBodyDistributionBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflateWithData(inflater, null);
    }

    /**
     * The cast holds only if the layout's generated binding is a FragmentBodyDistributionBinding
     * subclass; otherwise a ClassCastException is thrown.
     */
    public static FragmentBodyDistributionBinding inflateWithData(LayoutInflater inflater, Object bindingComponent) {
        return (FragmentBodyDistributionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_body_distribution, null, false, bindingComponent);
    }

}
