/*
 * Holds the views of fragment_view_image: the root ConstraintLayout plus its photo and
 * primary_action views. Both inflate methods end in bind, which throws if either child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentato.android.R;

public final class ViewImageBinding {

    private final ConstraintLayout rootView;

    public final AppCompatImageView photo;

    public final Button primaryAction;

    private ViewImageBinding(ConstraintLayout rootView, AppCompatImageView photo, Button primaryAction) {
        this.rootView = rootView;
        this.photo = photo;
        this.primaryAction = primaryAction;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    public static ViewImageBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static ViewImageBinding inflateWithParent(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        // Inflates with attachToRoot false so that bind always receives the layout's own root,
        // even when the view is then added to parent.
        View root = inflater.inflate(R.layout.fragment_view_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ViewImageBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so when a lookup returns null the exception names the
        // id that failed. photo is checked before primary_action.
        missingId:
        {
            id = R.id.photo;
            AppCompatImageView photo = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (photo != null) {
                id = R.id.primary_action;
                Button primaryAction = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (primaryAction != null) {

                    // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
                    return new ViewImageBinding((ConstraintLayout) rootView, photo, primaryAction);
                }
            }
        }
        // Reached only when a required lookup returned null. The resource name in the message
        // identifies the missing view.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
