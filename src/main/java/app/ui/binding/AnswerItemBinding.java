/*
 * Binds an answer row layout by id. Only bind is offered, so the row is inflated elsewhere and its
 * root is passed in. bind requires answer, answer_desc and icon in that order, then casts the root
 * to ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zentato.android.R;

/**
 * ViewBinding for an answer item row. Holds references to the
 * answer icon, answer text, and answer description views.
 */
public final class AnswerItemBinding {
  private final ConstraintLayout rootView;

  /**
   * Bound from the icon id; it is required, so it is never null in a built binding.
   */
  public final ImageView iconImage;

  /** Primary answer label. */
  public final TextView answerText;

  /** Secondary description line. */
  public final TextView answerDescText;
  private AnswerItemBinding(ConstraintLayout rootView, TextView answerText, TextView answerDescText,
      ImageView iconImage) {
    this.rootView = rootView;
    this.answerText = answerText;
    this.answerDescText = answerDescText;
    this.iconImage = iconImage;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * id is set before each lookup, so a break leaves it naming the missing view. If answer_desc is
   * absent, the exception names it and icon is never searched for.
   */
  public static AnswerItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.answer_desc;
      TextView answerDesc = ViewBindings.findChildViewById(rootView, id);
      if (answerDesc == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new AnswerItemBinding((ConstraintLayout) rootView, answer, answerDesc, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
