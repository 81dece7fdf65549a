/*
 * Binds a LinearLayout root that holds two TextViews with the ids content_textview and
 * title_textview, working on a view tree that has already been inflated, since only bind is
 * offered. bind looks up both ids, fails with a NullPointerException that names the first one
 * missing, and casts the root only after both are found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zentato.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding class for a LinearLayout with a title and a content text view
 */
public final class TitleContentBinding {

    /**
     * The LinearLayout root; this class offers no getter for it.
     */
    private final LinearLayout rootView;

    /**
     * TextView R.id.content_textview
     */
    public final TextView contentText;

    /**
     * TextView R.id.title_textview
     */
    public final TextView titleText;

    private TitleContentBinding(LinearLayout rootView,
                                TextView contentText,
                                TextView titleText) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @NonNull
    public static TitleContentBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        // content_textview is looked up before title_textview, so when both are missing only
        // content_textview is named in the error.
        missingId: {
            id = R.id.content_textview;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.title_textview;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast runs last, so a root that is not a LinearLayout is reported as
            // ClassCastException only after both text views were found.
            return new TitleContentBinding((LinearLayout) rootView, contentText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
