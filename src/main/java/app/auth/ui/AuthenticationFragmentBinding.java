/*
 * Abstract data binding for the sign-in layout: it holds the inflated views as final fields and
 * the SignInViewModel they show, while a generated subclass supplies setViewModel and the update
 * logic. inflate builds R.layout.fragment_authentication through ViewDataBinding and returns the
 * binding created for that layout.
 */
package app.auth.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zentato.android.R;

public abstract class AuthenticationFragmentBinding extends ViewDataBinding {

  public final Button accountRegisterButton;

  public final ConstraintLayout constraintLayout;

  public final TextView eula;

  public final Button forgotPasswordButton;

  public final AppCompatImageView logo;

  public final Button loginButton;

  public final TextInputLayout passwordInputLayout;

  public final Button renewButton;

  public final ScrollView scrollView;

  public final Button secondaryButton;

  public final TextView statusText;

  public final TextView messageText;

  public final ProgressBar progressBar;

  public final TextInputEditText passwordEditText;

  public final TextInputLayout usernameInputLayout;

  public final TextInputEditText usernameEditText;

  /**
   * Set by the subclass's setViewModel and read whenever views are updated and whenever text edits
   * or login clicks are forwarded.
   */
  protected SignInViewModel mViewModel;

  protected AuthenticationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button accountRegisterButton, TextView buildLabel, ConstraintLayout constraintLayout,
      Button dismissButton, TextView errorMessage, TextView eula, Button forgotPasswordButton,
      AppCompatImageView logo, TextInputEditText usernameEditText,
      TextInputLayout passwordInputLayout, Button renewButton, ScrollView scrollView,
      Button submitButton, ProgressBar bindingFrame, TextInputEditText passwordEditText,
      TextInputLayout usernameInputLayout) {
    // Parameter names do not match the fields they fill: buildLabel goes to messageText,
    // dismissButton to secondaryButton, errorMessage to statusText, submitButton to loginButton
    // and bindingFrame to progressBar, so the subclass must pass each view in the position of the
    // field it should end up in.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountRegisterButton = accountRegisterButton;
    this.messageText = buildLabel;
    this.constraintLayout = constraintLayout;
    this.secondaryButton = dismissButton;
    this.statusText = errorMessage;
    this.eula = eula;
    this.forgotPasswordButton = forgotPasswordButton;
    this.logo = logo;
    this.usernameEditText = usernameEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.renewButton = renewButton;
    this.scrollView = scrollView;
    this.loginButton = submitButton;
    this.progressBar = bindingFrame;
    this.passwordEditText = passwordEditText;
    this.usernameInputLayout = usernameInputLayout;
  }

  public abstract void setViewModel(SignInViewModel viewModel);

  public static AuthenticationFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AuthenticationFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if the binding created for this layout extends this class; otherwise a
    // ClassCastException is thrown here.
    return (AuthenticationFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_authentication, root, attachToRoot, component);
  }
}
