/*
 * Drives the home screen of MainActivity under Robolectric. Each test starts from a newly
 * signed-up account, and server data for it is set up through AppTestUtil.request with that token
 * before any activity is built. A test taps a button or row, then polls with AppTestUtil.waitFor
 * until the navigation destination or view state matches, because the screens fill in
 * asynchronously. Deep links are fed to AppTestUtil.home as the starting URI, and the results are
 * read back from the current back stack entry's arguments. The carousel test calls
 * CustomHandlingForContentCards directly with hand-built Braze cards, and the manifest test
 * resolves VIEW intents through PackageManager.
 */
package com.zentato.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.models.cards.Card;
import com.braze.models.cards.ShortNewsCard;
import com.zentato.android.braze.CustomHandlingForContentCards;
import com.zentato.android.model.DiagnosisRequestParams;
import com.zentato.android.model.ElronoRequestParams;
import com.zentato.android.model.Finding;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Home: feature buttons, news carousel rules, recent activity, saved items, deep links. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Static so the static helper savedItems() can use it. It is reassigned before every test, so
     * no account data carries over between tests.
     */
    private static String token;

    /** A new account of the server stand-in (its own recents and bookmarks), left as a finished sign-in leaves it. */
    @Before
    public void signIn() throws Exception {
        // Runs before each test. The returned token is what every later request in that test
        // sends, so its POSTs and GETs act on this test's account only.
        token = AppTestUtil.signedUp();
    }

    /** Each home button opens its screen; Derm Expert stays hidden without its entitlement. */
    @Test
    public void homeButtonsOpenTheirScreens() {
        // A null link starts on home with nothing to route. The Derm Expert check runs once,
        // before any navigation.
        MainActivity activity = AppTestUtil.home(null);
        assertEquals(View.GONE, activity.findViewById(R.id.button_derm_expert).getVisibility());
        // Each pair is {button id, destination id that button must reach}.
        int[][] buttons = {
                {R.id.button_search_diagnosis, R.id.searchFragment},
                {R.id.button_build_differential, R.id.searchChiefComplaintFragment},
                {R.id.button_search_history, R.id.recentlyViewedPageFragment},
                {R.id.button_saved_items, R.id.savedItemsFragment},
                {R.id.button_cme, R.id.cmeHomeFragment}};
        for (int[] b : buttons) {
            // The previous iteration's popBackStack must have brought MainFragment back before the
            // next button is looked up and clicked. Otherwise findViewById could hit a view that
            // is still leaving or already gone.
            AppTestUtil.waitFor("home", () -> AppTestUtil.shown(activity) instanceof MainFragment);
            activity.findViewById(b[0]).performClick();
            AppTestUtil.waitFor("screen of button", () -> AppTestUtil.destination(activity) == b[1]);
            AppTestUtil.nav(activity).popBackStack();
        }
    }

    /** The carousel keeps only home_carousel cards, at most four of the first, pinned first, then newest. */
    @Test
    public void carouselKeepsFourHomeCardsPinnedThenNewest() throws Exception {
        // Traced: "other" is dropped for its feed_type even though it is newer than most. The
        // first four home cards in list order are old, new, pinned and mid, so "fifth" is cut
        // despite being pinned and newest. Those four then sort pinned(50) first, then by created
        // time descending: new 300, mid 200, old 100.
        List<Card> cards = new ArrayList<>();
        cards.add(card("other", "news_feed", 500, false));
        cards.add(card("old", "home_carousel", 100, false));
        cards.add(card("new", "home_carousel", 300, false));
        cards.add(card("pinned", "home_carousel", 50, true));
        cards.add(card("mid", "home_carousel", 200, false));
        cards.add(card("fifth", "home_carousel", 900, true));
        // The event carries the list in this insertion order, which is what the "first four" rule
        // is measured against.
        List<Card> shown = new CustomHandlingForContentCards()
                .handleCardUpdate(new ContentCardsUpdatedEvent(cards, "user", 0, false));
        List<String> ids = new ArrayList<>();
        for (Card c : shown) ids.add(c.getId());
        assertEquals(List.of("pinned", "new", "mid", "old"), ids);
    }

    /**
     * Builds a ShortNewsCard from its JSON form: "ca" holds the creation time, "p" the pinned
     * flag, and the "e" object's feed_type the feed that the carousel filter reads. The id doubles
     * as the title.
     */
    private static Card card(String id, String feed, long created, boolean pinned) throws Exception {
        return new ShortNewsCard(new JSONObject().put("id", id).put("tp", "short_news").put("ca", created)
                .put("ea", -1).put("p", pinned).put("ds", "text").put("tt", id).put("i", "https://x/i.png")
                .put("e", new JSONObject().put("feed_type", feed)));
    }

    /** A diagnosis viewed earlier is listed under Recent activity and reopens from there. */
    @Test
    public void recentActivityReopensDiagnosis() throws Exception {
        // Fetching the diagnosis text under this account, before home starts, is what the test
        // relies on to put it in Recent activity.
        AppTestUtil.request(token, "GET", "/zentato/7/getDiagnosisTextJson.do?moduleId=102&diagnosisId=507&age=2", null);
        MainActivity activity = AppTestUtil.home(null);
        activity.findViewById(R.id.button_search_history).performClick();
        AppTestUtil.waitFor("recents", () -> AppTestUtil.destination(activity) == R.id.recentlyViewedPageFragment);
        RecyclerView list = activity.findViewById(R.id.rvRecentItems);
        // Position 0 is the header and 1 the single item. Waiting for a holder at position 1 means
        // both rows are bound before the readability check and the click.
        AppTestUtil.waitFor("header and item", () -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(Collections.emptyList(), AppTestUtil.unreadable(AppTestUtil.root(activity)));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppTestUtil.waitFor("diagnosis", () -> AppTestUtil.destination(activity) == R.id.diagnosisDetailsFragment);
        // The ids match the query of the earlier GET. getModuleId is compared as a boxed Integer,
        // while getDiagnosisId is compared as a plain number.
        assertEquals(507, AppTestUtil.diagnosisArgs(activity).getDiagnosisId());
        assertEquals(Integer.valueOf(102), AppTestUtil.diagnosisArgs(activity).getModuleId());
    }

    /** Deleting a saved item from its sheet removes the bookmark on the server and shows the empty list's view. */
    @Test
    public void savedItemDeletes() throws Exception {
        MainActivity activity = savedItems();
        RecyclerView list = activity.findViewById(R.id.rvSavedItems);
        // savedItems() guarantees exactly one row, so child 0 is the bookmark for 503.
        list.getChildAt(0).findViewById(R.id.more_button).performClick();
        // The shown fragment is captured once. The sheet is looked up in its child fragment
        // manager, not in the activity's.
        androidx.fragment.app.Fragment screen = AppTestUtil.shown(activity);
        // Both the fragment and its view must exist; requireView on the next line would throw if
        // the view were not yet created.
        AppTestUtil.waitFor("sheet", () -> screen.getChildFragmentManager().findFragmentByTag("DeleteSavedItemFragment") != null
                && screen.getChildFragmentManager().findFragmentByTag("DeleteSavedItemFragment").getView() != null);
        View sheet = screen.getChildFragmentManager().findFragmentByTag("DeleteSavedItemFragment").requireView();
        assertEquals(Collections.emptyList(), AppTestUtil.unreadable(sheet));
        sheet.findViewById(R.id.deleteIcon).performClick();
        // First the adapter must drop to zero items. Only after that are the empty-list view and
        // the hidden progress bar checked, so a still-loading list cannot pass.
        AppTestUtil.waitFor("list emptied", () -> list.getAdapter().getItemCount() == 0);
        AppTestUtil.waitFor("empty state", () -> activity.findViewById(R.id.llEmptyList).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // A plain substring test: any "503" anywhere in the response body would fail it.
        assertFalse(AppTestUtil.request(token, "GET", "/zentato/api/personalization/v1/diagnosis?pageNumber=1&pageCapacity=10", null)
                .contains("503"));
    }

    /** The sheet of a saved item shows again, with its diagnosis, when the activity is made again (a rotation). */
    @Test
    public void savedItemSheetShowsAgainAfterRotation() throws Exception {
        AppTestUtil.request(token, "POST", "/zentato/api/personalization/v1/diagnosis", "{\"diagnosisId\":503,\"moduleId\":100}");
        // A controller is kept instead of using AppTestUtil.home, because recreate() is needed
        // later. setup() drives the activity through create, start and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // The launcher start is sent to the home destination explicitly before the wait for
        // MainFragment.
        AppTestUtil.nav(controller.get()).navigate(R.id.zentato_main_fragment);
        AppTestUtil.waitFor("home", () -> AppTestUtil.shown(controller.get()) instanceof MainFragment);
        controller.get().findViewById(R.id.button_saved_items).performClick();
        // rvSavedItems is null until the saved items screen is inflated, hence the null check
        // before the cast.
        AppTestUtil.waitFor("saved items", () -> controller.get().findViewById(R.id.rvSavedItems) != null
                && ((RecyclerView) controller.get().findViewById(R.id.rvSavedItems)).getChildCount() == 1);
        ((RecyclerView) controller.get().findViewById(R.id.rvSavedItems)).getChildAt(0).findViewById(R.id.more_button).performClick();
        AppTestUtil.waitFor("sheet", () -> sheet(controller.get()) != null);
        // recreate() replaces the activity instance. Every lambda after this calls
        // controller.get() afresh rather than holding the old activity.
        controller.recreate();
        AppTestUtil.waitFor("sheet again", () -> sheet(controller.get()) != null);
        // The sheet's text must name the diagnosis of bookmark 503, proving its content was
        // rebuilt and not just an empty sheet.
        assertTrue(AppTestUtil.text(sheet(controller.get())).contains("Scabies"));
    }

    /**
     * Returns null both when the tagged fragment is absent and when its view is not yet created,
     * so waitFor can poll it safely.
     */
    private static View sheet(MainActivity activity) {
        androidx.fragment.app.Fragment sheet = AppTestUtil.shown(activity).getChildFragmentManager().findFragmentByTag("DeleteSavedItemFragment");
        return sheet == null ? null : sheet.getView();
    }

    /** Home with bookmark 503 saved on the server, moved on to Saved items once its row is listed. */
    private static MainActivity savedItems() throws Exception {
        // Depends on token having been set by the @Before method. The POST precedes building the
        // activity, so the first load already lists it.
        AppTestUtil.request(token, "POST", "/zentato/api/personalization/v1/diagnosis", "{\"diagnosisId\":503,\"moduleId\":100}");
        MainActivity activity = AppTestUtil.home(null);
        activity.findViewById(R.id.button_saved_items).performClick();
        AppTestUtil.waitFor("saved", () -> AppTestUtil.destination(activity) == R.id.savedItemsFragment);
        RecyclerView list = activity.findViewById(R.id.rvSavedItems);
        // Exactly one row is required; a second row would make getChildAt(0) ambiguous for
        // callers.
        AppTestUtil.waitFor("saved items", () -> list.getChildCount() == 1);
        return activity;
    }

    /** A bookmark saved on the server is listed under Saved items and opens its diagnosis. */
    @Test
    public void savedItemOpensDiagnosis() throws Exception {
        MainActivity activity = savedItems();
        RecyclerView list = activity.findViewById(R.id.rvSavedItems);
        assertEquals(Collections.emptyList(), AppTestUtil.unreadable(AppTestUtil.root(activity)));
        list.getChildAt(0).performClick();
        AppTestUtil.waitFor("diagnosis", () -> AppTestUtil.destination(activity) == R.id.diagnosisDetailsFragment);
        assertEquals(503, AppTestUtil.diagnosisArgs(activity).getDiagnosisId());
    }

    /** Each diagnosis link form opens the diagnosis it names, on the tab it asks for (a web link's handout view), and
     *  the handled link is consumed. */
    @Test
    public void diagnosisLinksOpenTheirDiagnosis() {
        // Each row is {link, diagnosis id, module id, expected pager tab}. The link form without a
        // module expects module 100. The web link's handout fragment expects tab 2, and the vdx
        // forms expect tab 0.
        Object[][] links = {
                {"vdx://dx/504", 504, 100, 0},
                {"vdx://module/102/dx/508", 508, 102, 0},
                {"https://www.medref.example/medref/dxDetails.do?moduleId=101&diagnosisId=506#view=handout&lang=fr", 506, 101, 2}};
        for (Object[] link : links) {
            // A fresh activity per link, so each one is handled from a clean start.
            MainActivity activity = AppTestUtil.home((String) link[0]);
            AppTestUtil.waitFor(link[0] + "", () -> AppTestUtil.destination(activity) == R.id.diagnosisDetailsFragment);
            DiagnosisRequestParams params = AppTestUtil.diagnosisArgs(activity);
            assertEquals(link[1], params.getDiagnosisId());
            assertEquals(link[2], params.getModuleId());
            // The data string is checked right after navigation, so the link is already consumed
            // and would not be routed again.
            assertNullData(activity);
            // The pager's view and adapter must both exist before getCurrentItem means anything,
            // hence the chained checks.
            AppTestUtil.waitFor("tab " + link[3], () -> AppTestUtil.shown(activity).getView() != null
                    && ((ViewPager2) AppTestUtil.root(activity).findViewById(R.id.viewpager)).getAdapter() != null
                    && ((ViewPager2) AppTestUtil.root(activity).findViewById(R.id.viewpager)).getCurrentItem() == (int) link[3]);
        }
    }

    /** A diagnosis link that carries a query (a mail campaign's link) opens the diagnosis its path names. */
    @Test
    public void diagnosisLinkWithQueryOpensItsDiagnosis() {
        // The query parameters must not disturb routing; only the path's ids decide the diagnosis
        // and module.
        Object[][] links = {{"vdx://dx/504?utm_source=mail&utm_campaign=winter24", 504, 100}, {"vdx://module/102/dx/508?utm_source=mail&utm_campaign=winter24", 508, 102}};
        for (Object[] link : links) {
            MainActivity activity = AppTestUtil.home((String) link[0]);
            AppTestUtil.waitFor(link[0] + "", () -> AppTestUtil.destination(activity) == R.id.diagnosisDetailsFragment);
            assertEquals(link[1], AppTestUtil.diagnosisArgs(activity).getDiagnosisId());
            assertEquals(link[2], AppTestUtil.diagnosisArgs(activity).getModuleId());
        }
    }

    /** The manifest sends every link form the app handles, and only those, to the launcher activity. */
    @Test
    public void handledLinksReachTheApp() {
        String[] handled = {"vdx://navigate/dermexpert", "vdx://navigate/referral-program", "vdx://navigate/user-profile",
                "vdx://articles/42", "vdx://dx/504", "vdx://module/102/dx/508", "https://www.medref.example/medref/diagnosis/506",
                "https://www.medref.example/medref/dxDetails.do?diagnosisId=506", "https://www.medref.example/medref/differential/?moduleId=100",
                "https://www.medref.example/medref/customDDx.do?moduleId=100", "https://www.medref.example/articles/42",
                "https://www.medref.example/medref/refer?code=x", "https://www.medref.example/medref/app/profile",
                "https://clicks.medref.example/c/1"};
        // The link is the assertion message. Each handled link must resolve to exactly one
        // activity, MainActivity.
        for (String link : handled) assertEquals(link, List.of(MainActivity.class.getName()), linkTargets(link));
        // Unknown vdx hosts, unlisted web paths and plain http on a handled path must all resolve
        // to nothing.
        for (String link : new String[] {"vdx://other/1", "https://www.medref.example/about", "http://www.medref.example/articles/42"}) {
            assertEquals(link, List.of(), linkTargets(link));
        }
    }

    /**
     * Resolves a VIEW intent with the BROWSABLE category. MATCH_DEFAULT_ONLY keeps only filters
     * that also declare the DEFAULT category, and the result is an empty list when nothing
     * matches.
     */
    private static List<String> linkTargets(String link) {
        List<String> names = new ArrayList<>();
        for (android.content.pm.ResolveInfo r : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE), PackageManager.MATCH_DEFAULT_ONLY)) {
            names.add(r.activityInfo.name);
        }
        return names;
    }

    /** A differential link opens the results with its findings, once (Back returns home); one with a bad finding id
     *  stays home. */
    @Test
    public void differentialLinksNeedEveryParameter() {
        // One link carrying the module, sex, age, required finding 3 and findings "3,1".
        MainActivity activity = AppTestUtil.home("https://www.medref.example/medref/customDDx.do?moduleId=100&sex=F&age=2&reqFId=3&findingId=3,1");
        AppTestUtil.waitFor("results", () -> AppTestUtil.destination(activity) == R.id.tabbedDiagnosisResultsFragment);
        ElronoRequestParams params = AppTestUtil.nav(activity).getCurrentBackStackEntry().getArguments()
                .getParcelable("ElronoRequestParams");
        assertNotNull(params);
        assertEquals(100, params.getModuleId());
        assertEquals(3, params.getRequiredFindings().get(0).getId());
        List<Integer> selected = new ArrayList<>();
        for (Finding f : params.getSelectedFindings()) selected.add(f.getId());
        // Selected findings keep the link's order, 3 then 1.
        assertEquals(List.of(3, 1), selected);
        assertNullData(activity);
        // One Back press must reach home, proving the results screen was pushed once, not twice.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppTestUtil.waitFor("home again", () -> AppTestUtil.destination(activity) == R.id.zentato_main_fragment);

        // The non-numeric "x" in findingId must keep the app on home.
        MainActivity bad = AppTestUtil.home("https://www.medref.example/medref/customDDx.do?moduleId=100&sex=F&age=2&reqFId=3&findingId=3,x");
        assertEquals(R.id.zentato_main_fragment, AppTestUtil.destination(bad));
        // The rejected link is left in the intent rather than cleared.
        assertFalse(bad.getIntentDataString().isEmpty());
    }

    private static void assertNullData(MainActivity activity) {
        // An empty data string is how the activity marks a link as handled.
        assertTrue(activity.getIntentDataString().isEmpty());
    }
}
