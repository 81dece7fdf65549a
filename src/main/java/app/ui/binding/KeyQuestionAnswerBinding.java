/*
 * Gives typed access to a list item row made of a radio button and a title text, rooted in a
 * ConstraintLayout. inflate builds the row from its layout without attaching, adds it to the
 * parent only when asked, then passes it to bind. bind requires both children and otherwise throws
 * with the missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.zentato.android.R;

public final class KeyQuestionAnswerBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RadioButton findingSelect;

    @NonNull
    public final TextView findingTitle;

    private KeyQuestionAnswerBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull RadioButton findingSelect, @NonNull TextView findingTitle) {
        this.rootView = rootView;
        this.findingSelect = findingSelect;
        this.findingTitle = findingTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the parent's layout params apply to the root;
        // attachToParent true requires a non-null parent, since addView is then called on it.
        View root = inflater.inflate(R.layout.list_item_key_question_answer2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyQuestionAnswerBinding bind(@NonNull View rootView) {
        // The first required view that is missing is reported by its id.
        int id;
        missingId: {
            // The radio button is checked first, so if both children are absent the message names
            // finding_select.
            id = R.id.finding_select;
            RadioButton findingSelect = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.finding_select);
            if (findingSelect == null) {
                break missingId;
            }

            id = R.id.finding_title;
            TextView findingTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.finding_title);
            if (findingTitle == null) {
                break missingId;
            }

            return new KeyQuestionAnswerBinding((ConstraintLayout) rootView, findingSelect,
                    findingTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
