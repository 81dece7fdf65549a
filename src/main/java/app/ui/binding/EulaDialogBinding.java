/*
 * Holds the views of fragment_eula_dialog: a LinearLayout root with its app bar, continue button,
 * scroll area, agreement checkbox and toolbar. Inflation always goes through bind, which requires
 * all five children and throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.zentato.android.R;

public final class EulaDialogBinding {

    private final LinearLayout rootView;

    public final AppBarLayout appBar;

    public final Button continueButton;

    public final ScrollView scrollArea;

    public final CheckBox agreeCheckBox;

    public final Toolbar toolbar;

    private EulaDialogBinding(LinearLayout rootView, AppBarLayout appBar, Button continueButton, ScrollView scrollArea, CheckBox agreeCheckBox, Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.continueButton = continueButton;
        this.scrollArea = scrollArea;
        this.agreeCheckBox = agreeCheckBox;
        this.toolbar = toolbar;
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public static EulaDialogBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static EulaDialogBinding inflateWithParent(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        // Inflates with attachToRoot false and adds the view by hand, so bind always receives the
        // dialog's own root.
        View root = inflater.inflate(R.layout.fragment_eula_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static EulaDialogBinding bind(View rootView) {
        int id;
        // The views are checked in a fixed order: appbar, continue_button, scroll_area,
        // signup_agree_to_terms, then toolbar. id holds the current one, so if several are
        // missing, only the first in this order is reported.
        missingId:
        {
            id = R.id.appbar;
            AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
                id = R.id.continue_button;
                Button continueButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (continueButton != null) {
                    id = R.id.scroll_area;
                    ScrollView scrollArea = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (scrollArea != null) {
                        id = R.id.signup_agree_to_terms;
                        CheckBox agreeCheckBox = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (agreeCheckBox != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {

                                // rootView must be a LinearLayout, or the cast throws
                                // ClassCastException.
                                return new EulaDialogBinding((LinearLayout) rootView, appBar, continueButton, scrollArea, agreeCheckBox, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null. The message names that view's
        // resource.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
