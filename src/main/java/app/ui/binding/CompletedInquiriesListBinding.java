/*
 * Binds the completed inquiries list screen: a LinearLayout root holding a toolbar, a RecyclerView
 * and a bottom bar with a claim button and credits text. inflate creates the layout detached,
 * optionally adds it to parent, and delegates to bind. bind resolves each required child in turn
 * and either returns the binding or throws, naming the first missing id. The root is exposed both
 * through getRoot and as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.zentato.android.R;

public final class CompletedInquiriesListBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final Button claimButton;

    @NonNull
    public final TextView claimCreditsText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    private CompletedInquiriesListBinding(@NonNull LinearLayout rootView,
                                          @NonNull LinearLayout bottomBar, @NonNull Button claimButton,
                                          @NonNull TextView claimCreditsText, @NonNull LinearLayout contentLayout,
                                          @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.claimButton = claimButton;
        this.claimCreditsText = claimCreditsText;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompletedInquiriesListBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because the view is added with addView
        // after inflation rather than by the inflater.
        View root = inflater.inflate(R.layout.fragment_cme_completed_inquiries_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompletedInquiriesListBinding bind(@NonNull View rootView) {
        // The first required view that is missing is reported by its id.
        int id;
        missingId: {
            // Children are resolved in the order bottom bar, claim button, credits text, recycler
            // view, toolbar; because id is reassigned just before each lookup, a layout lacking
            // both the button and the toolbar reports cmeClaimButton.
            id = R.id.bottom_bar;
            LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bottom_bar);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.cmeClaimButton;
            Button claimButton = (Button) ViewBindings.findChildViewById(rootView, R.id.cmeClaimButton);
            if (claimButton == null) {
                break missingId;
            }

            id = R.id.cmeClaimCreditsTextView;
            TextView claimCreditsText = (TextView) ViewBindings.findChildViewById(rootView, R.id.cmeClaimCreditsTextView);
            if (claimCreditsText == null) {
                break missingId;
            }

            // contentLayout is the root cast, not a looked-up child, so id keeps its previous
            // value and a wrong root type throws ClassCastException instead.
            LinearLayout contentLayout = (LinearLayout) rootView;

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

            return new CompletedInquiriesListBinding((LinearLayout) rootView, bottomBar, claimButton,
                    claimCreditsText, contentLayout, recyclerView, toolbar);
        }
        // Only reachable through break, with id naming the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
