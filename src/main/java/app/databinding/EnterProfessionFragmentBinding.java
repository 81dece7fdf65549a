/*
 * Declares the views of the create-account profession layout as public final fields and holds the
 * FormViewModel that a subclass binds to them. The static inflate methods inflate
 * R.layout.fragment_create_account_enter_profession through ViewDataBinding.inflateInternal, and
 * subclasses supply setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zentato.android.R;

public abstract class EnterProfessionFragmentBinding extends ViewDataBinding {
    public final Button backButton;
    public final Button continueButton;
    public final LinearLayout createAccountLayout;
    public final TextInputLayout professionInputLayout;
    public final TextInputEditText professionInput;
    public final TextInputLayout specialtyInputLayout;
    public final TextInputEditText specialtyInput;
    public final TextView titleText;
    /**
     * Null until setViewModel runs; a subclass reads it during binding passes and in its inverse
     * listeners.
     */
    protected FormViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observed slots the subclass will register;
     * the views arrive already found and cast.
     */
    protected EnterProfessionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button backButton, Button continueButton, LinearLayout createAccountLayout,
        TextInputLayout professionInputLayout, TextInputEditText professionInput,
        TextInputLayout specialtyInputLayout, TextInputEditText specialtyInput, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.continueButton = continueButton;
        this.createAccountLayout = createAccountLayout;
        this.professionInputLayout = professionInputLayout;
        this.professionInput = professionInput;
        this.specialtyInputLayout = specialtyInputLayout;
        this.specialtyInput = specialtyInput;
        this.titleText = titleText;
    }

    public abstract void setViewModel(FormViewModel viewModel);

    /**
     * Passes null as the binding component to inflateWithComponent.
     */
    public static EnterProfessionFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates the profession layout into root, attaching it only when attachToRoot is true, with
     * the given component, which may be null.
     */
    public static EnterProfessionFragmentBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        return inflateInternal(inflater, R.layout.fragment_create_account_enter_profession, root, attachToRoot, bindingComponent);
    }
}
