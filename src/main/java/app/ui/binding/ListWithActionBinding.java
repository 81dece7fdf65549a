/*
 * Binds an already-inflated ConstraintLayout that contains a primary action button, a RecyclerView
 * and a toolbar; only bind is offered, so the caller must inflate the layout elsewhere and pass
 * its root in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.zentato.android.R;

public final class ListWithActionBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button primaryAction;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    private ListWithActionBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull Button primaryAction, @NonNull RecyclerView recyclerView,
                                  @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.primaryAction = primaryAction;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ListWithActionBinding bind(@NonNull View rootView) {
        // The first required view that is missing is reported by its id.
        int id;
        missingId: {
            // Checks run in the order primary action, recycler view, toolbar, and id always holds
            // the id of the lookup just attempted, so with only the toolbar absent the exception
            // names toolbar.
            id = R.id.primary_action;
            Button primaryAction = (Button) ViewBindings.findChildViewById(rootView, R.id.primary_action);
            if (primaryAction == null) {
                break missingId;
            }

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

            // The root is cast only after all three children are found; a root that is not a
            // ConstraintLayout then fails with ClassCastException, not the missing-view message.
            return new ListWithActionBinding((ConstraintLayout) rootView, primaryAction, recyclerView,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
