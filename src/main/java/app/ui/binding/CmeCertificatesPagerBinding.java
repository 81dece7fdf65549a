/*
 * Holds typed references to the views of the CME certificates pager layout, whose root is a
 * LinearLayout. inflate creates that layout without attaching it, optionally adds it to a parent,
 * and hands it to bind. bind looks up each required child and either builds the binding or throws,
 * naming the first absent id. Callers then reach the views through the public final fields and
 * getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBindings;

import com.zentato.android.R;

public final class CmeCertificatesPagerBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final AppCompatButton certDetailsButton;

    @NonNull
    public final AppCompatButton viewCertificateButton;

    /**
     * Not a child lookup: bind casts the root itself, so this is the same LinearLayout that
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager viewPager;

    private CmeCertificatesPagerBinding(@NonNull LinearLayout rootView,
                                        @NonNull LinearLayout buttonLayout, @NonNull AppCompatButton certDetailsButton,
                                        @NonNull AppCompatButton viewCertificateButton,
                                        @NonNull LinearLayout contentLayout, @NonNull Toolbar toolbar,
                                        @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.certDetailsButton = certDetailsButton;
        this.viewCertificateButton = viewCertificateButton;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmeCertificatesPagerBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets the parent supply layout params, while the
        // explicit addView below does the attaching; when attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_cme_certificates_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmeCertificatesPagerBinding bind(@NonNull View rootView) {
        // The first required view that is missing is reported by its id.
        int id;
        missingId: {
            // Lookups run in this order: button layout, the two buttons, toolbar, then view pager.
            // The first null result decides which id is reported.
            id = R.id.cmeButtonLayout;
            LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.cmeButtonLayout);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.cmeCertDetailsButton;
            AppCompatButton certDetailsButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.cmeCertDetailsButton);
            if (certDetailsButton == null) {
                break missingId;
            }

            id = R.id.cmeViewCertificateButton;
            AppCompatButton viewCertificateButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.cmeViewCertificateButton);
            if (viewCertificateButton == null) {
                break missingId;
            }

            // The root needs no lookup, so id is not updated here; a root that is not a
            // LinearLayout fails with a ClassCastException rather than the missing-view error.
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

            return new CmeCertificatesPagerBinding((LinearLayout) rootView, buttonLayout,
                    certDetailsButton, viewCertificateButton, contentLayout, toolbar, viewPager);
        }
        // Reached only by a break; getResourceName turns the recorded int id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
