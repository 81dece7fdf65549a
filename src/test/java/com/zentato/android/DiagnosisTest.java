/*
 * Robolectric tests of the diagnosis pages, each signed in to the demo account and driven through
 * MainActivity. Most start from AppTestUtil.varicella() or AppTestUtil.diagnosis(), act on views,
 * clickable spans or menu items, and poll AppTestUtil.waitFor until the expected view, fragment or
 * server state appears. Some checks reach past the UI: the bookmark test reads the server's
 * saved-diagnosis list with its own token, the images test swaps in a recording AnalyticsTracker,
 * and the citation tests watch the fragment lifecycle or the WebView's loaded data.
 */
package com.zentato.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;
import static com.zentato.android.AppTestUtil.find;
import static com.zentato.android.AppTestUtil.inHost;
import static com.zentato.android.AppTestUtil.root;
import static com.zentato.android.AppTestUtil.text;
import static com.zentato.android.AppTestUtil.varicella;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zentato.android.diagnosis.MedCitationFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import analytics.AnalyticsTracker;
import app.handout.ImageFilterFragment;
import app.handout.ZoomFragment;

/** Diagnosis pages: tabs, summary text, images, zoom, citations, bookmark, external links. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestUtil.SystemAccountManager.class)
public class DiagnosisTest {

    /**
     * Runs before every test, so each one opens the diagnosis pages with the demo session in
     * place.
     */
    @Before
    public void signIn() throws Exception {
        AppTestUtil.signedInDemo();
    }

    /** Taps the first clickable span of the text view showing text. */
    private static void tapSpan(View root, String text) {
        // The view's text must be a Spanned holding at least one ClickableSpan; the span at index
        // 0 of getSpans gets onClick with the view, as a tap would.
        TextView view = find(root, TextView.class, text);
        Spanned spanned = (Spanned) view.getText();
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(view);
    }

    /** The details page shows the diagnosis name, its tabs and the summary text of the server. */
    @Test
    public void detailsShowTabsAndSummary() {
        MainActivity activity = varicella();
        TabLayout tabs = root(activity).findViewById(R.id.diagnosisTextTabs);
        // Expects three tabs, and both the diagnosis name and the summary fragment "Lesions i" in
        // the page's text.
        assertEquals(3, tabs.getTabCount());
        assertTrue(text(root(activity)).contains("Varicella"));
        assertTrue(text(root(activity)).contains("Lesions i"));
    }

    /** The images tab lists the diagnosis' images and sympticons; a skin type and body location picked in its filter leave
     *  their images, and done reports the picked body location. */
    @Test
    public void imagesTabListsImages() {
        MainActivity activity = varicella();
        ViewPager2 pager = root(activity).findViewById(R.id.viewpager);
        // Page 1 of the pager is the images tab.
        pager.setCurrentItem(1);
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so "f1"
        // finds the images page; the wait covers that fragment, its list and at least two adapter
        // items.
        AppTestUtil.waitFor("images", () -> {
            RecyclerView grid = AppTestUtil.list(AppTestUtil.shown(activity).getChildFragmentManager()
                    .findFragmentByTag("f1").requireView());
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() >= 2;
        });
        View images = AppTestUtil.shown(activity).getChildFragmentManager().findFragmentByTag("f1").requireView();
        RecyclerView grid = AppTestUtil.list(images);
        // All three images must be laid out before filtering, so that the later count of one shows
        // the filter took effect.
        AppTestUtil.waitFor("all shown", () -> grid.getChildCount() == 3);
        images.findViewById(R.id.filter_button).performClick();
        ExpandableListView filters = images.findViewById(R.id.expandableListView);
        AppTestUtil.waitFor("filter groups", () -> find(filters, TextView.class, "Skin Pigmentation") != null);
        View group = find(filters, TextView.class, "Skin Pigmentation");
        filters.performItemClick(group, filters.indexOfChild(group), filters.getItemIdAtPosition(filters.indexOfChild(group)));
        AppTestUtil.waitFor("skin types", () -> find(filters, TextView.class, "Type I") != null);
        ((View) find(filters, TextView.class, "Type I").getParent()).performClick();
        // Only visible rows exist as views, so the list is scrolled to its last position until
        // Body Location is drawn, expanded, then scrolled again until Trunk appears.
        AppTestUtil.waitFor("body location", () -> scrolledTo(filters, filters.getCount() - 1, "Body Location"));
        View locations = find(filters, TextView.class, "Body Location");
        filters.performItemClick(locations, filters.getPositionForView(locations), filters.getItemIdAtPosition(filters.getPositionForView(locations)));
        AppTestUtil.waitFor("body locations", () -> scrolledTo(filters, filters.getCount() - 1, "Trunk"));
        ((View) find(filters, TextView.class, "Trunk").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The filter fragment's analytics is replaced by a tracker that keeps each event's
        // properties; it is set before done is pressed so the event sent on done is caught.
        List<Map<String, ?>> tracked = new ArrayList<>();
        ((ImageFilterFragment) AppTestUtil.shown(activity).getChildFragmentManager().findFragmentByTag("f1").getChildFragmentManager()
                .findFragmentById(R.id.filter_container)).analytics = new AnalyticsTracker() {
            @Override public void track(String event, Map<String, ?> properties) { tracked.add(properties); }
            @Override public void screen(String name) { }
            @Override public void identify(String userId, Map<String, ?> traits) { }
        };
        images.findViewById(R.id.done_button).performClick();
        // Done hides the filter container and leaves one image, the one matching both picks.
        AppTestUtil.waitFor("filtered", () -> images.findViewById(R.id.filter_container).getVisibility() == View.GONE && grid.getChildCount() == 1);
        // The first tracked event reports body_location as an array holding only Trunk; the skin
        // type is not checked here.
        assertArrayEquals(new Object[]{"Trunk"}, (Object[]) tracked.get(0).get("body_location"));
    }

    /** Whether the list, scrolled to the position, shows the text. */
    private static boolean scrolledTo(ExpandableListView list, int position, String text) {
        // Scrolls so the position is shown, idles so the list lays out its rows, then looks for
        // the text; used inside waitFor, the scroll repeats until the row appears.
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        return find(list, TextView.class, text) != null;
    }

    /** A thumbnail of the summary opens the zoom pager on that image. */
    @Test
    public void thumbnailOpensZoomPager() {
        MainActivity activity = varicella();
        RecyclerView strip = root(activity).findViewById(R.id.summaryImageList);
        AppTestUtil.waitFor("thumbnails", () -> strip.getChildCount() >= 2);
        // Taps the second thumbnail, index 1, of the summary strip.
        strip.getChildAt(1).findViewById(R.id.imageView).performClick();
        AppTestUtil.waitFor("zoom", () -> inHost(activity) instanceof ZoomFragment && inHost(activity).getView() != null);
        ViewPager pager = inHost(activity).requireView().findViewById(R.id.viewpager);
        // The zoom pager opens on the tapped image, index 1 of three.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount());
        // Images and buttons load after the pager shows, so the unreadable check is polled until
        // it reports nothing.
        AppTestUtil.waitFor("images and buttons shown", () -> AppTestUtil.unreadable(inHost(activity).requireView()).isEmpty());
    }

    /** A count of the medication table opens the server's citation page for that drug and diagnosis. */
    @Test
    public void medicationCountOpensCitation() {
        MainActivity activity = AppTestUtil.diagnosis("Morbilliform drug eruption", 509, "Stop the culprit drug");
        AppTestUtil.waitFor("medication table", () -> find(root(activity), TextView.class, "Amoxicillin") != null);
        // The span on the count "3" in the medication table opens the citation screen.
        tapSpan(root(activity), "3");
        AppTestUtil.waitFor("citation", () -> inHost(activity) instanceof MedCitationFragment && inHost(activity).getView() != null);
        WebView web = find(inHost(activity).requireView(), WebView.class, null);
        // The WebView gets its page through loadData, which the shadow records; the wait ends once
        // any data has been loaded.
        AppTestUtil.waitFor("citation page", () -> shadowOf(web).getLastLoadData() != null);
        assertTrue(shadowOf(web).getLastLoadData().data.contains("Amoxicillin (recent use) in Morbilliform drug eruption"));
    }

    /** A citation the server does not have for the diagnosis closes its page again, back on the diagnosis. */
    @Test
    public void missingCitationClosesPage() {
        MainActivity activity = varicella();
        List<String> seen = new ArrayList<>();
        // Records the citation fragment's view being created and then destroyed; registering with
        // false watches only fragments of the activity's own manager, not nested ones.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                if (f instanceof MedCitationFragment) seen.add("opened");
            }
            @Override public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
                if (f instanceof MedCitationFragment) seen.add("closed");
            }
        }, false);
        // Asks for a citation with ids 18 and 501 that the server lacks for this diagnosis; the
        // page must open and then close itself.
        activity.showMedCitation(18, "Amoxicillin", 501, "Varicella");
        AppTestUtil.waitFor("citation closed", () -> seen.equals(List.of("opened", "closed")));
        // Afterwards the diagnosis details are current again and the nav host is the fragment
        // shown in the host.
        assertEquals(R.id.diagnosisDetailsFragment, AppTestUtil.destination(activity));
        assertTrue(inHost(activity) instanceof NavHostFragment);
    }

    /** The bookmark action saves the diagnosis on the server, and a second tap removes it. */
    @Test
    public void bookmarkActionTogglesServerBookmark() throws Exception {
        MainActivity activity = varicella();
        // A server token for the demo account lets the test read bookmarks straight from the
        // server.
        String token = AppTestUtil.serverToken(AppTestUtil.DEMO_EMAIL, AppTestUtil.DEMO_PASSWORD);
        // Each evaluation sends a fresh GET for the first page of 20 saved diagnoses, strips
        // spaces and looks for diagnosis 501; a bookmark beyond that page would not be seen.
        BooleanSupplier saved = () -> AppTestUtil.request(token, "GET", "/zentato/api/personalization/v1/diagnosis?pageNumber=1&pageCapacity=20",
                null).replace(" ", "").contains("\"diagnosisId\":501");
        // The bookmark item goes through onMenuItemSelected, as a tap on the toolbar action would.
        activity.onMenuItemSelected(0, new RoboMenuItem(R.id.action_bookmark));
        AppTestUtil.waitFor("bookmark saved", saved);
        // The same action again must remove the bookmark, so it acts as a toggle.
        activity.onMenuItemSelected(0, new RoboMenuItem(R.id.action_bookmark));
        AppTestUtil.waitFor("bookmark removed", () -> !saved.getAsBoolean());
    }

    /** The see-also sentence is framed once, also when the summary shows again on the way back from another screen. */
    @Test
    public void seeAlsoFramedOnceAfterReturning() {
        MainActivity activity = varicella();
        AppTestUtil.waitFor("see also", () -> find(root(activity), TextView.class, "See also in ") != null);
        // Captures the see-also text as first shown.
        String seeAlso = text(find(root(activity), TextView.class, "See also in "));
        AppTestUtil.nav(activity).navigate(R.id.savedItemsFragment);
        AppTestUtil.waitFor("saved items", () -> AppTestUtil.destination(activity) == R.id.savedItemsFragment);
        // Going to saved items and back shows the summary view again.
        AppTestUtil.nav(activity).popBackStack();
        AppTestUtil.waitFor("see also again", () -> AppTestUtil.shown(activity).getView() != null
                && find(root(activity), TextView.class, "See also in ") != null);
        // The text must equal the first one; framing the sentence again on return would change it.
        assertEquals(seeAlso, text(find(root(activity), TextView.class, "See also in ")));
    }

    /** A web link of the diagnosis opens in the browser. */
    @Test
    public void webLinkOpensBrowser() {
        MainActivity activity = varicella();
        // The link text appears once the diagnosis links are bound.
        AppTestUtil.waitFor("link", () -> find(root(activity), TextView.class, "Chickenpox (public health)") != null);
        tapSpan(root(activity), "Chickenpox (public health)");
        // Robolectric records started activities instead of launching them; the next one must be a
        // VIEW intent for the link's address.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.cdc.example/chickenpox", view.getDataString());
    }
}
