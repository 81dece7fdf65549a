/*
 * Abstract binding for the subscription message screen, inflated from
 * fragment_subscription_message. The icon, the content layout, the OK button and three text views
 * are exposed as final fields. It keeps one variable, a SubscriptionMessageData, which the
 * concrete subclass stores and renders. The two inflate overloads mirror each other, and the
 * shorter one uses a null component.
 */
package app.subscription;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.android.R;
import com.zentato.android.subscription.SubscriptionMessageData;

public abstract class FragmentSubscriptionMessageBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final ImageView iconView;

  public final Button okButton;

  public final TextView text1View;

  public final TextView text2View;

  public final TextView titleView;

  /**
   * This is set only through setMessageData. The subclass reads it when it rebinds.
   */
  protected SubscriptionMessageData mMessageData;

  protected FragmentSubscriptionMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, LinearLayout contentLayout, Button okButton,
      TextView text1View, TextView text2View, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.okButton = okButton;
    this.text1View = text1View;
    this.text2View = text2View;
    this.titleView = titleView;
  }

  public abstract void setMessageData(SubscriptionMessageData messageData);

  public static FragmentSubscriptionMessageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentSubscriptionMessageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated fragment_subscription_message view joins root.
    return ViewDataBinding.<FragmentSubscriptionMessageBinding>inflateInternal(inflater, R.layout.fragment_subscription_message, root, attachToRoot, component);
  }
}
