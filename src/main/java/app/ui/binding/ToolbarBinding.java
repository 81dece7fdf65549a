/*
 * Wraps an inflated view whose root is itself a Toolbar, exposing that toolbar and its two
 * required text children as final fields. bind is the only way to build one, and it fails fast if
 * either child is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBindings;

import com.zentato.android.R;

public final class ToolbarBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    private ToolbarBinding(@NonNull Toolbar rootView, @NonNull TextView subtitle,
                           @NonNull TextView title, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // The first required view that is missing is reported by its id.
        int id;
        missingId: {
            // id is recorded before each lookup so that breaking out of the block reports exactly
            // the view that came back null; subtitle is checked before title, so with both absent
            // the error names subtitle.
            id = R.id.subtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                break missingId;
            }

            Toolbar toolbar = (Toolbar) rootView;

            return new ToolbarBinding((Toolbar) rootView, subtitle, title, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
