/*
 * Declares the base binding for the profession chooser layout. It holds the RecyclerView and the
 * FormViewModel variable. Its static inflate methods build the view tree from
 * R.layout.fragment_choose_profession and return it cast to this type. A subclass supplies
 * setViewModel and the work of pushing the model's adapter into the list.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.android.R;

public abstract class ChooseProfessionBinding extends ViewDataBinding {

    // variables
    protected FormViewModel viewModel;

    // views
    public final RecyclerView recyclerView;

    /**
     * localFieldCount is the number of observable values the subclass watches. The RecyclerView
     * comes from the subclass's mapped bindings array.
     */
    protected ChooseProfessionBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);

        this.recyclerView = recyclerView;
    }

    /**
     * Inflates the layout of this binding.
     *
     * @param inflater  The {@link LayoutInflater} with which the inflation will be performed.
     * @param parent    The parent view group, may be null.
     * @param attachToParent  Whether to add the newly-inflated view hierarchy to {@code parent}
     * @return The newly-inflated view hierarchy as an instance of this type.
     */
    public static ChooseProfessionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Falls through to the four-argument overload with a null binding component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    /**
     * Inflates the layout of this binding.
     *
     * @param inflater  The {@link LayoutInflater} with which the inflation will be performed.
     * @param parent    The parent view group, may be null.
     * @param attachToParent  Whether to add the newly-inflated view hierarchy to {@code parent}
     * @param bindingComponent  The binding component to use, may be null.
     * @return The newly-inflated view hierarchy as an instance of this type.
     */
    public static ChooseProfessionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The result of inflateInternal is cast to this type, so a layout that maps to another
        // binding class would throw ClassCastException here.
        return (ChooseProfessionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_choose_profession, parent, attachToParent, bindingComponent);
    }

    /**
     * Implementations store the model, mark it dirty and schedule a rebind that hands its adapter
     * to recyclerView.
     */
    public abstract void setViewModel(FormViewModel viewModel);
}
