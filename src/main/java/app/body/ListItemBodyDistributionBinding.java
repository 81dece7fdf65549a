/*
 * Declares the view references and presenter variable for the list item body distribution layout;
 * the generated subclass fills the icon, label and thumbnail views and binds presenter data into
 * them, while the static inflate methods build an instance from the layout resource.
 */
package app.body;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.android.R;

public abstract class ListItemBodyDistributionBinding extends ViewDataBinding {

    public final AppCompatImageView icon;

    public final TextView label;

    public final AppCompatImageView thumbnail;

    protected BodyDistributionItem presenter;

    protected ListItemBodyDistributionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, TextView label, AppCompatImageView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
        this.thumbnail = thumbnail;
    }

    public abstract void setPresenter(BodyDistributionItem presenter);

    public static ListItemBodyDistributionBinding inflate(LayoutInflater inflater) {
        return inflateWithData(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attach set to false, so the caller must add the returned root
     * view to a container itself.
     */
    public static ListItemBodyDistributionBinding inflateWithData(LayoutInflater inflater, Object bindingComponent) {
        return (ListItemBodyDistributionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_body_distribution, null, false, bindingComponent);
    }

}
