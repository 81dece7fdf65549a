/*
 * Holds the views of fragment_med_citation: the root LinearLayout, its toolbar and its webView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentato.android.R;

/**
 * Implementing ViewBinding lets code that only knows that interface get the root through getRoot.
 */
public final class FragmentMedCitationBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Toolbar toolbar;

    public final WebView webView;

    /**
     * Private, so bind is the only way to build one and both views are always present.
     */
    private FragmentMedCitationBinding(LinearLayout rootView, Toolbar toolbar, WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMedCitationBinding inflate(LayoutInflater inflater) {
        // Inflating with no parent means the root's own layout attributes are not applied here,
        // and the caller still has to add the root to a container.
        return bind(inflater.inflate(R.layout.fragment_med_citation, null, false));
    }

    public static FragmentMedCitationBinding bind(View rootView) {
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
        // Both views are required; if both are missing, the message names toolbar, since it is
        // tested first.
        if (toolbar == null || webView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(toolbar == null ? R.id.toolbar : R.id.webView));
        }
        // The cast throws a ClassCastException if the layout's root is not a LinearLayout.
        return new FragmentMedCitationBinding((LinearLayout) rootView, toolbar, webView);
    }
}
