/*
 * Binds the lesion selection screen, a ConstraintLayout root with a RecyclerView and a toolbar.
 * The one-argument inflate forwards to the three-argument form with no parent and no attaching.
 * That form inflates the layout, optionally adds it to parent, then calls bind, which requires
 * both children and throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.zentato.android.R;

public final class SelectLesionBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    private SelectLesionBinding(@NonNull ConstraintLayout rootView,
                                @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectLesionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout params are not resolved against any container, and
        // attaching is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectLesionBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_select_lesion_root, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectLesionBinding bind(@NonNull View rootView) {
        // The first required view that is missing is reported by its id.
        int id;
        missingId: {
            // recyclerView is looked up before toolbar, so with both absent the message names
            // recyclerView.
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            return new SelectLesionBinding((ConstraintLayout) rootView, recyclerView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
