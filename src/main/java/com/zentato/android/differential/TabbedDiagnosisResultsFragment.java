/*
 * Shows differential-diagnosis results as one tab per category, fed by two view models. Elrono
 * parameters arrive from elronoViewModel through applyElronoParams, which builds a shareable
 * request string and asks viewModel for results. Results come back through showResults, which
 * switches the loading overlay and refills ResultsPagerAdapter. PageChangeListener writes tab
 * switches into viewModel's selected tab, and scrollToTab moves the pager when that selection
 * changes. Setup order matters: onCreate creates both view models and the adapter, onViewCreated
 * binds the views, and onActivityCreated registers the callbacks. Layout mode, sharing and
 * analytics events hang off the options menu and tab changes.
 */
package com.zentato.android.differential;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;
import androidx.viewpager.widget.ViewPager;

import app.ui.ChipUtilsKt;
import app.ui.EventParameter;
import app.ui.LocaleHelper;

import app.ui2.BuildConfigFlags;

import app.elrono.DifferentialBuilderFragment2;
import app.elrono.ElronoViewModel;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.zentato.android.HomeNavDirections;
import com.zentato.android.MainActivity;
import com.zentato.android.R;
import com.zentato.android.model.Diagnosis;
import com.zentato.android.model.DifferentialCategory;
import com.zentato.android.model.DiagnosisInput;
import com.zentato.android.model.Resource;
import com.zentato.android.model.QuizViewModel;
import com.zentato.android.model.ElronoRequestParams;
import com.zentato.android.remote.Analytics;
import com.zentato.android.remote.ZentaToApi;

import analytics.AnalyticsTracker;

import dagger.android.support.AndroidSupportInjection;


import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import kotlin.Unit;

public class TabbedDiagnosisResultsFragment extends DifferentialBuilderFragment2 {
  private static final String TAG = "TabbedDiagnosisResultsFragment";
  /**
   * Receives typed events such as the tab-selected event; analytics below receives named string
   * events with parameter maps.
   */
  @Inject Analytics remoteAnalytics;
  /**
   * Factory used in onCreate to obtain DifferentialViewModel, so it must be injected before that
   * call.
   */
  @Inject ViewModelProvider.Factory viewModelFactory2;
  /**
   * Supplies the service base URL read by buildRequestUrl.
   */
  @Inject ZentaToApi api;
  @Inject AnalyticsTracker analytics;

  private View loadingOverlay;
  private ViewPager viewPager;
  private TabLayout tabLayout;
  private TextView requestUrlView;
  private RadioGroup skinTypeGroup;
  /**
   * Kept as a field so applyElronoParams can detach and reattach the same listener around
   * programmatic checks.
   */
  private RadioGroup.OnCheckedChangeListener skinTypeListener;
  private ResultsPagerAdapter pagerAdapter;
  private Button doneButton;

  /**
   * COMPACT by default; onCreate restores it from the saved "displayConfig" ordinal, and it is
   * pushed to viewModel whenever it changes.
   */
  private DisplayMode displayMode;

