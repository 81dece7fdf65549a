/*
 * Binds a single table row that has a count cell and a medication cell. inflate builds
 * table_row_med_citation and passes the root to bind. bind requires the count and medication
 * children, then casts the root to TableRow.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.zentato.android.R;

/**
 * Single table row holding a count cell and a medication cell.
 */
public final class MedCitationRowBinding {
  private final TableRow rootView;

  /** Count cell. */
  public final TextView countText;

  /** Medication name cell. */
  public final TextView medicationText;

  private MedCitationRowBinding(TableRow rootView, TextView countText, TextView medicationText) {
    this.rootView = rootView;
    this.countText = countText;
    this.medicationText = medicationText;
  }

  /**
   * Inflates {@code table_row_med_citation} and optionally attaches it to the supplied parent.
   */
  public static MedCitationRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with false so it can supply layout params for the row; attaching is
    // done by addView only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.table_row_med_citation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A break leaves id on the first missing view: if count is absent, the message names count and
   * medication is never looked up.
   */
  public static MedCitationRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.medication;
      TextView medication = ViewBindings.findChildViewById(rootView, id);
      if (medication == null) {
        break missingId;
      }

      // Both cells were found here; a root that is not a TableRow fails this cast with
      // ClassCastException.
      return new MedCitationRowBinding((TableRow) rootView, count, medication);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
