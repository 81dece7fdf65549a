/*
 * Declares the base binding for the create-account institution layout. It holds six views and the
 * CountryViewModel variable. Its inflate methods build the view tree from
 * R.layout.fragment_create_account_enter_inst and return it cast to this type. The subclass fills
 * the view fields from its mapped bindings array and binds the model's values to them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.zentato.android.R;
import com.zentato.android.onboard.CountryViewModel;

public abstract class CreateAccountEnterInstBinding extends ViewDataBinding {

    // variables
    protected CountryViewModel viewModel;

    // views
    public final Button backButton;
    /**
     * The subclass enables this button only while the model's canSubmit value is true.
     */
    public final Button continueButton;
    /**
     * The subclass shows the country end icon and the country error text on this layout.
     */
    public final TextInputLayout institutionLayout;
    /**
     * Carries the country name in both directions and takes the country adapter for its
     * suggestions.
     */
    public final MaterialAutoCompleteTextView institutionInput;
    /**
     * The subclass uses the institution icon as this layout's end icon.
     */
    public final TextInputLayout institutionLayoutError;
    /**
     * Found by id only; no model value is bound to it.
     */
    public final TextView titleText;

    /**
     * All fields are final, so each view is set once here and never reassigned.
     */
    protected CreateAccountEnterInstBinding(Object bindingComponent, View root, int localFieldCount, Button backButton, Button continueButton, TextInputLayout institutionLayout, MaterialAutoCompleteTextView institutionInput, TextInputLayout institutionLayoutError, TextView titleText) {
        super(bindingComponent, root, localFieldCount);

        this.backButton = backButton;
        this.continueButton = continueButton;
        this.institutionLayout = institutionLayout;
        this.institutionInput = institutionInput;
        this.institutionLayoutError = institutionLayoutError;
        this.titleText = titleText;
    }

    /**
     * Inflates the layout of this binding.
     *
     * @param inflater  The {@link LayoutInflater} with which the inflation will be performed.
     * @param parent    The parent view group, may be null.
     * @param attachToParent  Whether to add the newly-inflated view hierarchy to {@code parent}
     * @return The newly-inflated view hierarchy as an instance of this type.
     */
    public static CreateAccountEnterInstBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Falls through to the four-argument overload with the default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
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
    public static CreateAccountEnterInstBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The result of inflateInternal is cast to this type, so a mismatched layout throws
        // ClassCastException.
        return (CreateAccountEnterInstBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_account_enter_inst, parent, attachToParent, bindingComponent);
    }

    /**
     * Implementations store the model and mark every model-backed view for re-reading.
     */
    public abstract void setViewModel(CountryViewModel viewModel);
}
