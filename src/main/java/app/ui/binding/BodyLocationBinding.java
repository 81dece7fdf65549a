/*
 * Binds the body location screen's views by id to typed fields, so callers reach them without
 * repeated lookups. The inflate methods build the view tree from the fragment_body_location layout
 * and pass its root to bind. bind looks up each required child in a fixed order and wraps three
 * nested layouts in their own binding classes. Every field is set once in the private constructor
 * and never changes. A missing required view makes bind throw instead of returning a partly filled
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zentato.android.R;
import com.zentato.android.dermexpert.body.widget.PositionAwareRadioButton;
import com.zentato.android.dermexpert.body.widget.ZoomableSceneContainer;

/**
 * ViewBinding for the body location layout. Holds references to the body container,
 * the aspect toggle, the body, menu and results panels, and the toolbar.
 */
public final class BodyLocationBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the passed root to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  private final ConstraintLayout rootView;
  /** Zoomable container for the body scene. */
  public final ZoomableSceneContainer bodyContainer;
  /** Radio group holding the aspect buttons. */
  public final RadioGroup aspectSwitch;
  /**
   * Bound from the aspect_main id, while aspectSecondaryButton comes from aspect_secondary; both
   * are looked up from the root directly, not through aspectSwitch.
   */
  public final PositionAwareRadioButton aspectMainButton;
  public final PositionAwareRadioButton aspectSecondaryButton;
  /**
   * footer is bound from the footer id and instructionsText from instructions;
   * locationInstructionsText comes from the separate location_instructions id.
   */
  public final ViewSwitcher footer;
  public final TextView instructionsText;
  /**
   * The three panel fields are nested bindings: resultsPanel wraps the lResults view, menuPanel is
   * an UndoRedoBinding over lMenu, and bodyPanel wraps lBody.
   */
  public final ResultsPanelBinding resultsPanel;
  public final UndoRedoBinding menuPanel;
  public final TextView locationInstructionsText;
  public final Toolbar toolbar;
  public final FloatingActionButton editButton;
  public final BodyPanelBinding bodyPanel;

  /**
   * Held as a plain View from the automationBodyDistributionToggle id, so callers need a cast to
   * use any widget-specific methods.
   */
  public final View bodyDistributionToggle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private BodyLocationBinding(ConstraintLayout rootView,
      PositionAwareRadioButton aspectMainButton,
      PositionAwareRadioButton aspectSecondaryButton,
      RadioGroup aspectSwitch,
      View bodyDistributionToggle,
      ZoomableSceneContainer bodyContainer,
      FloatingActionButton editButton,
      ViewSwitcher footer,
      TextView instructionsText,
      BodyPanelBinding bodyPanel,
      UndoRedoBinding menuPanel,
      ResultsPanelBinding resultsPanel,
      TextView locationInstructionsText,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.aspectMainButton = aspectMainButton;
    this.aspectSecondaryButton = aspectSecondaryButton;
    this.aspectSwitch = aspectSwitch;
    this.bodyDistributionToggle = bodyDistributionToggle;
    this.bodyContainer = bodyContainer;
    this.editButton = editButton;
    this.footer = footer;
    this.instructionsText = instructionsText;
    this.bodyPanel = bodyPanel;
    this.menuPanel = menuPanel;
    this.resultsPanel = resultsPanel;
    this.locationInstructionsText = locationInstructionsText;
    this.toolbar = toolbar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  public static BodyLocationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToParent false so it can supply layout params while
   * the layout's own root is still returned; addView then attaches it when asked. Passing true
   * requires a non-null parent.
   */
  public static BodyLocationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_body_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id in id, so breaking out of the labeled block leaves id holding
   * the view that was missing. Only the first missing view in this order is reported: if
   * aspect_main is found but aspect_secondary is not, the exception names aspect_secondary and the
   * later ids are never checked.
   */
  public static BodyLocationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.aspect_main;
      PositionAwareRadioButton aspectMainButton = ViewBindings.findChildViewById(rootView, id);
      if (aspectMainButton == null) {
        break missingId;
      }

      id = R.id.aspect_secondary;
      PositionAwareRadioButton aspectSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (aspectSecondaryButton == null) {
        break missingId;
      }

      id = R.id.aspect_switch;
      RadioGroup aspectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (aspectSwitch == null) {
        break missingId;
      }

      id = R.id.automationBodyDistributionToggle;
      View bodyDistributionToggle = ViewBindings.findChildViewById(rootView, id);
      if (bodyDistributionToggle == null) {
        break missingId;
      }

      id = R.id.body_container;
      ZoomableSceneContainer bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.edit;
      FloatingActionButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.footer;
      ViewSwitcher footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.instructions;
      TextView instructionsText = ViewBindings.findChildViewById(rootView, id);
      if (instructionsText == null) {
        break missingId;
      }

      // The lBody view must be found before BodyPanelBinding.bind runs on it; the same
      // check-then-bind order repeats for lMenu and lResults.
      id = R.id.lBody;
      View lBody = ViewBindings.findChildViewById(rootView, id);
      if (lBody == null) {
        break missingId;
      }
      BodyPanelBinding bodyPanel = BodyPanelBinding.bind(lBody);

      id = R.id.lMenu;
      View lMenu = ViewBindings.findChildViewById(rootView, id);
      if (lMenu == null) {
        break missingId;
      }
      UndoRedoBinding menuPanel = UndoRedoBinding.bind(lMenu);

      id = R.id.lResults;
      View lResults = ViewBindings.findChildViewById(rootView, id);
      if (lResults == null) {
        break missingId;
      }
      ResultsPanelBinding resultsPanel = ResultsPanelBinding.bind(lResults);

      id = R.id.location_instructions;
      TextView locationInstructionsText = ViewBindings.findChildViewById(rootView, id);
      if (locationInstructionsText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new BodyLocationBinding((ConstraintLayout) rootView, aspectMainButton,
          aspectSecondaryButton, aspectSwitch, bodyDistributionToggle,
          bodyContainer, editButton, footer, instructionsText, bodyPanel, menuPanel, resultsPanel,
          locationInstructionsText, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
