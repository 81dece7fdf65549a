/*
 * Binds a page holding four statistics tables plus intro and title text. Only bind is offered, so
 * the caller inflates the layout and passes in its root. bind checks six required children in
 * order, throws on the first missing one, and casts the root to LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.zentato.android.R;

public final class StatsTablesBinding {
  private final LinearLayout rootView;

  /** Introductory text at the top of the page. */
  public final TextView introText;

  /**
   * The count tables come from the table_count_asc and table_count_desc ids, and the medication
   * tables from table_med_asc and table_med_desc.
   */
  public final TableLayout countAscTable;

  public final TableLayout countDescTable;

  public final TableLayout medicationAscTable;

  public final TableLayout medicationDescTable;

  /** Title heading. */
  public final TextView titleText;
  private StatsTablesBinding(LinearLayout rootView, TextView introText, TableLayout countAscTable,
      TableLayout countDescTable, TableLayout medicationAscTable,
      TableLayout medicationDescTable, TextView titleText) {
    this.rootView = rootView;
    this.introText = introText;
    this.countAscTable = countAscTable;
    this.countDescTable = countDescTable;
    this.medicationAscTable = medicationAscTable;
    this.medicationDescTable = medicationDescTable;
    this.titleText = titleText;
  }

  /**
   * Each lookup records its id first, so a break leaves id naming the first missing view. If intro
   * exists but table_count_asc does not, the message names table_count_asc and the other tables
   * are not looked up.
   */
  public static StatsTablesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.table_count_asc;
      TableLayout tableCountAsc = ViewBindings.findChildViewById(rootView, id);
      if (tableCountAsc == null) {
        break missingId;
      }

      id = R.id.table_count_desc;
      TableLayout tableCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tableCountDesc == null) {
        break missingId;
      }

      id = R.id.table_med_asc;
      TableLayout tableMedAsc = ViewBindings.findChildViewById(rootView, id);
      if (tableMedAsc == null) {
        break missingId;
      }

      id = R.id.table_med_desc;
      TableLayout tableMedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tableMedDesc == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // titleText is bound from title_textview and introText from intro.
      return new StatsTablesBinding((LinearLayout) rootView, intro, tableCountAsc, tableCountDesc,
          tableMedAsc, tableMedDesc, titleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
