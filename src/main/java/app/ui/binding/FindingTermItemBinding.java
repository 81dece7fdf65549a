/*
 * Binds a finding term list item by id. inflate builds list_item_finding_term and passes the root
 * to bind. bind requires primaryText and secondaryText, then casts the root to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.zentato.android.R;

/**
 * ViewBinding for a finding term list item. Holds references to the primary
 * text and secondary text views.
 */
public final class FindingTermItemBinding {
  private final LinearLayout rootView;

  /** Primary label. */
  public final TextView primaryText;

  /** Secondary label. */
  public final TextView secondaryText;
  private FindingTermItemBinding(LinearLayout rootView, TextView primaryText,
      TextView secondaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is passed with false so it can supply layout params for the row; addView attaches
   * it only when attachToParent is true, which needs a non-null parent.
   */
  public static FindingTermItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_finding_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so a break leaves it naming the missing view. If primaryText is
   * absent, the message names it and secondaryText is never looked up.
   */
  public static FindingTermItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new FindingTermItemBinding((LinearLayout) rootView, primaryText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
