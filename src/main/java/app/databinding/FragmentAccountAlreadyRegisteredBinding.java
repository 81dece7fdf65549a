/*
 * Binding base class for fragment_account_already_registered. It exposes the layout's icon,
 * container, button and three text views as final fields, set once in the constructor. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with this layout. Unlike the enter-name binding, it
 * holds no view model and declares no setter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zentato.android.R;

public abstract class FragmentAccountAlreadyRegisteredBinding extends ViewDataBinding {
   public final Button actionButton;
   public final ImageView accountIcon;
   public final TextView emailText;
   public final LinearLayout containerLayout;
   public final TextView messageText;
   public final TextView titleText;

   /**
    * The parameter order (icon, container, button, title, message, email) differs from the field
    * declaration order. A subclass passing views by position must follow this list.
    */
   protected FragmentAccountAlreadyRegisteredBinding(Object _bindingComponent, View _root,
         int _localFieldCount, ImageView accountIcon, LinearLayout containerLayout,
         Button actionButton, TextView titleText, TextView messageText, TextView emailText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.accountIcon = accountIcon;
      this.containerLayout = containerLayout;
      this.actionButton = actionButton;
      this.titleText = titleText;
      this.messageText = messageText;
      this.emailText = emailText;
   }

   public static FragmentAccountAlreadyRegisteredBinding inflate(
         LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      androidx.databinding.DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   public static FragmentAccountAlreadyRegisteredBinding inflate(
         LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
         Object component) {
      // The four-argument form is the one that names the layout; the three-argument form reaches
      // it with a null component.
      return (FragmentAccountAlreadyRegisteredBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_account_already_registered, root, attachToRoot, component);
   }
}
