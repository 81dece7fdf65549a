/*
 * Binding base class for the enter-name screen. It exposes the views of
 * fragment_create_account_enter_name as final fields and holds a SignupViewModel.
 * FragmentEnterNameBindingImpl fills those fields from its bindings array and implements
 * setViewModel. Both inflate overloads end at ViewDataBinding.inflateInternal with this layout; the
 * three-argument form supplies a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zentato.android.R;

public abstract class FragmentEnterNameBinding extends ViewDataBinding {
   public final Button backButton;
   public final Button nextButton;
   public final TextInputLayout leadingInputLayout;
   public final TextInputLayout trailingInputLayout;
   public final TextView titleText;
   /**
    * Protected so the subclass can read it in its input watchers and rebind pass. It stays null
    * until setViewModel runs, and those readers check for null.
    */
   protected SignupViewModel viewModel;

   protected FragmentEnterNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
         Button backButton, Button nextButton, TextInputLayout leadingInputLayout,
         TextInputLayout trailingInputLayout, TextView titleText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.backButton = backButton;
      this.nextButton = nextButton;
      this.leadingInputLayout = leadingInputLayout;
      this.trailingInputLayout = trailingInputLayout;
      this.titleText = titleText;
   }

   public static FragmentEnterNameBinding inflate(LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot) {
      androidx.databinding.DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   public static FragmentEnterNameBinding inflate(LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot, Object component) {
      return (FragmentEnterNameBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_create_account_enter_name, root, attachToRoot, component);
   }

   /**
    * FragmentEnterNameBindingImpl implements this by storing the model and setting a dirty bit
    * that every model-driven view update responds to.
    */
   public abstract void setViewModel(SignupViewModel viewModel);
}
