/*
 * Holds the imageView of an item whose root is a FrameLayout. It can only bind an existing view,
 * since there is no inflate helper, and it throws, naming the id, if imageView is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zentato.android.R;

public final class ImageItemBinding {

    private final FrameLayout rootView;

    public final ImageView imageView;

    private ImageItemBinding(FrameLayout rootView, ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    public static ImageItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.imageView;
            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {

                // rootView must be a FrameLayout, or the cast throws ClassCastException.
                return new ImageItemBinding((FrameLayout) rootView, imageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

}
