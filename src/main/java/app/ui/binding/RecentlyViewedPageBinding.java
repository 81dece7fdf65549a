/*
 * Holds typed references to the app bar, the recent-items list and the toolbar of the
 * fragment_recently_viewed_page layout, so callers do not have to look them up by id. Callers
 * either inflate the layout, which ends in bind, or pass an already inflated root straight to
 * bind. bind resolves each child once and hands the three views to the private constructor, so
 * every public field is non-null once a binding exists. A layout that lacks any of the three ids
 * fails inside bind, not at the point where the view is first used.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zentato.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Generated binding class for fragment_recently_viewed_page
 */
public final class RecentlyViewedPageBinding {

    /**
     * The CoordinatorLayout at the top of the layout; it is reachable only through getRootView.
     */
    private final CoordinatorLayout rootView;

    /**
     * AppBarLayout R.id.app_bar
     */
    public final AppBarLayout appBar;

    /**
     * RecyclerView R.id.rvRecentItems
     */
    public final RecyclerView recentItems;

    /**
     * Toolbar R.id.toolbar
     */
    public final Toolbar toolbar;

    private RecentlyViewedPageBinding(CoordinatorLayout rootView,
                                      AppBarLayout appBar,
                                      RecyclerView recentItems,
                                      Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.recentItems = recentItems;
        this.toolbar = toolbar;
    }

    @NonNull
    public CoordinatorLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static RecentlyViewedPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params are applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecentlyViewedPageBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The view is always inflated detached and then added by hand, so bind receives the same
        // root either way; parent must be non-null when attachToParent is true, or addView throws
        // a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_recently_viewed_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecentlyViewedPageBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        // Lookups run in the order app_bar, rvRecentItems, toolbar, and the first null breaks out,
        // so the error names only the first missing view even when several are absent.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.rvRecentItems;
            RecyclerView recentItems = ViewBindings.findChildViewById(rootView, id);
            if (recentItems == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the root itself to be a CoordinatorLayout; any other root type
            // throws ClassCastException here, after all three children were found.
            return new RecentlyViewedPageBinding((CoordinatorLayout) rootView, appBar, recentItems,
                    toolbar);
        }
        // Turns the numeric id into its resource name, so the message carries a readable id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
