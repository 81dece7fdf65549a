/*
 * Gives typed access to a lesion root row: a ConstraintLayout with an icon and a title text.
 * inflate creates the row detached, adds it to parent when attachToParent is true, and hands it to
 * bind. bind requires both children and otherwise throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.zentato.android.R;

public final class LesionRootItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    /**
     * Same object as rootView; bind casts the root for this field instead of looking it up.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView title;

    private LesionRootItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
                                  @NonNull ConstraintLayout container, @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.container = container;
        this.title = title;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LesionRootItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.list_item_lesion_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LesionRootItemBinding bind(@NonNull View rootView) {
        // The first required view that is missing is reported by its id.
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
            if (icon == null) {
                break missingId;
            }

            // id is not updated for the root cast, so a wrong root type surfaces as
            // ClassCastException, and a missing title still reports title.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                break missingId;
            }

            return new LesionRootItemBinding((ConstraintLayout) rootView, icon, container, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
