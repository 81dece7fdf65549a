/*
 * Declares the base binding for the create-account email layout. It keeps ten view references: the
 * back and submit buttons, container, password-requirements link, progress bar, link text, the two
 * input layouts, the password field and the password hint. It also holds the EnterEmailPasswordViewModel variable. Static inflate
 * methods build the tree from R.layout.fragment_create_account_enter_email and return it as this
 * type, and a subclass fills the fields and implements setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zentato.android.R;

public abstract class CreateAccountEnterEmailBinding extends ViewDataBinding {

    // variables
    protected EnterEmailPasswordViewModel viewModel;

    // views
    public final Button backButton;
    public final FrameLayout containerLayout;
    public final Button submitButton;
    public final TextView requirementsButton;
    public final ProgressBar progressBar;
    public final TextView linkText;
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText signupPasswordInput;
    public final TextView passwordHintText;

    /**
     * Views arrive in a fixed order from the subclass's mapped bindings. Several share a type (two
     * Buttons, three TextViews, two TextInputLayouts), so swapping two arguments would still
     * compile but wire the wrong view to a field. All fields are final and set only here.
     */
    protected CreateAccountEnterEmailBinding(Object bindingComponent, View root, int localFieldCount, Button backButton, FrameLayout containerLayout, Button submitButton, TextView requirementsButton, ProgressBar progressBar, TextView linkText, TextInputLayout emailLayout, TextInputLayout passwordLayout, TextInputEditText signupPasswordInput, TextView passwordHintText) {
        super(bindingComponent, root, localFieldCount);

        this.backButton = backButton;
        this.containerLayout = containerLayout;
        this.submitButton = submitButton;
        this.requirementsButton = requirementsButton;
        this.progressBar = progressBar;
        this.linkText = linkText;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.signupPasswordInput = signupPasswordInput;
        this.passwordHintText = passwordHintText;
    }

    /**
     * Inflates the layout of this binding.
     *
     * @param inflater  The {@link LayoutInflater} with which the inflation will be performed.
     * @param parent    The parent view group, may be null.
     * @param attachToParent  Whether to add the newly-inflated view hierarchy to {@code parent}
     * @return The newly-inflated view hierarchy as an instance of this type.
     */
    public static CreateAccountEnterEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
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
    public static CreateAccountEnterEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The result of inflateInternal is cast to this type, so a layout that maps to another
        // binding class would throw ClassCastException here.
        return (CreateAccountEnterEmailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_account_enter_email, parent, attachToParent, bindingComponent);
    }

    /**
     * Implementations store the model and schedule a rebind of the views that depend on it.
     */
    public abstract void setViewModel(EnterEmailPasswordViewModel viewModel);

    public EnterEmailPasswordViewModel getViewModel() {
        return viewModel;
    }
}
