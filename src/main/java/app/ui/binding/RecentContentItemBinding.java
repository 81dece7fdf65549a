/*
 * Wraps a recent-content list item whose root view is itself the TextView, either from an existing
 * view or by inflating list_item_recent_content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentato.android.R;

public final class RecentContentItemBinding {

    private final TextView text;

    private RecentContentItemBinding(TextView text) {
        this.text = text;
    }

    /**
     * Throws for a null view. A root that is not a TextView fails the cast with
     * ClassCastException.
     */
    public static RecentContentItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView text = (TextView) rootView;

        return new RecentContentItemBinding(text);
    }

    public static RecentContentItemBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        // Inflates with attachToRoot false and adds the view by hand, so bind always receives the
        // item root rather than the parent.
        View root = inflater.inflate(R.layout.list_item_recent_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public TextView getRoot() {
        return this.text;
    }

    public TextView getText() {
        return this.text;
    }

}
