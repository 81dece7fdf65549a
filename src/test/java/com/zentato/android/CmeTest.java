/*
 * Exercises the CME area under Robolectric at two levels. The adapter tests build
 * CmeHomeFragment.CmeAdapter directly with a listener that records taps. They bind single rows
 * into a detached FrameLayout and check credit text, enabled state and clicks. The flow tests
 * start from cmeHome, which opens the CME tab from a signed-up home and can push the CME
 * entitlement into the subscription repository's flow by reflection. They then drive lists,
 * dialogs and web views, change server state directly through AppTestUtil.request, and call
 * loadCmeData so the view model refetches.
 */
package com.zentato.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.print.PrintAttributes;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.cme.CmeViewModel;
import app.cme.FragmentCmeBinding;
import app.ui.AppPreferences2;
import result.Ok;
import com.zentato.android.cme.CmeHomeFragment;
import com.zentato.android.remote.subscriptions.Entitlement;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

import java.util.ArrayList;

import org.json.JSONObject;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** CME through MainActivity, the nav graph, the Dagger graph and the server stand-in; home row rules. */
@RunWith(RobolectricTestRunner.class)
public class CmeTest {

    /**
     * Records listener callbacks in order, so a test can check both which rows responded and in
     * what sequence.
     */
    private final List<String> taps = new ArrayList<>();
    /**
     * From the tests below, row 0 calls onActivityClicked, row 1 onClaimCreditsClicked and row 2
     * onCertificatesClicked.
     */
    private final CmeHomeFragment.CmeAdapter adapter = new CmeHomeFragment.CmeAdapter(new CmeHomeFragment.CmeAdapter.Listener() {
        @Override public void onClaimCreditsClicked() { taps.add("claim"); }
        @Override public void onActivityClicked() { taps.add("activity"); }
        @Override public void onCertificatesClicked() { taps.add("certificates"); }
    });
    /**
     * Parent used only for inflating rows. It is never attached to a window, so rows are bound but
     * not laid out.
     */
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    /**
     * Builds a holder of the position's view type and binds it, bypassing RecyclerView. Each call
     * inflates a new view, so two calls for one position give separate holders.
     */
    private CmeHomeFragment.BaseViewHolder row(int position) {
        CmeHomeFragment.BaseViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    // Potential and claimable inquiries count half a credit each (one decimal), certificates are counted whole;
    // each row with something behind it leads to its screen.
    @Test
    public void homeRowsShowCreditsAndCertificatesAndLeadOn() {
        // setCounts takes potential, claimable and certificate counts. 3 potential inquiries give
        // 3 × 0.5 = 1.5, 4 claimable give 2.0, and 2 certificates show as 2.
        adapter.setCounts(3, 4, 2);
        assertEquals(3, adapter.getItemCount());
        assertEquals("1.5", row(0).getCreditsText().getText().toString());
        assertEquals("2.0", row(1).getCreditsText().getText().toString());
        assertEquals("2", row(2).getCreditsText().getText().toString());
        for (int i = 0; i < 3; i++) {
            // Every row has a nonzero count, so performClick returns true, meaning a click
            // listener ran and reported to taps.
            assertTrue(row(i).itemView.performClick());
        }
        assertEquals(List.of("activity", "claim", "certificates"), taps);
    }

    @Test
    public void emptyRowIsDisabledAndInert() {
        // With counts 0, 1, 0 only the claimable row is live. Zero inquiries still render with one
        // decimal as 0.0, and the zero rows neither enable their action text nor accept a click.
        adapter.setCounts(0, 1, 0);
        CmeHomeFragment.BaseViewHolder potential = row(0);
        assertEquals("0.0", potential.getCreditsText().getText().toString());
        assertFalse(potential.getActionText().isEnabled());
        assertFalse(potential.itemView.performClick());
        assertFalse(row(2).itemView.performClick());
        assertTrue(row(1).getActionText().isEnabled());
        assertTrue(taps.isEmpty());
    }

    /** The CME tab opened from Home; the test alone grants the CME entitlement (the server never does). */
    static MainActivity cmeHome(boolean entitled) throws Exception {
        // Starts at a signed-up user's home, then navigates to CME and waits until CmeHomeFragment
        // has its view.
        MainActivity activity = AppTestUtil.signedUpHome();
        AppTestUtil.nav(activity).navigate(R.id.action_mainFragment_to_cme);
        AppTestUtil.waitFor("cme home", () -> AppTestUtil.shown(activity) instanceof CmeHomeFragment
                && AppTestUtil.shown(activity).getView() != null);
        if (entitled) {
            // The entitlement goes in through the repository's private fetchChannel, found by
            // reflection. field() throws NoSuchFieldException if either declared name differs.
            Object repository = field(new ViewModelProvider(activity).get(CmeViewModel.class), "subscriptionRepository");
            MutableSharedFlow<Object> entitlements = (MutableSharedFlow<Object>) field(repository, "fetchChannel");
            // Waits for a collector first, so the emitted value reaches a subscriber instead of
            // being emitted before anyone listens.
            AppTestUtil.waitFor("collector", () -> entitlements.getSubscriptionCount().getValue() > 0);
            // runBlocking lets Java call the suspending emit. The lambda hands its continuation
            // done straight to emit, and the value is an Ok holding the single CME entitlement.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, done) -> entitlements.emit(new Ok<>(List.of(Entitlement.VDX_FEATURE_CME)), done));
        }
        return activity;
    }

    static String credits(RecyclerView list, int row) {
        return text(list, row, R.id.cmeCreditsTextView);
    }

    /**
     * getChildAt indexes attached children, not adapter positions, so row numbers match only while
     * every row is on screen.
     */
    static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Returns null while there is no fragment or no fragment view, so it can sit in waitFor
     * conditions during screen transitions.
     */
    static RecyclerView shownList(MainActivity activity) {
        View view = AppTestUtil.shown(activity) == null ? null : AppTestUtil.shown(activity).getView();
        return view == null ? null : view.findViewById(R.id.recyclerView);
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the owner's own class; setAccessible opens private fields
        // for reading.
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    // With the CME entitlement the home screen shows the user's potential and claimable credits and certificates
    @Test
    public void cmeHomeShowsTheUsersCredits() throws Exception {
        MainActivity activity = cmeHome(true);
        RecyclerView list = AppTestUtil.shown(activity).requireView().findViewById(R.id.recyclerView);
        // Waits for the first row's value as well as the row count, so the assertions below see
        // loaded credits.
        AppTestUtil.waitFor("rows", () -> list.getChildCount() == 3
                && "1.5".equals(credits(list, 0)));
        assertEquals(View.VISIBLE, list.getVisibility());
        // Three potential inquiries at half a credit give 1.5, with nothing claimable and no
        // certificates yet.
        assertEquals(List.of("1.5", "0.0", "0"), List.of(credits(list, 0), credits(list, 1), credits(list, 2)));
    }

    // Potential credits by month, newest first; a month's inquiries; one completed leaves the list and moves
    // half a credit from potential to claimable
    /** The CME home's potential credits by month, then May 2024 with its two inquiries. */
    private static MainActivity may() throws Exception {
        MainActivity activity = cmeHome(true);
        AppTestUtil.waitFor("rows", () -> shownList(activity).getChildCount() == 3 && "1.5".equals(credits(shownList(activity), 0)));
        // Row 0 is the potential-credit row, which opens the month list.
        shownList(activity).getChildAt(0).performClick();
        AppTestUtil.waitFor("months", () -> shownList(activity) != null && shownList(activity).getChildCount() == 2
                && AppTestUtil.destination(activity) == R.id.monthlyPotentialCreditsFragment);
        assertEquals("June 2024", text(shownList(activity), 0, R.id.cmeActionTextView));
        // The two months carry 0.5 and 1.0, summing to the home row's 1.5. The second month's 1.0
        // matches its two inquiries.
        assertEquals(List.of("0.5", "1.0"), List.of(credits(shownList(activity), 0), credits(shownList(activity), 1)));
        shownList(activity).getChildAt(1).performClick();
        AppTestUtil.waitFor("may", () -> AppTestUtil.destination(activity) == R.id.potentialInquiriesListFragment
                && shownList(activity) != null && shownList(activity).getChildCount() == 2);
        // The second inquiry shows its findings joined by a comma and a space.
        assertEquals("Fever, Rash", text(shownList(activity), 1, R.id.cmeInquiryValueTextView));
        return activity;
    }

    @Test
    public void completeAnInquiryOfAMonth() throws Exception {
        MainActivity activity = may();
        // Opens the month's first inquiry for answering.
        shownList(activity).getChildAt(0).performClick();
        AppTestUtil.waitFor("inquiry", () -> AppTestUtil.destination(activity) == R.id.completeInquiryFragment
                && AppTestUtil.shown(activity).getView() != null);
        View screen = AppTestUtil.shown(activity).requireView();
        assertEquals(List.of(), AppTestUtil.unreadable(screen));
        View submit = screen.findViewById(R.id.cmeAnswerSubmitButton);
        RadioButton diagnosis = screen.findViewById(R.id.diagnosisRadioButton);
        RadioButton modifiedPlan = screen.findViewById(R.id.modifiedPlanRadioButton);
        // the answers read as the completed inquiry's page names them
        assertEquals(activity.getResources().getStringArray(R.array.cme_application_values)[0], diagnosis.getText().toString());
        assertEquals(activity.getResources().getStringArray(R.array.cme_outcome_values)[0], modifiedPlan.getText().toString());
        // With only the application answer chosen the submit button stays disabled. Both answer
        // groups need a choice before submit accepts a click.
        diagnosis.performClick();
        assertFalse(submit.isEnabled());
        modifiedPlan.performClick();
        assertTrue(submit.performClick());
        // Submitting returns to the month, which now lists one inquiry instead of two.
        AppTestUtil.waitFor("back at the month", () -> AppTestUtil.destination(activity) == R.id.potentialInquiriesListFragment
                && shownList(activity) != null && shownList(activity).getChildCount() == 1);
        // Two back presses lead from the inquiry list to the month list and then to CME home.
        activity.getOnBackPressedDispatcher().onBackPressed();
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppTestUtil.waitFor("home", () -> AppTestUtil.shown(activity) instanceof CmeHomeFragment
                && shownList(activity) != null && shownList(activity).getChildCount() == 3);
        // Potential drops from 1.5 to 1.0 and claimable rises from 0.0 to 0.5, the completed
        // inquiry's half credit.
        assertEquals(List.of("1.0", "0.5"), List.of(credits(shownList(activity), 0), credits(shownList(activity), 1)));
    }

    // The screen's toolbar menu starts the removal; both inquiries of May are marked and removed: the month's list
    // closes, May counts no potential credit, and the server no longer offers them
    @Test
    public void removeInquiriesOfAMonthThroughTheMenu() throws Exception {
        MainActivity activity = may();
        // The remove item sits in the activity's toolbar menu. The test waits until it exists and
        // is visible, then performIdentifierAction invokes it as a tap would.
        Menu menu = ((Toolbar) AppTestUtil.root(activity).findViewById(R.id.toolbar)).getMenu();
        AppTestUtil.waitFor("menu", () -> menu.findItem(R.id.menu_remove) != null && menu.findItem(R.id.menu_remove).isVisible());
        assertTrue(menu.performIdentifierAction(R.id.menu_remove, 0));
        AppTestUtil.waitFor("check boxes", () -> shownList(activity).getChildAt(1).findViewById(R.id.cmeMarkForRemovalCheckBox).isShown());
        // Starting removal opens an action mode. Its ActionBarContextView is found by class in the
        // decor view, and its title counts the marked rows.
        View bar = AppTestUtil.find(activity.getWindow().getDecorView(), ActionBarContextView.class, null);
        for (int row = 0; row < 2; row++) {
            shownList(activity).getChildAt(row).performClick();
            // Row 0 makes the title read 1 selected and row 1 makes it read 2 selected. Waiting on
            // each keeps the clicks in step with the screen.
            String selected = (row + 1) + " selected";
            AppTestUtil.waitFor(selected, () -> AppTestUtil.text(bar).contains(selected));
        }
        AppTestUtil.waitFor("remove action", () -> AppTestUtil.find(bar, ActionMenuItemView.class, "Remove") != null
                && AppTestUtil.find(bar, ActionMenuItemView.class, "Remove").isShown());
        assertTrue(AppTestUtil.find(bar, ActionMenuItemView.class, "Remove").performClick());
        // The Remove action asks for confirmation in an AlertDialog, and its positive button
        // carries out the removal.
        AppTestUtil.waitFor("confirm", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The month list shows again: the emptied month counts 0.0 and the other keeps 0.5.
        AppTestUtil.waitFor("months", () -> AppTestUtil.destination(activity) == R.id.monthlyPotentialCreditsFragment
                && shownList(activity) != null && shownList(activity).getChildCount() == 2 && "0.0".equals(credits(shownList(activity), 1)));
        assertEquals("0.5", credits(shownList(activity), 0));
        // The server's unanswered list for that month is empty, so the removal reached the server
        // and not just the local list.
        assertEquals(0, new JSONObject(AppTestUtil.request(token(), "GET", "/zentato/cmeUnansweredMonthlyJson.do?month=5&year=2024", null))
                .getJSONArray("inquiryHolderList").length());
    }

    /** CME home once inquiry 9003 was completed elsewhere (Diagnosis / Modified plan), after the given JSON change of the
     *  user's contact info (or none): its claimable credit's claim list opened and the claim sent. */
    private static MainActivity claim(String contactInfo) throws Exception {
        MainActivity activity = cmeHome(true);
        // A non-null contactInfo is posted as JSON before claiming, which lets a test blank a
        // profile field.
        if (contactInfo != null) AppTestUtil.request(token(), "POST", "/zentato/api/auth/v1/contact-info", contactInfo);
        claim(activity, 9003);
        return activity;
    }

    private static String token() throws Exception {
        // Logs in to the server as the signed-up account with AppTestUtil.NEW_PASSWORD to get a
        // token for direct requests.
        return AppTestUtil.serverToken(new AppPreferences2(RuntimeEnvironment.getApplication()).getAccountName(), AppTestUtil.NEW_PASSWORD);
    }

    /** The given inquiry completed elsewhere, then claimed from the CME home through its claim list. */
    private static void claim(MainActivity activity, int inquiry) throws Exception {
        // Completes the inquiry on the server with form fields keyed by its id: the plain key and
        // the _2 key each carry one answer.
        AppTestUtil.request(token(), "POST", "/zentato/cmeCompleteInquiriesJson.do", inquiry + "=1&" + inquiry + "_2=7");
        // The app is not told of server-side changes, so loadCmeData makes the view model fetch
        // again.
        new ViewModelProvider(activity).get(CmeViewModel.class).loadCmeData();
        // One completed inquiry shows as 0.5 claimable in row 1, which then opens the claim list.
        AppTestUtil.waitFor("claimable", () -> shownList(activity).getChildCount() == 3 && "0.5".equals(credits(shownList(activity), 1)));
        shownList(activity).getChildAt(1).performClick();
        AppTestUtil.waitFor("claim list", () -> AppTestUtil.destination(activity) == R.id.completedInquiriesListFragment
                && shownList(activity) != null && shownList(activity).getAdapter().getItemCount() == 6); // heading, 3 contact fields, edit row, 1 inquiry
        AppTestUtil.waitFor("rows laid out", () -> shownList(activity).getChildCount() > 3); // heading and contact fields, each as high as its content
        assertEquals(List.of(), AppTestUtil.unreadable(AppTestUtil.root(activity)));
        // The callers check the outcome of the claim button: CME home with a certificate, or a
        // dialog naming a missing field.
        AppTestUtil.shown(activity).requireView().findViewById(R.id.cmeClaimButton).performClick();
    }

    // The completed inquiry is claimed from the home screen; it becomes a certificate, listed and paged; the page's
    // view button loads the server's printable certificate and sends it to Android print
    @Test
    @Config(shadows = AppTestUtil.Printer.class)
    public void claimCreditsThenPrintTheCertificate() throws Exception {
        MainActivity activity = claim(null);
        AppTestUtil.waitFor("home", () -> AppTestUtil.shown(activity) instanceof CmeHomeFragment
                && shownList(activity) != null && shownList(activity).getChildCount() == 3 && "1".equals(credits(shownList(activity), 2)));
        assertEquals("0.0", credits(shownList(activity), 1));
        shownList(activity).getChildAt(2).performClick();
        AppTestUtil.waitFor("certificates", () -> AppTestUtil.destination(activity) == R.id.certificateListFragment
                && shownList(activity) != null && shownList(activity).getChildCount() == 1);
        // The single certificate's id text includes the number 7001.
        assertTrue(text(shownList(activity), 0, R.id.cmeCertIdTextView).contains("7001"));
        shownList(activity).getChildAt(0).performClick();
        AppTestUtil.waitFor("pager", () -> AppTestUtil.destination(activity) == R.id.certificatePagerFragment
                && AppTestUtil.shown(activity).getView() != null);
        ViewPager pager = AppTestUtil.shown(activity).requireView().findViewById(R.id.viewpager);
        AppTestUtil.waitFor("page", () -> pager.getAdapter().getCount() == 1 && pager.getChildCount() == 1);
        assertEquals(List.of(), AppTestUtil.unreadable(AppTestUtil.root(activity)));
        AppTestUtil.shown(activity).requireView().findViewById(R.id.cmeCertDetailsButton).performClick();
        // Details opens the certificate's inquiries in the claim-list screen, but here the claim
        // button is hidden.
        AppTestUtil.waitFor("certificate's inquiries", () -> AppTestUtil.destination(activity) == R.id.completedInquiriesListFragment
                && shownList(activity) != null && shownList(activity).getChildCount() > 0);
        assertFalse(AppTestUtil.shown(activity).requireView().findViewById(R.id.cmeClaimButton).isShown());
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppTestUtil.waitFor("pager again", () -> AppTestUtil.destination(activity) == R.id.certificatePagerFragment && AppTestUtil.shown(activity).getView() != null
                && ((ViewPager) AppTestUtil.shown(activity).requireView().findViewById(R.id.viewpager)).getChildCount() == 1);
        // The view button leads to a screen that loads the server's printable certificate into a
        // web view with loadDataWithBaseURL.
        AppTestUtil.shown(activity).requireView().findViewById(R.id.cmeViewCertificateButton).performClick();
        AppTestUtil.waitFor("printable", () -> AppTestUtil.destination(activity) == R.id.printCertificateFragment
                && AppTestUtil.shown(activity).getView() != null
                && shadowOf((WebView) AppTestUtil.shown(activity).requireView().findViewById(R.id.webview)).getLastLoadDataWithBaseURL() != null);
        View screen = AppTestUtil.shown(activity).requireView();
        assertEquals(List.of(), AppTestUtil.unreadable(screen));
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadDataWithBaseURL();
        assertTrue(page.data, page.data.contains("CME Certificate 7001") && page.data.contains("Ada Cole"));
        // The base URL is the server's app root, so relative references in the certificate HTML
        // resolve against it.
        assertEquals(TestServer.address() + "/zentato/", page.baseUrl);
        // jobs is a static list in the printer shadow, so it is cleared first to count only this
        // print.
        AppTestUtil.Printer.jobs.clear();
        assertTrue(screen.findViewById(R.id.cmePrintCertButton).performClick());
        assertEquals(1, AppTestUtil.Printer.jobs.size());
        assertEquals("CME Certificate 7001", AppTestUtil.Printer.jobs.get(0).first);
        // Each job pairs a name with print attributes. This one is named after the certificate and
        // uses US Letter in landscape.
        assertEquals(PrintAttributes.MediaSize.NA_LETTER.asLandscape(), AppTestUtil.Printer.jobs.get(0).second.getMediaSize());
    }

    // A certificate list that arrives while the list is shown (a reload after a claim made elsewhere) lists every certificate
    @Test
    public void shownCertificateListTakesAReloadedList() throws Exception {
        MainActivity activity = claim(null);
        AppTestUtil.waitFor("home", () -> AppTestUtil.shown(activity) instanceof CmeHomeFragment
                && shownList(activity) != null && shownList(activity).getChildCount() == 3 && "1".equals(credits(shownList(activity), 2)));
        shownList(activity).getChildAt(2).performClick();
        AppTestUtil.waitFor("certificates", () -> AppTestUtil.destination(activity) == R.id.certificateListFragment
                && shownList(activity) != null && shownList(activity).getChildCount() == 1);
        // Completes and claims a second inquiry on the server while the certificate list is shown.
        AppTestUtil.request(token(), "POST", "/zentato/cmeCompleteInquiriesJson.do", "9001=1&9001_2=7");
        AppTestUtil.request(token(), "POST", "/zentato/cmeClaimInquiriesJson.do", "");
        new ViewModelProvider(activity).get(CmeViewModel.class).loadCmeData();
        // After loadCmeData the shown list grows from one row to two without leaving the screen.
        AppTestUtil.waitFor("both certificates", () -> shownList(activity).getChildCount() == 2);
    }

    // A second claim in the same session shows its claim list again (it used to close at once)
    @Test
    public void secondClaimShowsTheClaimList() throws Exception {
        MainActivity activity = claim(null);
        AppTestUtil.waitFor("claimed", () -> AppTestUtil.shown(activity) instanceof CmeHomeFragment
                && shownList(activity) != null && shownList(activity).getChildCount() == 3 && "1".equals(credits(shownList(activity), 2)));
        // Claiming again in the same activity must still open the claim list, which
        // claim(activity, …) waits for. The certificate count then reads 2.
        claim(activity, 9001);
        AppTestUtil.waitFor("claimed again", () -> AppTestUtil.shown(activity) instanceof CmeHomeFragment
                && shownList(activity) != null && shownList(activity).getChildCount() == 3 && "2".equals(credits(shownList(activity), 2)));
    }

    // A contact field the profile leaves empty blocks the claim; the dialog names it and leads to the profile editor
    @Test
    public void claimWithAnEmptyProfileFieldAsksForIt() throws Exception {
        // An empty institution leaves one required contact field blank, so the claim is refused
        // with a dialog.
        MainActivity activity = claim("{\"institution\": \"\"}");
        AppTestUtil.waitFor("dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The message ends with a bullet line for each missing field; here only Institution is
        // missing.
        assertTrue(message, message.endsWith("required:\n• Institution"));
        // The positive button leads to the account editor so the field can be filled in.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestUtil.waitFor("profile", () -> AppTestUtil.destination(activity) == R.id.updateAccountFragment);
    }

    // The accreditation statement is the server's page, shown in a web view whose progress panel goes once it loaded
    @Test
    public void accreditationStatementFromHome() throws Exception {
        MainActivity activity = cmeHome(true);
        // The accreditation button is read through the fragment's data binding, found from its
        // root view, and becomes visible once the entitlement arrives.
        Button accreditation = ((FragmentCmeBinding) DataBindingUtil.getBinding(AppTestUtil.shown(activity).requireView())).primaryButton;
        AppTestUtil.waitFor("entitled", () -> accreditation.getVisibility() == View.VISIBLE);
        accreditation.performClick();
        AppTestUtil.waitFor("accreditation", () -> AppTestUtil.destination(activity) == R.id.accreditationFragment
                && AppTestUtil.shown(activity).getView() != null);
        View screen = AppTestUtil.shown(activity).requireView();
        WebView web = screen.findViewById(R.id.cmeAccreditation);
        // The web view loads the server's accreditation page by URL rather than from local data.
        assertEquals(TestServer.address() + "/zentato/accreditation.jsp", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutProgress).getVisibility());
        // Robolectric loads no page, so the test calls the WebViewClient's onPageFinished by hand.
        // That callback hides the progress panel.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, screen.findViewById(R.id.layoutProgress).getVisibility());
    }

    // Without the CME entitlement the home screen explains CME, and its Upgrade button opens the upgrade screen
    @Test
    public void withoutCmeTheHomeScreenLeadsToUpgrade() throws Exception {
        // No entitlement is emitted, so the home shows the explanation and the Upgrade button.
        MainActivity activity = cmeHome(false);
        View screen = AppTestUtil.root(activity);
        Button upgrade = screen.findViewById(R.id.statusButton);
        AppTestUtil.waitFor("paywall", () -> upgrade.isShown());
        assertTrue(AppTestUtil.text(screen).contains(activity.getString(R.string.cme_accrue_credit_text)));
        assertEquals(List.of(), AppTestUtil.unreadable(screen));
        assertEquals(activity.getString(R.string.cme_statusButton), upgrade.getText().toString());
        upgrade.performClick();
        AppTestUtil.waitFor("upgrade", () -> AppTestUtil.destination(activity) == R.id.upgradeFragment);
    }

    @Test
    public void negativePotentialCountHidesAllRows() {
        // A negative potential count leaves the adapter with no rows at all, even though the other
        // two counts are positive.
        adapter.setCounts(-1, 5, 5);
        assertEquals(0, adapter.getItemCount());
    }
}
