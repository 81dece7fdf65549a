/*
 * Abstract binding for the subscription list screen, inflated from fragment_subscriptions. It
 * exposes the buttons, radio group, radio buttons, progress bar, trial views, heading and
 * RecyclerView as final fields. Its one variable is a NewBillingAndSubscriptionViewModel, from
 * which the concrete subclass reads a loading state and an adapter. The constructor's parameter
 * order differs from the field order, so a subclass must pass the views in the constructor's
 * order.
 */
package app.subscription;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.android.R;

public abstract class FragmentSubscriptionsBinding extends ViewDataBinding {
  public final Button cancelButton;

  public final TextView heading;

  public final Button privacyPolicyButton;

  public final ProgressBar progressBar;

  public final RadioButton radioButtonOne;

  public final RadioButton radioButtonTwo;

  public final ConstraintLayout rootLayout;

  public final Button signOutButton;

  public final RecyclerView subscriptionList;

  public final RadioGroup subscriptionTypeGroup;

  public final FrameLayout trialContainer;

  public final TextView trialPeriodText;

  /**
   * This is set only through setViewModel. It can be null, and the subclass then binds null or 0
   * values.
   */
  protected NewBillingAndSubscriptionViewModel mViewModel;

  protected FragmentSubscriptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, FrameLayout trialContainer, TextView heading,
      Button privacyPolicyButton, ProgressBar progressBar, RadioButton radioButtonOne,
      RadioButton radioButtonTwo, RecyclerView subscriptionList,
      RadioGroup subscriptionTypeGroup, Button signOutButton, ConstraintLayout rootLayout,
      TextView trialPeriodText) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.trialContainer = trialContainer;
    this.heading = heading;
    this.privacyPolicyButton = privacyPolicyButton;
    this.progressBar = progressBar;
    this.radioButtonOne = radioButtonOne;
    this.radioButtonTwo = radioButtonTwo;
    this.subscriptionList = subscriptionList;
    this.subscriptionTypeGroup = subscriptionTypeGroup;
    this.signOutButton = signOutButton;
    this.rootLayout = rootLayout;
    this.trialPeriodText = trialPeriodText;
  }

  public abstract void setViewModel(NewBillingAndSubscriptionViewModel viewModel);

  public static FragmentSubscriptionsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentSubscriptionsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated fragment_subscriptions view joins root.
    return ViewDataBinding.<FragmentSubscriptionsBinding>inflateInternal(inflater, R.layout.fragment_subscriptions, root, attachToRoot, component);
  }
}
