/*
 * Holds the views of fragment_view_lesion_examples: the root ConstraintLayout, its RecyclerView
 * and its Toolbar. Both inflate methods end in bind, which checks each required child in turn and
 * throws if one is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.android.R;

public final class LesionExamplesBinding {

    private final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    private LesionExamplesBinding(ConstraintLayout rootView, RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    public static LesionExamplesBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static LesionExamplesBinding inflateWithParent(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        // Inflates with attachToRoot false so that bind receives the layout root rather than the
        // parent it may be added to.
        View root = inflater.inflate(R.layout.fragment_view_lesion_examples, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static LesionExamplesBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so a null result leaves it holding the id that failed.
        // recyclerView is checked first, then toolbar.
        missingId:
        {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.toolbar;
                Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {

                    // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
                    return new LesionExamplesBinding((ConstraintLayout) rootView, recyclerView, toolbar);
                }
            }
        }
        // Reached only after a null lookup. The message carries the resource name of the first
        // missing view.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
