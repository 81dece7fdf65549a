/*
 * Binds the completed inquiries pager screen, a LinearLayout root holding a toolbar and a
 * ViewPager. inflate inflates it detached, optionally adds it to parent, and calls bind. bind
 * either builds the binding or throws, naming the first missing child id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBindings;

import com.zentato.android.R;

public final class CompletedInquiriesPagerBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the root returned by getRoot; bind casts the root instead of looking this
     * view up.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager viewPager;

    private CompletedInquiriesPagerBinding(@NonNull LinearLayout rootView,
                                           @NonNull LinearLayout contentLayout, @NonNull Toolbar toolbar,
                                           @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompletedInquiriesPagerBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // after inflation.
        View root = inflater.inflate(R.layout.fragment_cme_completed_inquiries_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompletedInquiriesPagerBinding bind(@NonNull View rootView) {
        // The first required view that is missing is reported by its id.
        int id;
        missingId: {
            // The cast comes before any id is assigned, so it can't be reported through the
            // missing-id path; a non-LinearLayout root throws ClassCastException here.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.viewpager);
            if (viewPager == null) {
                break missingId;
            }

            return new CompletedInquiriesPagerBinding((LinearLayout) rootView, contentLayout, toolbar,
                    viewPager);
        }
        // id always holds a value here because every break follows an assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
