/*
 * Declares the view references and the view-model slot shared by the sign-in screen's binding. A
 * subclass maps the views, passes them to this constructor and implements setViewModel to schedule
 * rebinds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui2.AppStartViewModel;

public abstract class AbstractSignInBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected AppStartViewModel mViewModel;
    // holder fields
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final Button create_account_button;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final Button signInButton;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;

    /**
     * The views are stored once here and never reassigned. localFieldCount goes to the base class
     * as the number of observed fields the subclass uses.
     */
    protected AbstractSignInBinding(Object bindingComponent, View root, int localFieldCount
    , @NonNull ImageView backgroundImage
    , @NonNull Button create_account_button
    , @NonNull ConstraintLayout rootLayout
    , @NonNull ImageView logo
    , @NonNull Button signInButton
    , @NonNull TextView textView1
    , @NonNull TextView textView2
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundImage = backgroundImage;
        this.create_account_button = create_account_button;
        this.rootLayout = rootLayout;
        this.logo = logo;
        this.signInButton = signInButton;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }
    /**
     * SignInBindingImpl stores the model in mViewModel, sets its dirty bit and requests a rebind.
     */
    public abstract void setViewModel (@Nullable AppStartViewModel viewModel);
}