  private DifferentialViewModel viewModel;
  private ElronoViewModel elronoViewModel;
  /**
   * Last string built by buildRequestUrl, placed at the top of shared text; empty when the base
   * URL could not be read.
   */
  private String requestUrl;
  /**
   * Keeps the first page selection from logging a tab-changed event.
   */
  boolean isInitialTab = true;
  /**
   * Ensures the results-viewed event is logged once per fragment instance, not on every results
   * update.
   */
  boolean resultsViewedLogged = false;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_diffdx_tabbed_results, container, false);
  }

  /**
   * Builds the query from the flattened elrono: base URL, then moduleId, the sex value, the age
   * enum ordinal, and comma-joined finding ids and confidences. For example, required findings [3,
   * 9] give reqFId=3,9, and confidences [1.0, 0.5] give fVal=1.0,0.5. An empty finding collection
   * leaves its parameter with no value. Returns an empty string when reading the base URL throws
   * MalformedURLException.
   */
  private String buildRequestUrl(final ElronoRequestParams elronoRequest) {
    try {

      DiagnosisInput flattenedParams = elronoRequest.getFlattenedParams();

      StringBuilder builder = new StringBuilder();
      builder.append(api.getServiceBaseUrl());

      // Adds a slash only when the base lacks one, so a base ending in "/" does not get a doubled
      // slash.
      builder.append(api.getServiceBaseUrl().toString().endsWith("/") ? "" : "/");
      builder.append("zentato/differential/");
      builder.append("?moduleId=");
      builder.append(elronoRequest.getModuleId());
      builder.append("&sex=");
      builder.append(elronoRequest.getSex().getCharCode());
      builder.append("&age=");
      builder.append(elronoRequest.getAge().ordinal());
      builder.append("&reqFId=");
      builder.append(
              flattenedParams.getRequiredFindings().stream().map(TabbedDiagnosisResultsFragment::requestFindingIdToString).collect(Collectors.joining(","))
      );
      builder.append("&findingId=");
      builder.append(flattenedParams.getSelectedFindings().stream().map(TabbedDiagnosisResultsFragment::findingIdToString).collect(Collectors.joining(",")));
      builder.append("&fVal=");
      builder.append(flattenedParams.getFindingConfidences().stream().map(TabbedDiagnosisResultsFragment::findingValueToString).collect(Collectors.joining(",")));

      Collection<Integer> diagnoses = flattenedParams.getDiagnoses();
      Collection<Float> diagnosisConfidences = flattenedParams.getDiagnosisConfidences();
      // dxId and dxVal are added only when both diagnosis collections are non-empty, so one list
      // is never sent without the other.
      if (diagnoses != null && !diagnoses.isEmpty() && diagnosisConfidences != null && !diagnosisConfidences.isEmpty()) {
        builder.append("&dxId=");
        builder.append(diagnoses.stream().map(TabbedDiagnosisResultsFragment::diagnosisIdToString).collect(Collectors.joining(",")));
        builder.append("&dxVal=");
        builder.append(diagnosisConfidences.stream().map(TabbedDiagnosisResultsFragment::diagnosisValueToString).collect(Collectors.joining(",")));
      }

      return builder.toString();
    } catch (MalformedURLException e) {
      Log.e(TAG, "wtf", e);
    }
    return "";
  }

  /**
   * Each of these formatters unboxes its argument, so a null element throws NullPointerException,
   * which the catch in buildRequestUrl does not handle.
   */
  private static String requestFindingIdToString(Integer id) {
    return Integer.toString(id);
  }

  private static String findingIdToString(Integer id) {
    return Integer.toString(id);
  }

  private static String findingValueToString(Float value) {
    return Float.toString(value);
  }

  private static String diagnosisIdToString(Integer id) {
    return Integer.toString(id);
  }

  private static String diagnosisValueToString(Float value) {
    return Float.toString(value);
  }

  /**
   * Fires only on user changes, because applyElronoParams detaches the listener while it checks a
   * button itself. Only R.id.skinColor counts as skin of color; any other checked id gives false.
   * The event is logged first, then the flag is passed to elronoViewModel.
   */
  private void onSkinTypeChanged(RadioGroup group, @IdRes int checkedId) {
    HashMap<String, Object> params = new HashMap<>();
    params.put(EventParameter.page_name.name(), "DDx Results");
    boolean skinOfColor = checkedId == R.id.skinColor;
    params.put(EventParameter.SOC_toggle_value.name(), skinOfColor);
    analytics.logEvent("SOC Toggled", params);
    elronoViewModel.setIncludeFlag(skinOfColor);
  }

  /**
   * Runs for each new elrono state. The listener is removed before check() and restored after it,
   * so syncing the radio group neither logs a toggle nor feeds the flag back into elronoViewModel.
   */
  private void applyElronoParams(ElronoRequestParams elronoRequest) {
    requestUrl = buildRequestUrl(elronoRequest);
    viewModel.requestElrono(elronoRequest);
    skinTypeGroup.setOnCheckedChangeListener(null);
    skinTypeGroup.check(elronoRequest.getSkinOfColor() ? R.id.skinColor : R.id.allSkin);
    skinTypeGroup.setOnCheckedChangeListener(skinTypeListener);
  }


  /**
   * Handles three cases. While loading, only the overlay shows. With data, the tabs and pager
   * show, the request text shows only when BuildConfigFlags.showRequestUrl is set, and the adapter
   * and tab config are refreshed. With an error, its message is shown when non-empty and l1 is
   * called on the fragment manager. A resource that is not loading and has neither data nor error
   * changes no visibility. Returns early once the view is gone.
   */
  private void showResults(Resource<QuizViewModel> results) {
    View view = getView();
    if (view == null) {
      return;
    }
    viewPager.clearOnPageChangeListeners();
    if (results.isLoading()) {
      loadingOverlay.setVisibility(View.VISIBLE);
      viewPager.setVisibility(View.GONE);
      tabLayout.setVisibility(View.GONE);
      requestUrlView.setVisibility(View.GONE);
    } else {
      if (results.getData() != null) {
        loadingOverlay.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        requestUrlView.setVisibility(BuildConfigFlags.showRequestUrl ? View.VISIBLE : View.GONE);
        requestUrlView.setText(results.getData().getRequest());

        // The snackbar needs the activity's main_layout as its anchor; without an activity or that
        // view, the warning is skipped.
        View mainView = getActivity() != null ? getActivity().findViewById(R.id.main_layout) : null;
        // Warns only when the best match is outside the consider-first tab and a consider-second
        // tab is present.
        if (mainView != null && !results.getData().isBestMatchInConsider1st() && results.getData().getViewSortClasses().contains(DifferentialCategory.CONSIDER_2ND)) {
          Snackbar.make(mainView, R.string.best_match_in_uncommon, Snackbar.LENGTH_LONG).show();
        }

        if (!resultsViewedLogged) {
          logTabEvent("DDx Results Viewed");
          resultsViewedLogged = true;
        }
        // The adapter's tabs and the config handed to viewModel come from the same view sort class
        // list, so tab positions line up.
        pagerAdapter.updateResults(results.getData());
        viewModel.setTabConfig(results.getData().getViewSortClasses());

      } else if (results.getError() != null) {

        View mainView = getActivity() != null ? getActivity().findViewById(R.id.main_layout) : null;
        if (mainView != null && !TextUtils.isEmpty(results.getError().getMessage())) {
          Snackbar.make(mainView, results.getError().getMessage(), Snackbar.LENGTH_LONG).show();
        }
        getFragmentManager().popBackStack();
      }
    }
    viewPager.addOnPageChangeListener(new PageChangeListener());
  }

  /**
   * Posts EditFindingsTask to a Handler on the current thread's looper rather than running it
   * inline, so navigation happens after the click handling returns.
   */
  private void onSubtitleClick(View view) {
    Handler handler = new Handler();
    handler.post(new EditFindingsTask(this));
  }

  /**
   * Moves the pager to the category's index. indexOf returns -1 when the category is not among the
   * current tabs, and that value goes to setCurrentItem unchanged. Returns Unit.INSTANCE to
   * satisfy the lambda in scrollToTab.
   */
  private Unit selectTab(DifferentialCategory chosenClass, View v) {
    int index = pagerAdapter.categories.indexOf(chosenClass);
    viewPager.setCurrentItem(index);
    return Unit.INSTANCE;
  }

  /**
   * Called when viewModel's selected tab changes; passes the pager to ViewKt.doOnLayout with selectTab as the
   * callback.
   */
  private void scrollToTab(DifferentialCategory diagnosisClass) {
    ViewKt.doOnLayout(viewPager, w -> {
      return selectTab(diagnosisClass, w);
    });
  }

  /**
   * Ignores the clicked view and hands the home action to navigate on the given controller.
   */
  private static void navigateOnDone(NavController controller, View v) {
    controller.navigate(HomeNavDirections.navigateHome());
  }

  /**
   * Adds the skin-of-color state, the layout ("list" for COMPACT, "card" otherwise) and the
   * current tab name to every event. Throws NullPointerException if viewModel holds no elrono
   * request yet.
   */
  private void logTabEvent(String event) {
    final HashMap<String, Object> params = new HashMap<>();
    params.put(EventParameter.SOC_toggle_value.name(), Objects.requireNonNull(viewModel.getElronoLive().getValue()).getSkinOfColor());
    params.put(EventParameter.layout.name(), displayMode.equals(DisplayMode.COMPACT) ? "list" : "card");
    params.put(EventParameter.tab_name.name(), getTabName(viewPager.getCurrentItem()));
    analytics.logEvent(event, params);
  }

  /**
   * Builds plain text from a header, requestUrl, and the current tab's title. Appending the title
   * keeps its padded text but not its chip image. Then come diagnosis names, each followed by " :
   * " and its severity alert when that is non-empty. A tab with 8 diagnoses shares 5, and a tab
   * with none shares only the header lines. The text is sent through a chooser before the share is
   * logged.
   */
  private void shareResults() {
    StringBuilder builder = new StringBuilder("Differential Diagnosis Results\n\n");
    builder.append(requestUrl);
    builder.append("\n\n");
    builder.append(viewPager.getAdapter().getPageTitle(viewPager.getCurrentItem()));
    builder.append("\n\n");
    List<Diagnosis> diagnoses = pagerAdapter.getDiagnosesForPage(viewPager.getCurrentItem());
    // Share at most the first five diagnoses of the current tab
    int shareCount = diagnoses == null ? 0 : Math.min(5, diagnoses.size());
    for (int i = 0; i < shareCount; i++) {
      final Diagnosis diagnosis = diagnoses.get(i);
      builder.append(diagnosis.getName());
      if (diagnosis.getSeverityAlertText() != null && !diagnosis.getSeverityAlertText().isEmpty()) {
        builder.append(" : ");
        builder.append(diagnosis.getSeverityAlertText());
      }
      builder.append("\n");
    }
    Log.d(TAG, "sharableText: " + builder);

    Intent sendIntent = new Intent();
    sendIntent.setAction(Intent.ACTION_SEND);
    sendIntent.setType("text/plain");
    sendIntent.putExtra(Intent.EXTRA_TEXT, builder.toString());

    startActivity(Intent.createChooser(sendIntent, "Share using"));
    logTabEvent("DDx Results Shared");
  }

  /**
   * The name depends on the category shown at the pager position: ALL all, CONSIDER_1ST common,
   * CONSIDER_2ND rare, EMERGENCIES emergency, INFECTIOUS_DISEASES infectiousDx, DRUG_REACTIONS
   * drug. A position with no tab gives an empty string.
   */
  private String getTabName(int currentItem) {
    if (currentItem < 0 || currentItem >= pagerAdapter.getCount()) {
      return "";
    }
    switch (pagerAdapter.categories.get(currentItem)) {
      case ALL:
        return EventParameter.all.name();
      case CONSIDER_1ST:
        return EventParameter.common.name();
      case CONSIDER_2ND:
        return EventParameter.rare.name();
      case EMERGENCIES:
        return EventParameter.emergency.name();
      case INFECTIOUS_DISEASES:
        return EventParameter.infectiousDx.name();
      case DRUG_REACTIONS:
        return EventParameter.drug.name();
      default:
        return "";
    }
  }

  /**
   * Attaches the adapter built in onCreate before linking tabLayout, so the tabs come from that
   * adapter. The navigation controller found here is captured by the Done button's click handler.
   */
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    loadingOverlay = view.findViewById(R.id.loading_overlay);
    viewPager = view.findViewById(R.id.viewpager);
    tabLayout = view.findViewById(R.id.ddxResultTabs);
    requestUrlView = view.findViewById(R.id.request_url);
    skinTypeGroup = view.findViewById(R.id.skin_type_radio_group);
    doneButton = view.findViewById(R.id.done_btn);
    Toolbar toolbar = view.findViewById(R.id.toolbar);
    final NavController controller = Navigation.findNavController(view);
    NavigationUI.setupWithNavController(toolbar, controller);
    viewPager.setAdapter(pagerAdapter);
    tabLayout.setupWithViewPager(viewPager);
    Button subtitle = view.findViewById(R.id.view_button);
    doneButton.setContentDescription("differentialDone");
    subtitle.setContentDescription("addOrEditFindings");
    subtitle.setOnClickListener(v -> {
      onSubtitleClick(v);
    });
    doneButton.setOnClickListener(v -> navigateOnDone(controller, v));
  }

  /**
   * Throws IllegalStateException if onCreate produced no elronoViewModel. skinTypeListener is
   * created before the elrono-state callback is registered because applyElronoParams reattaches
   * it, and a null listener there would leave the group without one. The results, selected-tab and
   * display-mode wiring happens only when viewModel exists.
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (elronoViewModel == null) {
      throw new IllegalStateException("ElronoViewModel should be present");
    }
    skinTypeListener = (radioGroup, checkedId) -> onSkinTypeChanged(radioGroup, checkedId);
    elronoViewModel.getCurrentState().observe(getViewLifecycleOwner(), this::applyElronoParams);
    skinTypeGroup.setOnCheckedChangeListener(skinTypeListener);
    if (viewModel != null) {
      viewModel.getResults().observe(getViewLifecycleOwner(), this::showResults);
      viewModel.getSelectedTab().observe(getViewLifecycleOwner(), this::scrollToTab);
      viewModel.setDisplayConfig(displayMode);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The bottom navigation is hidden only when hosted by MainActivity; other hosts are left as
    // they are.
    if (getActivity() != null && getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).hideBottomNav();
    }
  }

  /**
   * Injection runs first because viewModelFactory2 is used below. getArguments() must be non-null,
   * and its "cachingRevision" string is passed to every tab page. A saved display ordinal outside
   * the enum's range would throw ArrayIndexOutOfBoundsException.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    AndroidSupportInjection.inject(this);
    super.onCreate(savedInstanceState);
    this.elronoViewModel = createViewModel();
    this.viewModel = new ViewModelProvider(this, viewModelFactory2).get(DifferentialViewModel.class);
    displayMode = DisplayMode.COMPACT;
    pagerAdapter = new ResultsPagerAdapter(getContext(), getChildFragmentManager(), getArguments().getString("cachingRevision"));
    if (savedInstanceState != null) {
      displayMode = DisplayMode.values()[savedInstanceState.getInt("displayConfig", 0)];
    }
    // Registered with this fragment as owner. Its handleOnBackPressed() logs the edit-findings event, then calls remove()
    // before onBackPressed() on the activity's dispatcher.
    OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
      @Override
      public void handleOnBackPressed() {
        analytics.logEvent("DDx Edit Findings", null);
        remove();
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
      }
    };
    requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("displayConfig", displayMode.ordinal());
  }

  /**
   * Shows only the item that switches to the other layout: the stream item in COMPACT and the
   * headline item in LARGE. Does nothing unless both items are in the menu.
   */
  @Override
  public void onPrepareOptionsMenu(@NonNull Menu menu) {
    MenuItem headlineItem = menu.findItem(R.id.action_view_headline);
    MenuItem streamItem = menu.findItem(R.id.action_view_stream);
    if (headlineItem != null && streamItem != null) {
      switch (displayMode) {
        case COMPACT:
          headlineItem.setVisible(false);
          streamItem.setVisible(true);
          break;
        case LARGE:
          headlineItem.setVisible(true);
          streamItem.setVisible(false);
          break;
      }
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Clears items added by other fragments before inflating this menu.
    menu.clear();
    setTitle(R.string.search_results);
    inflater.inflate(R.menu.menu_differential_result, menu);
  }

  /**
   * The layout-changed event is logged for every item, including share and unknown ids, and
   * records the layout as it was before the change. The layout items store the new mode, tell
   * viewModel, and invalidate the menu so onPrepareOptionsMenu swaps the visible item.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    logTabEvent("DDx Results Layout Changed");
    switch (item.getItemId()) {
      case R.id.action_view_headline:
        displayMode = DisplayMode.COMPACT;
        viewModel.setDisplayConfig(displayMode);
        getActivity().invalidateOptionsMenu();
        return true;

      case R.id.action_view_stream:
        displayMode = DisplayMode.LARGE;
        viewModel.setDisplayConfig(displayMode);
        getActivity().invalidateOptionsMenu();
        return true;

      case R.id.action_share:
        shareResults();
        return true;
      default:
        return false;
    }
  }

  public enum DisplayMode {
    COMPACT,
    LARGE
  }

  /**
   * One page per category, in the order of the results' view sort classes. Per-category lists and
   * counts feed tab titles and sharing.
   */
  static final class ResultsPagerAdapter extends FragmentStatePagerAdapter {
    private final Context context;
    private Map<DifferentialCategory, Integer> categoryCounts;
    private Map<DifferentialCategory, List<Diagnosis>> categoryDiagnoses;
    private List<DifferentialCategory> categories;
    private String cachingRevision;

    ResultsPagerAdapter(Context context, FragmentManager fragmentManager, String cachingRevision) {
      super(fragmentManager);
      this.context = context;
      this.cachingRevision = cachingRevision;
      this.categoryCounts = new HashMap<>();
      this.categoryDiagnoses = new HashMap<>();
      this.categories = new ArrayList<>();
      notifyDataSetChanged();
    }

    /**
     * Each diagnosis is added to the list and count of every category it belongs to, so one
     * diagnosis can appear in several tabs. ALL is then overwritten with the full list and its
     * size. For example, A in [COMMON, RARE] and B in [COMMON] give COMMON 2, RARE 1 and ALL 2. A
     * category found only on diagnoses, and not in the results' sort classes, gets no tab.
     */
    void updateResults(QuizViewModel results) {
      categoryCounts.clear();
      categoryDiagnoses.clear();
      for (Diagnosis diagnosis : (List<Diagnosis>) results.getDiagnoses()) {
        for (DifferentialCategory diagnosisClass : (Set<DifferentialCategory>) diagnosis.getViewSortClasses()) {
          Integer count = categoryCounts.get(diagnosisClass);
          List<Diagnosis> list = categoryDiagnoses.get(diagnosisClass);
          if (count == null) {
            count = 0;
          }
          count += 1;
          categoryCounts.put(diagnosisClass, count);
          if (list == null) {
            list = new ArrayList<>();
          }
          list.add(diagnosis);
          categoryDiagnoses.put(diagnosisClass, list);
        }
      }
      categoryCounts.put(DifferentialCategory.ALL, results.getDiagnoses().size());
      categoryDiagnoses.put(DifferentialCategory.ALL, results.getDiagnoses());
      categories.clear();
      categories.addAll(results.getViewSortClasses());
      notifyDataSetChanged();
    }

    @Override
    public int getCount() {
      // Returns the number of tabs, or 0 when there is no category list.
      return categories == null ? 0 : categories.size();
    }

    @Override
    public Fragment getItem(int position) {
      // Each page gets its category and the shared caching revision.
      return DiagnosisResultsTabPageFragment.newInstance(categories.get(position), cachingRevision);
    }

    // Tab title in upper case, followed by a chip drawable showing the category count
    @Override
    public CharSequence getPageTitle(int position) {

      // Uses getCategoryCount, which gives 0 for a category with no diagnoses.
      String title = Integer.toString(getCategoryCount(position));
      // The enum ordinal indexes both the color and the title arrays, so those resource arrays
      // must follow the enum's order and cover every category.
      int ordinal = getCategoryOrdinal(position);
      int[] tabColors = context.getResources().getIntArray(R.array.tab_accent_colors);
      final String tabTitle = HtmlCompat.fromHtml(context.getResources().getStringArray(R.array.diffdx_tab_titles)[ordinal], 0).toString();
      com.google.android.material.chip.ChipDrawable chip = ChipUtilsKt.createChipCountDrawable(title, tabColors[ordinal], context);
      // Upper-cased with the app locale. Of the three spaces, the span below covers only the last,
      // so two spaces separate the text from the chip.
      String padDesigner = tabTitle.toUpperCase(LocaleHelper.getLocale(context)) + "   ";
      SpannableString tabDisplayName = new SpannableString(padDesigner);
      tabDisplayName.setSpan(new ImageSpan(chip), tabDisplayName.length() - 1, tabDisplayName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      return tabDisplayName;
    }

    // Pages are always recreated when the data set changes
    @Override
    public int getItemPosition(Object object) {
      return POSITION_NONE;
    }

    /**
     * position must lie within categories; the local named ordinal holds the category itself.
     */
    int getCategoryCount(int position) {
      DifferentialCategory ordinal = categories.get(position);
      Integer number = categoryCounts.get(ordinal);
      return number == null ? 0 : number;
    }

    int getCategoryOrdinal(int position) {
      return categories.get(position).ordinal();
    }

    /**
     * Returns null when the category at position has no diagnoses, a case shareResults treats as
     * zero to share.
     */
    public List<Diagnosis> getDiagnosesForPage(int position) {
      return categoryDiagnoses.get(categories.get(position));
    }
  }

  /**
   * Only k reacts, receiving the new position. It always sends a ResultsTabSelectedEvent for that
   * category and logs a tab-changed event except on the first call. It passes the category to l on
   * viewModel's selected tab, which scrollToTab also watches.
   */
  private class PageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int i, float v, int i1) {}

    @Override
    public void onPageScrollStateChanged(int i) {}

    @Override
    public void onPageSelected(int position) {
      remoteAnalytics.logEvent(new Analytics.AnalyticsEvent.ResultsTabSelectedEvent(pagerAdapter.categories.get(position)));
      if (!isInitialTab) {
        logTabEvent("DDx Results Tab Changed");
      }
      isInitialTab = false;
      if (position < pagerAdapter.categories.size()) {
        viewModel.getSelectedTab().setValue(pagerAdapter.categories.get(position));
      }
    }
  }
}
