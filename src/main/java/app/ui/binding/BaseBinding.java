/*
 * Generated-style binding base of list_item_text (one TextView showing a Named item's name).
 * CardActionHintBinding is its implementation; inflate goes through the data binding runtime, which
 * picks that class from the layout's tag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.Named;
import com.zentato.android.R;

public abstract class BaseBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected Named mItem;
    // holder fields
    @NonNull
    public final TextView textView;

    protected BaseBinding(Object bindingComponent, View root, int localFieldCount
    , @NonNull TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    public abstract void setItem(@Nullable Named item);

    /** The row's item under the name the list view holders use. */
    public void setListItem(@Nullable Named item) {
        setItem(item);
    }

    @Nullable
    public Named getItem() {
        return mItem;
    }

    @NonNull
    public static BaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<BaseBinding>inflateInternal(inflater, R.layout.list_item_text, root, attachToRoot, component);
    }
}
