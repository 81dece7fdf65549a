/*
 * Binds the suggested elrono screen: a ConstraintLayout root with a primary action button, a
 * RecyclerView and a toolbar. inflate creates the layout without attaching, adds it to parent only
 * on request, and passes the root to bind. bind resolves the three children and, if any is absent,
 * throws with the first missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.zentato.android.R;

public final class SuggestedElronoBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button primaryAction;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    private SuggestedElronoBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull Button primaryAction, @NonNull RecyclerView recyclerView,
                                   @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.primaryAction = primaryAction;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SuggestedElronoBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, because attaching is done by the addView
        // call below, not by the inflater.
        View root = inflater.inflate(R.layout.fragment_suggested_elrono, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SuggestedElronoBinding bind(@NonNull View rootView) {
        // The first required view that is missing is reported by its id.
        int id;
        missingId: {
            id = R.id.primary_action;
            Button primaryAction = (Button) ViewBindings.findChildViewById(rootView, R.id.primary_action);
            if (primaryAction == null) {
                break missingId;
            }

            // The list is looked up under recycler_view, unlike the recyclerView id used by other
            // bindings here, so renaming it in the layout must be matched here.
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            return new SuggestedElronoBinding((ConstraintLayout) rootView, primaryAction,
                    recyclerView, toolbar);
        }
        // Checks run primary action, recycler view, toolbar, so a layout missing all three reports
        // primary_action.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
