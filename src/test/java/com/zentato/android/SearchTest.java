package com.zentato.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.paging.PageKeyedDataSource;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.android.model.ElronoRequestParams;
import com.zentato.android.model.FullTextSearch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.elrono.AdultElronoPresets;
import app.elrono.PatientInfoDialogFragment;
import navigator.MainNavigator;

/** Search: diagnosis lookup, full-text results, chief complaint + quick start, problem areas, drug reactions, presets. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void signIn() throws Exception {
        AppTestUtil.signedInDemo();
    }

    private static MainActivity at(int button, int screen) {
        MainActivity activity = AppTestUtil.home(null);
        activity.findViewById(button).performClick();
        AppTestUtil.waitFor("screen", () -> AppTestUtil.destination(activity) == screen);
        return activity;
    }


    private static ElronoRequestParams resultsArgs(MainActivity activity) {
        return AppTestUtil.nav(activity).getCurrentBackStackEntry().getArguments().getParcelable("ElronoRequestParams");
    }

    /** Typing a diagnosis lists matches; Go opens the first one with the module the server names. */
    @Test
    public void diagnosisLookupOpensFirstMatch() {
        MainActivity activity = at(R.id.button_search_diagnosis, R.id.searchFragment);
        EditText input = activity.findViewById(R.id.search_mode_edit_text);
        input.setText("impet");
        RecyclerView results = activity.findViewById(R.id.search_list_view);
        AppTestUtil.waitFor("matches", () -> results.getAdapter().getItemCount() == 1);
        input.onEditorAction(EditorInfo.IME_ACTION_GO);
        AppTestUtil.waitFor("diagnosis", () -> AppTestUtil.destination(activity) == R.id.diagnosisDetailsFragment);
        assertEquals(507, AppTestUtil.diagnosisArgs(activity).getDiagnosisId());
        assertTrue(AppTestUtil.diagnosisArgs(activity).getModuleId() > 0);
    }

    /** A full-text search opens its results page, listing the server's matches. */
    @Test
    public void fullTextSearchListsMatches() {
        MainActivity activity = at(R.id.button_search_diagnosis, R.id.searchFragment);
        activity.openSearchResults("vesicles");
        AppTestUtil.waitFor("results page", () -> AppTestUtil.destination(activity) == R.id.fullTextSearchResultsFragment);
        RecyclerView results = AppTestUtil.shown(activity).requireView().findViewById(R.id.recyclerView);
        AppTestUtil.waitFor("matches", () -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);
        // Paging back from results restored at a later page stops at the first page: nothing comes before offset 0.
        List<Integer> keys = new ArrayList<>();
        new FullTextSearchResultsFragment.SearchDataSource(((FullTextSearchResultsFragment) AppTestUtil.shown(activity)).apiService,
                "vesicles", 10).loadBefore(new PageKeyedDataSource.LoadParams<>(0, 10), new PageKeyedDataSource.LoadCallback<Integer, FullTextSearch>() {
                    @Override public void onResult(List<? extends FullTextSearch> data, Integer previous) { keys.add(previous); }
                });
        assertEquals(Collections.singletonList(null), keys);
    }

    /** A picked chief complaint starts a differential and asks for the patient's age and sex. */
    @Test
    public void chiefComplaintStartsDifferential() {
        MainActivity activity = at(R.id.button_build_differential, R.id.searchChiefComplaintFragment);
        RecyclerView results = AppTestUtil.searchComplaints(activity, "fev");
        AppTestUtil.waitFor("complaints", () -> results.getChildCount() > 0);
        results.getChildAt(0).performClick();
        AppTestUtil.waitFor("differential", () -> AppTestUtil.destination(activity) == R.id.differentialHomeFragment);
        ElronoRequestParams params = resultsArgs(activity);
        assertEquals(1, params.getRequiredFindings().get(0).getId());
        assertNotNull(activity.getSupportFragmentManager()
                .findFragmentByTag(PatientInfoDialogFragment.class.getSimpleName()));
    }

    /** Opens quick-start category i from the chief-complaint screen and waits for the screen it routes to. */
    private static MainActivity category(int i, int screen) {
        MainActivity activity = at(R.id.button_build_differential, R.id.searchChiefComplaintFragment);
        RecyclerView grid = activity.findViewById(R.id.quick_start_button_list_view);
        AppTestUtil.waitFor("categories", () -> grid.getChildCount() == 5);
        grid.getChildAt(i).performClick();
        AppTestUtil.waitFor("screen of category " + i, () -> AppTestUtil.destination(activity) == screen);
        return activity;
    }

    /** A skin category opens the problem-area panel, whose selection starts the differential of its preset finding. */
    @Test
    public void problemAreaSelectionStartsDifferential() {
        MainActivity activity = category(1, R.id.quickStartDifferentialFragment);
        RecyclerView selections = AppTestUtil.shown(activity).requireView().findViewById(R.id.recyclerView);
        AppTestUtil.waitFor("selections", () -> selections.getChildCount() > 0);
        assertEquals(List.of(), AppTestUtil.unreadable(AppTestUtil.root(activity)));
        selections.getChildAt(0).performClick();
        AppTestUtil.waitFor("differential", () -> AppTestUtil.destination(activity) != R.id.quickStartDifferentialFragment);
        assertTrue(resultsArgs(activity).getModuleId() > 0);
    }

    /** The drug-reactions category opens its finding search; a drug picked there goes straight to the results. */
    @Test
    public void drugReactionSearchOpensResults() {
        MainActivity activity = category(4, R.id.searchDrugReactionFragment);
        View root = AppTestUtil.shown(activity).requireView();
        assertEquals(List.of(), AppTestUtil.unreadable(root));
        ((TextView) root.findViewById(R.id.search_mode_edit_text)).setText("amox");
        RecyclerView results = AppTestUtil.list(root);
        AppTestUtil.waitFor("drugs", () -> results.getChildCount() > 0);
        results.getChildAt(0).performClick();
        AppTestUtil.waitFor("results", () -> AppTestUtil.destination(activity) == R.id.tabbedDiagnosisResultsFragment);
        assertEquals(18, resultsArgs(activity).getRequiredFindings().get(0).getId());
    }

    /** A public-health preset opens the results of its fixed findings from the problem-area panel. */
    @Test
    public void publicHealthPresetOpensResults() {
        MainActivity activity = category(1, R.id.quickStartDifferentialFragment);
        activity.onMenuAction(MainNavigator.NavigationTarget.DDX_MRSA);
        AppTestUtil.waitFor("results", () -> AppTestUtil.destination(activity) == R.id.tabbedDiagnosisResultsFragment);
        assertEquals(AdultElronoPresets.params, resultsArgs(activity));
    }
}
