/*
 * Abstract data binding for one row of the current subscriptions list (layout
 * list_item_subscription): the subscription shown and the view model whose manageSubscription the
 * row's manage link calls. The concrete class is app.ui.binding.ListItemSubscriptionBinding.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.display.subscription.DisplaySubscription;
import app.subscription2.SubscriptionViewModel;
import com.zentato.android.R;

/**
 * Abstract binding for the list_item_subscription row. The four views are fixed in the
 * constructor. mViewModel and mSubscription stay null until a subclass setter stores them, and the
 * two getters hand them back unchanged.
 */
public abstract class SubscriptionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView manageText;

  protected SubscriptionViewModel mViewModel;

  protected DisplaySubscription mSubscription;

  /**
   * The root and local field count go straight to ViewDataBinding before the four row views are
   * stored in their final fields.
   */
  protected SubscriptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView statusText, TextView dateText, TextView manageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.statusText = statusText;
    this.dateText = dateText;
    this.manageText = manageText;
  }

  /**
   * The concrete subclass implements this; getViewModel returns whatever it keeps in mViewModel.
   */
  public abstract void setViewModel(@Nullable SubscriptionViewModel viewModel);

  /**
   * The concrete subclass implements this; getSubscription returns whatever it keeps in
   * mSubscription, null before the first call.
   */
  public abstract void setSubscription(@Nullable DisplaySubscription subscription);

  @Nullable
  public SubscriptionViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public DisplaySubscription getSubscription() {
    return mSubscription;
  }

  @NonNull
  public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component, which may be null; the four-argument
    // overload takes that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_subscription and casts the resulting binding to this type. As with
    // LayoutInflater, attachToRoot true needs a non-null root.
    return ViewDataBinding.<SubscriptionItemBinding>inflateInternal(inflater,
        R.layout.list_item_subscription, root, attachToRoot, component);
  }
}
