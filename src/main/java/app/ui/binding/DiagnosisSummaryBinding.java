/*
 * Binds the native diagnosis summary page, whose layout comes in variants. Some views are required
 * and some may be absent. bind fetches required views in a fixed order, leaving the labeled block
 * and throwing a NullPointerException named after the first missing ID; optional views are fetched
 * without a check and stored as null when absent. Included sections are wrapped immediately in
 * their own bindings (TitleContentBinding for text sections, StatsTablesBinding for meds,
 * CardAlertsBinding for alerts), so callers reach their children through those objects. inflate
 * creates the layout unattached and then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zentato.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the natively rendered diagnosis summary page with its
 * content sections and summary images.
 */
public final class DiagnosisSummaryBinding {
  /**
   * Kept as a plain View and never cast, so bind accepts a root of any type.
   */
  @NonNull
  private final View rootView;

  @Nullable
  public final AppBarLayout appBar;

  @Nullable
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView contributorsText;

  @NonNull
  public final TextView emergencyText;

  @NonNull
  public final TextView lastReviewedText;

  @NonNull
  public final TextView lastUpdatedText;

  @NonNull
  public final LinearLayout moduleSelectorLayout;

  @NonNull
  public final Spinner moduleSpinner;

  @Nullable
  public final RelativeLayout relativeLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView seeAlsoText;

  @NonNull
  public final RecyclerView summaryImageList;

  @Nullable
  public final NestedScrollView tocScrollView;

  @Nullable
  public final ListView tocList;

  @NonNull
  public final TextView subtitleText;

  /**
   * A nested binding that wraps the alerts card view, not the view itself.
   */
  @NonNull
  public final CardAlertsBinding alertsCard;

  @NonNull
  public final TitleContentBinding bestTestsSection;

  @NonNull
  public final TitleContentBinding codesSection;

  @NonNull
  public final TitleContentBinding ddxPitfallsSection;

  @NonNull
  public final TitleContentBinding dxPearlsSection;

  @NonNull
  public final TitleContentBinding findingsSection;

  @NonNull
  public final TitleContentBinding lookForSection;

  /**
   * Unlike the other section fields, meds uses StatsTablesBinding rather than TitleContentBinding.
   */
  @NonNull
  public final StatsTablesBinding medsSection;

  @NonNull
  public final TitleContentBinding mgmtPearlsSection;

  @NonNull
  public final TitleContentBinding referencesSection;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TitleContentBinding synopsisSection;

  @NonNull
  public final TitleContentBinding therapySection;

  /**
   * Parameter order follows bind's lookup order (alerts card second), not the field order. bind
   * passes arguments by position, so reordering either side would mislink views of the same type,
   * such as the many TitleContentBinding sections.
   */
  private DiagnosisSummaryBinding(@NonNull View rootView, @Nullable AppBarLayout appBar,
      @NonNull CardAlertsBinding alertsCard,
      @Nullable CollapsingToolbarLayout collapsingToolbar, @NonNull TextView contributorsText,
      @NonNull TextView emergencyText, @NonNull LinearLayout moduleSelectorLayout,
      @NonNull Spinner moduleSpinner, @Nullable RelativeLayout relativeLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView seeAlsoText,
      @NonNull TextView subtitleText, @NonNull RecyclerView summaryImageList,
      @NonNull TitleContentBinding bestTestsSection, @NonNull TitleContentBinding codesSection,
      @NonNull TitleContentBinding ddxPitfallsSection,
      @NonNull TitleContentBinding dxPearlsSection,
      @NonNull TitleContentBinding findingsSection,
      @NonNull TitleContentBinding lookForSection, @NonNull StatsTablesBinding medsSection,
      @NonNull TitleContentBinding mgmtPearlsSection,
      @NonNull TitleContentBinding referencesSection,
      @NonNull TitleContentBinding synopsisSection,
      @NonNull TitleContentBinding therapySection, @NonNull TextView lastReviewedText,
      @NonNull TextView lastUpdatedText, @NonNull TextView titleText, @Nullable ListView tocList,
      @Nullable NestedScrollView tocScrollView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.alertsCard = alertsCard;
    this.collapsingToolbar = collapsingToolbar;
    this.contributorsText = contributorsText;
    this.emergencyText = emergencyText;
    this.moduleSelectorLayout = moduleSelectorLayout;
    this.moduleSpinner = moduleSpinner;
    this.relativeLayout = relativeLayout;
    this.scrollView = scrollView;
    this.seeAlsoText = seeAlsoText;
    this.subtitleText = subtitleText;
    this.summaryImageList = summaryImageList;
    this.bestTestsSection = bestTestsSection;
    this.codesSection = codesSection;
    this.ddxPitfallsSection = ddxPitfallsSection;
    this.dxPearlsSection = dxPearlsSection;
    this.findingsSection = findingsSection;
    this.lookForSection = lookForSection;
    this.medsSection = medsSection;
    this.mgmtPearlsSection = mgmtPearlsSection;
    this.referencesSection = referencesSection;
    this.synopsisSection = synopsisSection;
    this.therapySection = therapySection;
    this.lastReviewedText = lastReviewedText;
    this.lastUpdatedText = lastUpdatedText;
    this.titleText = titleText;
    this.tocList = tocList;
    this.tocScrollView = tocScrollView;
  }

