/*
 * Binds the certificate print screen: a LinearLayout root containing a print button, a progress
 * bar, a toolbar and a WebView. inflate inflates the layout detached, optionally adds it to
 * parent, and calls bind. bind resolves the children in order and returns the binding, or throws a
 * NullPointerException with the resource name of the first id that came back null. The root is
 * available both as contentLayout and through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBindings;

import com.zentato.android.R;

public final class PrintCertificateBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton printCertButton;

    /**
     * Same LinearLayout as rootView.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final WebView webView;

    private PrintCertificateBinding(@NonNull LinearLayout rootView,
                                    @NonNull AppCompatButton printCertButton,
                                    @NonNull LinearLayout contentLayout, @NonNull ProgressBar progressBar,
                                    @NonNull Toolbar toolbar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.printCertButton = printCertButton;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrintCertificateBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since the view is added through addView
        // after inflating.
        View root = inflater.inflate(R.layout.fragment_cme_print_certificate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrintCertificateBinding bind(@NonNull View rootView) {
        // The first required view that is missing is reported by its id.
        int id;
        missingId: {
            // Lookup order is print button, progress bar, toolbar, WebView; because id is
            // reassigned right before each lookup, a layout missing both the progress bar and the
            // WebView reports progressBar.
            id = R.id.cmePrintCertButton;
            AppCompatButton printCertButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.cmePrintCertButton);
            if (printCertButton == null) {
                break missingId;
            }

            // Not a lookup: the root itself serves as contentLayout, so id is not changed and a
            // wrong root type throws ClassCastException.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.webview);
            if (webView == null) {
                break missingId;
            }

            return new PrintCertificateBinding((LinearLayout) rootView, printCertButton, contentLayout,
                    progressBar, toolbar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
