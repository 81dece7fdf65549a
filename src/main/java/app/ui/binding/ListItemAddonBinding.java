/*
 * Abstract binding for the list_item_addon layout. It exposes the card, icon and title views plus
 * a DisplayProduct item and a SubscriptionViewModel details variable, which subclasses store
 * through setItem and setDetails. Instances come from the static inflate methods, which pass the
 * layout id to inflateInternal and cast the result, so the object created must be a subclass of this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.android.R;
import app.display.subscription.DisplayProduct;
import app.subscription2.SubscriptionViewModel;

public abstract class ListItemAddonBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView addonIcon;
    @NonNull
    public final TextView addonTitle;

    protected DisplayProduct mItem;

    protected SubscriptionViewModel mDetails;

    protected ListItemAddonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, AppCompatImageView addonIcon, TextView addonTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.addonIcon = addonIcon;
        this.addonTitle = addonTitle;
    }

    public abstract void setItem(@Nullable DisplayProduct item);

    public abstract void setDetails(@Nullable SubscriptionViewModel details);

    @NonNull
    public static ListItemAddonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This form calls DataBindingUtil.getDefaultComponent() first and then delegates with a null component, so
        // both paths end in the same inflateInternal call.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ListItemAddonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (ListItemAddonBinding)inflateInternal(inflater, R.layout.list_item_addon, root, attachToRoot, component);
    }
}