  @NonNull
  public View getRoot() {
    // Returns the root exactly as it was given to bind; its concrete layout class is not checked
    // anywhere here.
    return rootView;
  }

  @NonNull
  public static DiagnosisSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Views that only exist in some layout variants may be missing
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.appbar) ;


      // Optional lookups such as appBar never set id. As a result, id always names a required
      // view: the last one checked before the break.
      id = R.id.cardview_alerts;
      View alertsCard = ViewBindings.findChildViewById(rootView, id);
      if (alertsCard == null) {
        break missingId;
      }
      // The alerts card is bound as soon as it is found, so CardAlertsBinding.bind runs before any
      // later required view is known to exist. Any exception it throws leaves this method.
      CardAlertsBinding binding_alertsCard = CardAlertsBinding.bind(alertsCard);

      // No null check here: a missing collapsing toolbar is stored as null.
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, R.id.collapsingToolbarLayout);
      id = R.id.contributorsTextView;
      TextView contributorsText = ViewBindings.findChildViewById(rootView, id);
      if (contributorsText == null) {
        break missingId;
      }

      id = R.id.emergencyTextView;
      TextView emergencyText = ViewBindings.findChildViewById(rootView, id);
      if (emergencyText == null) {
        break missingId;
      }

      // The module selector container and its spinner are both required, unlike the app bar and
      // relative layout around them.
      id = R.id.module_selector_layout;
      LinearLayout moduleSelectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (moduleSelectorLayout == null) {
        break missingId;
      }

      id = R.id.moduleSpinner;
      Spinner moduleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (moduleSpinner == null) {
        break missingId;
      }

      // Optional, like appBar; a null result does not stop binding.
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, R.id.relativeLayout);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seeAlsoTextView;
      TextView seeAlsoText = ViewBindings.findChildViewById(rootView, id);
      if (seeAlsoText == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.summaryImageList;
      RecyclerView summaryImageList = ViewBindings.findChildViewById(rootView, id);
      if (summaryImageList == null) {
        break missingId;
      }

      id = R.id.text_best_tests;
      // Each section is first fetched as a plain View and null-checked, then wrapped. The wrapper,
      // not the View, goes into the binding.
      View bestTests = ViewBindings.findChildViewById(rootView, id);
      if (bestTests == null) {
        break missingId;
      }
      // Receives only the section view, so the section's inner IDs are resolved inside that view.
      TitleContentBinding binding_bestTests = TitleContentBinding.bind(bestTests);

      id = R.id.text_codes;
      View codes = ViewBindings.findChildViewById(rootView, id);
      if (codes == null) {
        break missingId;
      }
      TitleContentBinding binding_codes = TitleContentBinding.bind(codes);

      id = R.id.text_ddx_pitfalls;
      View ddxPitfalls = ViewBindings.findChildViewById(rootView, id);
      if (ddxPitfalls == null) {
        break missingId;
      }
      TitleContentBinding binding_ddxPitfalls = TitleContentBinding.bind(ddxPitfalls);

      id = R.id.text_dx_pearls;
      View dxPearls = ViewBindings.findChildViewById(rootView, id);
      if (dxPearls == null) {
        break missingId;
      }
      TitleContentBinding binding_dxPearls = TitleContentBinding.bind(dxPearls);

      id = R.id.text_findings;
      View findings = ViewBindings.findChildViewById(rootView, id);
      if (findings == null) {
        break missingId;
      }
      TitleContentBinding binding_findings = TitleContentBinding.bind(findings);

      id = R.id.text_look_for;
      View lookFor = ViewBindings.findChildViewById(rootView, id);
      if (lookFor == null) {
        break missingId;
      }
      TitleContentBinding binding_lookFor = TitleContentBinding.bind(lookFor);

      // Same check-then-wrap pattern, but the wrapper is StatsTablesBinding.
      id = R.id.text_meds;
      View meds = ViewBindings.findChildViewById(rootView, id);
      if (meds == null) {
        break missingId;
      }
      StatsTablesBinding binding_meds = StatsTablesBinding.bind(meds);

      id = R.id.text_mgmt_pearls;
      View mgmtPearls = ViewBindings.findChildViewById(rootView, id);
      if (mgmtPearls == null) {
        break missingId;
      }
      TitleContentBinding binding_mgmtPearls = TitleContentBinding.bind(mgmtPearls);

      id = R.id.text_refs;
      View refs = ViewBindings.findChildViewById(rootView, id);
      if (refs == null) {
        break missingId;
      }
      TitleContentBinding binding_refs = TitleContentBinding.bind(refs);

      id = R.id.text_synopsis;
      View synopsis = ViewBindings.findChildViewById(rootView, id);
      if (synopsis == null) {
        break missingId;
      }
      TitleContentBinding binding_synopsis = TitleContentBinding.bind(synopsis);

      id = R.id.text_therapy;
      View therapy = ViewBindings.findChildViewById(rootView, id);
      if (therapy == null) {
        break missingId;
      }
      TitleContentBinding binding_therapy = TitleContentBinding.bind(therapy);

      // These last three required text views are checked after all the sections, so a missing
      // section is reported before any of them.
      id = R.id.textview_last_reviewed;
      TextView lastReviewedText = ViewBindings.findChildViewById(rootView, id);
      if (lastReviewedText == null) {
        break missingId;
      }

      id = R.id.textview_last_updated;
      TextView lastUpdatedText = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedText == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The table-of-contents list and its scroll view are both optional and fetched
      // independently, so either can be null while the other is present.
      ListView tocList = ViewBindings.findChildViewById(rootView, R.id.tocListview);
      NestedScrollView tocScrollView = ViewBindings.findChildViewById(rootView, R.id.tocScrollView);

      // Reached only after every required lookup has succeeded; rootView is passed uncast.
      return new DiagnosisSummaryBinding(rootView, appBar, binding_alertsCard, collapsingToolbar,
          contributorsText, emergencyText, moduleSelectorLayout, moduleSpinner, relativeLayout,
          scrollView, seeAlsoText, subtitleText, summaryImageList, binding_bestTests, binding_codes,
          binding_ddxPitfalls, binding_dxPearls, binding_findings, binding_lookFor, binding_meds,
          binding_mgmtPearls, binding_refs, binding_synopsis, binding_therapy, lastReviewedText,
          lastUpdatedText, titleText, tocList, tocScrollView);
    }
    // id holds the first required ID that came back null. For example, if only text_refs is
    // absent, the message names text_refs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DiagnosisSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the page's own root view. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.page_diagnosis_summary_native_render, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
