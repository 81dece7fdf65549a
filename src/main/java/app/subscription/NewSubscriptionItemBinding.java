/*
 * Abstract binding for one subscription list item, inflated from the new_subscription_item layout.
 * The item's views are exposed as final fields. The bound variables (title, renewal period,
 * description, plan name and SkuDetails) sit in protected fields, which the concrete subclass
 * fills through the abstract setters and later writes into the views. Both inflate overloads end
 * in inflateInternal with this layout id; the shorter one passes a null component.
 */
package app.subscription;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.billingclient.api.SkuDetails;
import com.zentato.android.R;

public abstract class NewSubscriptionItemBinding extends ViewDataBinding {
  public final Button actionButton;

  public final TextView planNameView;

  public final TextView priceView;

  public final TextView renewalView;

  public final ConstraintLayout rootLayout;

  public final TextView subtitleView;

  public final TextView titleView;

  protected String mTitle;

  protected String mRenewalPeriod;

  protected String mDescription;

  protected String mPlanName;

  /**
   * Only SkuDetails has a public getter; the string variables can be set from outside but not read
   * back.
   */
  protected SkuDetails mSkuDetails;

  protected NewSubscriptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, Button actionButton, TextView planNameView, TextView priceView,
      TextView renewalView, ConstraintLayout rootLayout, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.planNameView = planNameView;
    this.priceView = priceView;
    this.renewalView = renewalView;
    this.rootLayout = rootLayout;
    this.subtitleView = subtitleView;
  }

  public abstract void setTitle(String title);

  public abstract void setRenewalPeriod(String renewalPeriod);

  public abstract void setDescription(String description);

  public abstract void setPlanName(String planName);

  public abstract void setSkuDetails(SkuDetails skuDetails);

  public SkuDetails getSkuDetails() {
    return mSkuDetails;
  }

  public String getTitle() {
    return mTitle;
  }

  public String getRenewalPeriod() {
    return mRenewalPeriod;
  }

  public String getDescription() {
    return mDescription;
  }

  public String getPlanName() {
    return mPlanName;
  }

  public static NewSubscriptionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // This looks up the default binding component and drops the result; inflation below then runs
    // with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static NewSubscriptionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates new_subscription_item and returns its binding. attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<NewSubscriptionItemBinding>inflateInternal(inflater, R.layout.new_subscription_item, root, attachToRoot, component);
  }
}
