/*
 * Binds a LinearLayout holding six MaterialButtons and two section title TextViews. bind looks
 * them up in a fixed order, buttons first and titles last, and leaves the labeled block at the
 * first null. It then throws a NullPointerException naming that ID's resource; otherwise it casts
 * the root and builds the binding with all eight views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.zentato.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Clinical tools and my stuff buttons with their section titles.
 */
public final class ClinicalToolsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buildDifferentialButton;

  @NonNull
  public final MaterialButton cmeButton;

  @NonNull
  public final MaterialButton dermExpertButton;

  @NonNull
  public final MaterialButton savedItemsButton;

  @NonNull
  public final MaterialButton searchDiagnosisButton;

  @NonNull
  public final MaterialButton searchHistoryButton;

  @NonNull
  public final TextView clinicalToolsTitle;

  @NonNull
  public final TextView myStuffTitle;

  /**
   * The argument order matches both bind's lookup order and the field order, so the six buttons
   * come before the two titles.
   */
  private ClinicalToolsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buildDifferentialButton, @NonNull MaterialButton cmeButton,
      @NonNull MaterialButton dermExpertButton, @NonNull MaterialButton savedItemsButton,
      @NonNull MaterialButton searchDiagnosisButton, @NonNull MaterialButton searchHistoryButton,
      @NonNull TextView clinicalToolsTitle, @NonNull TextView myStuffTitle) {
    this.rootView = rootView;
    this.buildDifferentialButton = buildDifferentialButton;
    this.cmeButton = cmeButton;
    this.dermExpertButton = dermExpertButton;
    this.savedItemsButton = savedItemsButton;
    this.searchDiagnosisButton = searchDiagnosisButton;
    this.searchHistoryButton = searchHistoryButton;
    this.clinicalToolsTitle = clinicalToolsTitle;
    this.myStuffTitle = myStuffTitle;
  }

  @NonNull
  public static ClinicalToolsBinding bind(@NonNull View rootView) {
    // Holds the ID being checked. It is read only after a break, where it names the missing view.
    int id;
    missingId: {
      // The order of checks decides which error is reported. If both the CME button and a title
      // are missing, the CME button's ID is reported, since it is checked first.
      id = R.id.button_build_differential;
      MaterialButton buildDifferentialButton = ViewBindings.findChildViewById(rootView, id);
      if (buildDifferentialButton == null) {
        break missingId;
      }

      id = R.id.button_cme;
      MaterialButton cmeButton = ViewBindings.findChildViewById(rootView, id);
      if (cmeButton == null) {
        break missingId;
      }

      id = R.id.button_derm_expert;
      MaterialButton dermExpertButton = ViewBindings.findChildViewById(rootView, id);
      if (dermExpertButton == null) {
        break missingId;
      }

      id = R.id.button_saved_items;
      MaterialButton savedItemsButton = ViewBindings.findChildViewById(rootView, id);
      if (savedItemsButton == null) {
        break missingId;
      }

      id = R.id.button_search_diagnosis;
      MaterialButton searchDiagnosisButton = ViewBindings.findChildViewById(rootView, id);
      if (searchDiagnosisButton == null) {
        break missingId;
      }

      id = R.id.button_search_history;
      MaterialButton searchHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryButton == null) {
        break missingId;
      }

      // The titles are checked only after all six buttons have been found.
      id = R.id.textview_clinical_tools;
      TextView clinicalToolsTitle = ViewBindings.findChildViewById(rootView, id);
      if (clinicalToolsTitle == null) {
        break missingId;
      }

      id = R.id.textview_my_stuff;
      TextView myStuffTitle = ViewBindings.findChildViewById(rootView, id);
      if (myStuffTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException
      // before a binding exists.
      return new ClinicalToolsBinding((LinearLayout) rootView, buildDifferentialButton, cmeButton,
          dermExpertButton, savedItemsButton, searchDiagnosisButton, searchHistoryButton,
          clinicalToolsTitle, myStuffTitle);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
