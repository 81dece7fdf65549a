/*
 * Declares a data-binding class for the current subscription screen: five view fields set in the
 * constructor and three bindable variables whose setters are abstract, so the object in use must
 * be a concrete subclass that implements them. inflateWith inflates the layout through
 * ViewDataBinding.inflateInternal with no parent and no attaching, and casts the result to this
 * type. inflateDefault goes through inflateWith with the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.android.R;

public abstract class CurrentSubscriptionBinding extends ViewDataBinding {


  /**
   * The bindable variables are protected; callers change them through the abstract setters, which
   * a concrete subclass implements.
   */
  @Bindable
  protected app.subscription2.SubscriptionAdapter clickListener;

  @Bindable
  protected app.subscription2.SubscriptionAdapter2 dataSource;

  @Bindable
  protected app.subscription2.SubscriptionViewModel presenter;

  
// views
  public final androidx.recyclerview.widget.RecyclerView subscriptionList;
  public final android.widget.LinearLayout container;
  public final androidx.recyclerview.widget.RecyclerView plansList;
  public final androidx.appcompat.widget.Toolbar toolbar;
  public final android.widget.TextView statusText;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding, along with the binding component
   * and root.
   */
  protected CurrentSubscriptionBinding(java.lang.Object _bindingComponent, android.view.View _root,
        int _localFieldCount, androidx.recyclerview.widget.RecyclerView subscriptionList, android.widget.LinearLayout container, androidx.recyclerview.widget.RecyclerView plansList, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);

    this.subscriptionList = subscriptionList;
    this.container = container;
    this.plansList = plansList;
    this.toolbar = toolbar;
    this.statusText = statusText;
  }

  public abstract void setPresenter(app.subscription2.SubscriptionViewModel presenter);
  

  public static CurrentSubscriptionBinding inflateDefault(
      LayoutInflater inflater) {
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CurrentSubscriptionBinding inflateWith(
      LayoutInflater inflater, Object _bindingComponent) {
    // The parent is null and attach is false, so the returned root is not added to any view group;
    // the caller attaches it.
    return (CurrentSubscriptionBinding) ViewDataBinding
        .inflateInternal(inflater, R.layout.fragment_current_subscription, null, false, _bindingComponent);
  }

  public abstract void setDataSource(app.subscription2.SubscriptionAdapter2 dataSource);
  public abstract void setClickListener(app.subscription2.SubscriptionAdapter clickListener);
}
