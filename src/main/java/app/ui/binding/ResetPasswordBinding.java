/*
 * Holds typed references to the close and reset buttons and to the body and title texts of the
 * fragment_reset_password layout, whose root is a CardView. inflate builds the layout and ends in
 * bind. bind finds each child by id and then builds the binding. The root is stored twice, as the
 * private rootView and as the public card, and both hold the same CardView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zentato.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Generated binding class for fragment_reset_password
 */
public final class ResetPasswordBinding {

    /**
     * Refers to the same object as card; getRootView returns it.
     */
    private final CardView rootView;

    /**
     * Button R.id.button_close
     */
    public final Button closeButton;

    /**
     * Button R.id.button_reset
     */
    public final Button resetButton;

    /**
     * The root CardView
     */
    public final CardView card;

    /**
     * TextView R.id.text
     */
    public final TextView bodyText;

    /**
     * TextView R.id.title
     */
    public final TextView titleText;

    private ResetPasswordBinding(CardView rootView, Button closeButton,
            Button resetButton, CardView card, TextView bodyText,
            TextView titleText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.resetButton = resetButton;
        this.card = card;
        this.bodyText = bodyText;
        this.titleText = titleText;
    }

    @NonNull
    public CardView getRootView() {
        return rootView;
    }

    @NonNull
    public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and then added by hand, so bind always gets the CardView
        // itself; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResetPasswordBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        // Lookups run in the order button_close, button_reset, text, title; the first missing view
        // stops the block and is the only one reported.
        missingId: {
            id = R.id.button_close;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.button_reset;
            Button resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            // The cast comes after both button lookups, so a missing button is reported before a
            // wrong root type; a root that is not a CardView then throws ClassCastException before
            // text and title are checked.
            CardView card = (CardView) rootView;

            id = R.id.text;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // rootView and card are the same CardView here.
            return new ResetPasswordBinding((CardView) rootView, closeButton, resetButton, card, bodyText, titleText);
        }
        // id still holds the id of the view that was not found, because each step sets id before
        // its lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
