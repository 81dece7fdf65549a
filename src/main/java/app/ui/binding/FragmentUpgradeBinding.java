/*
 * Abstract data binding for the upgrade screen, holding final references to its submit button,
 * title, progress bar, monthly and yearly radio buttons, their RadioGroup, the plan RecyclerView,
 * the toolbar and two containers. Two bindable variables, an UpgradeViewModel and an
 * SubscriptionAdapter3, are set through abstract setters that a subclass implements. Instances come from
 * inflate, which always uses R.layout.fragment_upgrade with no parent and no attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.android.R;

import app.subscription2.SubscriptionAdapter3;
import app.subscription2.UpgradeViewModel;

public abstract class FragmentUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton monthlyRadio;

  @NonNull
  public final RadioButton yearlyRadio;

  @NonNull
  public final RecyclerView planList;

  @NonNull
  public final RadioGroup planRadioGroup;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Both variables start null and are never written in this class.
   */
  protected UpgradeViewModel upgradeViewModel;

  protected SubscriptionAdapter3 upgradeItem;

  /**
   * Ten views are stored in parameter order; a subclass must pass them in exactly this order.
   */
  protected FragmentUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, TextView titleText, FrameLayout contentFrame, ProgressBar progressBar,
      RadioButton monthlyRadio, RadioButton yearlyRadio, RecyclerView planList,
      RadioGroup planRadioGroup, ConstraintLayout rootLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.contentFrame = contentFrame;
    this.progressBar = progressBar;
    this.monthlyRadio = monthlyRadio;
    this.yearlyRadio = yearlyRadio;
    this.planList = planList;
    this.planRadioGroup = planRadioGroup;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  /**
   * Both setters take null, as their annotations allow.
   */
  public abstract void setUpgradeViewModel(@Nullable UpgradeViewModel upgradeViewModel);

  public abstract void setUpgradeItem(@Nullable SubscriptionAdapter3 upgradeItem);

  @NonNull
  public static FragmentUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls DataBindingUtil.getDefaultComponent() and then passes a null component to the two-argument overload.
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast throws ClassCastException if inflateInternal returns a binding of another class.
    return (FragmentUpgradeBinding) inflateInternal(inflater, R.layout.fragment_upgrade, null, false, component);
  }
}
