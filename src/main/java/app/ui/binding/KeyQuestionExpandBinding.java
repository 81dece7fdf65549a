/*
 * Gives typed access to an expandable key-question row: a ConstraintLayout holding an expander
 * checkbox, an icon, a selection text and a title text. inflate builds the row detached from the
 * list item layout, adds it to parent only when attachToParent is true, and passes it to bind.
 * bind looks up the four children in order and either constructs the binding or throws a
 * NullPointerException carrying the first missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.zentato.android.R;

public final class KeyQuestionExpandBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox expander;

    @NonNull
    public final AppCompatImageView keyQuestionIcon;

    @NonNull
    public final TextView keyQuestionSelection;

    @NonNull
    public final TextView keyQuestionTitle;

    private KeyQuestionExpandBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull CheckBox expander, @NonNull AppCompatImageView keyQuestionIcon,
                                     @NonNull TextView keyQuestionSelection, @NonNull TextView keyQuestionTitle) {
        this.rootView = rootView;
        this.expander = expander;
        this.keyQuestionIcon = keyQuestionIcon;
        this.keyQuestionSelection = keyQuestionSelection;
        this.keyQuestionTitle = keyQuestionTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyQuestionExpandBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching applies the parent's layout params; attaching
        // with a null parent would fail at addView, so parent is required in that case.
        View root = inflater.inflate(R.layout.list_item_key_question_icon_expand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyQuestionExpandBinding bind(@NonNull View rootView) {
        // The first required view that is missing is reported by its id.
        int id;
        missingId: {
            // Lookups go expander, icon, selection, title; id is set before each one, so a row
            // missing only the title reports key_question_title.
            id = R.id.expander;
            CheckBox expander = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.expander);
            if (expander == null) {
                break missingId;
            }

            id = R.id.key_question_icon;
            AppCompatImageView keyQuestionIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.key_question_icon);
            if (keyQuestionIcon == null) {
                break missingId;
            }

            id = R.id.key_question_selection;
            TextView keyQuestionSelection = (TextView) ViewBindings.findChildViewById(rootView, R.id.key_question_selection);
            if (keyQuestionSelection == null) {
                break missingId;
            }

            id = R.id.key_question_title;
            TextView keyQuestionTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.key_question_title);
            if (keyQuestionTitle == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null; the root cast then requires a
            // ConstraintLayout root.
            return new KeyQuestionExpandBinding((ConstraintLayout) rootView, expander, keyQuestionIcon,
                    keyQuestionSelection, keyQuestionTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
