/*
 * Abstract base binding for the password requirements dialog layout. It holds the dismiss button,
 * requirements container, scroll view and progress bar, plus a view model that a concrete subclass
 * assigns in setViewModel. Instances come from the static inflate methods.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui2.PasswordRequirementsViewModel;
import com.zentato.android.R;

public abstract class PasswordRequirementsDialogBinding extends ViewDataBinding {
    public final Button dismissButton;
    public final LinearLayout requirementsContainer;
    public final ScrollView scrollView;
    protected PasswordRequirementsViewModel viewModel;
    public final ProgressBar progressBar;

    public abstract void setViewModel(PasswordRequirementsViewModel passwordRequirementsViewModel);

    /**
     * Stores the views the subclass located. localFieldCount goes straight to ViewDataBinding.
     */
    protected PasswordRequirementsDialogBinding(Object bindingComponent, View view, int localFieldCount, Button button, LinearLayout linearLayout, ScrollView scrollView, ProgressBar progressBar) {
        super(bindingComponent, view, localFieldCount);
        this.dismissButton = button;
        this.requirementsContainer = linearLayout;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
    }

    public static PasswordRequirementsDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The default component is fetched but not used; null is what gets passed on as the
        // binding component.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    public static PasswordRequirementsDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // inflateInternal inflates fragment_password_requirements_dialog, attaches it to viewGroup
        // only when attachToParent is true, and returns its binding.
        return (PasswordRequirementsDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_password_requirements_dialog, viewGroup, attachToParent, bindingComponent);
    }
}
