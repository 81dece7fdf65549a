/*
 * Gives typed access to a lesion list row, a ConstraintLayout holding a name text and a selected
 * checkbox. inflate creates the row detached, adds it to parent when asked, then calls bind, which
 * requires both children and otherwise throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.zentato.android.R;

public final class LesionItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView name;

    @NonNull
    public final CheckBox selected;

    private LesionItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
                              @NonNull CheckBox selected) {
        this.rootView = rootView;
        this.name = name;
        this.selected = selected;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LesionItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the parent supply the row's layout params; a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.list_item_lesion_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LesionItemBinding bind(@NonNull View rootView) {
        // The first required view that is missing is reported by its id.
        int id;
        missingId: {
            // name is checked before selected, so if both are absent the message names name.
            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
            if (name == null) {
                break missingId;
            }

            id = R.id.selected;
            CheckBox selected = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.selected);
            if (selected == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so it must be a ConstraintLayout.
            return new LesionItemBinding((ConstraintLayout) rootView, name, selected);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
