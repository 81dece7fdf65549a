package com.zentato.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zentato.android.AppTestUtil.inHost;
import static com.zentato.android.AppTestUtil.text;
import static com.zentato.android.AppTestUtil.varicella;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zentato.android.model.DiagnosisRequestParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import app.handout.EmailDialogFragment;
import app.handout.ImageSelectDialogFragment;
import app.handout.PatientHandoutPageFragment;
import app.handout.PatientHandoutViewModel;
import app.subscription2.UpgradeFragment2;
import app.ui.binding.PatientHandoutBinding;
import app.ui2.EntitlementsViewModel;
import com.zentato.android.remote.subscriptions.Entitlement;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.MutableSharedFlow;
import result.Ok;

/**
 * Patient handouts of Varicella for the demo account, which holds no handout entitlement (the server stand-in
 * grants none, Play Billing answers unpaid): the tab stays behind its paywall; the other tests start behind it, where
 * the page asks its view model for the handout once the entitlement is there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppTestUtil.SystemAccountManager.class, AppTestUtil.Printer.class})
public class HandoutTest {

    @Before
    public void signIn() throws Exception {
        AppTestUtil.signedInDemo();
        AppTestUtil.Printer.jobs.clear();
    }

    /** The Varicella details switched to the handout tab, its languages listed. */
    private static PatientHandoutPageFragment handoutTab(MainActivity activity) {
        Fragment details = AppTestUtil.shown(activity);
        ((ViewPager2) details.requireView().findViewById(R.id.viewpager)).setCurrentItem(2);
        AppTestUtil.waitFor("handout page", () -> details.getChildFragmentManager().findFragmentByTag("f2") instanceof
                PatientHandoutPageFragment && details.getChildFragmentManager().findFragmentByTag("f2").getView() != null);
        PatientHandoutPageFragment page = (PatientHandoutPageFragment) details.getChildFragmentManager().findFragmentByTag("f2");
        AppTestUtil.waitFor("languages", () -> spinner(page).getCount() == 2);
        return page;
    }

    private static Spinner spinner(Fragment page) {
        return page.requireView().findViewById(R.id.langSpinner);
    }

    private static WebView web(Fragment page) {
        return page.requireView().findViewById(R.id.webView);
    }

    /** Behind the paywall: the page's handout request for the language chosen in its spinner. */
    private static PatientHandoutPageFragment handout(MainActivity activity, int language) {
        PatientHandoutPageFragment page = handoutTab(activity);
        spinner(page).setSelection(language);
        new ViewModelProvider(page).get(PatientHandoutViewModel.class).loadDiagnosis(
                page.requireArguments().getParcelable("params", DiagnosisRequestParams.class), (String) spinner(page).getSelectedItem());
        AppTestUtil.waitFor("handout", () -> shadowOf(web(page)).getLastLoadDataWithBaseURL() != null);
        return page;
    }

    private static String screen(MainActivity activity) {
        return text(activity.getWindow().getDecorView());
    }

    /** The tab offers the server's languages and holds its paywall; the handout shows in the chosen language. */
    @Test
    public void handoutTabOffersLanguagesAndShowsChosenOne() {
        MainActivity activity = varicella();
        PatientHandoutPageFragment page = handoutTab(activity);
        assertEquals(List.of("en_US", "es_ES"), List.of(spinner(page).getItemAtPosition(0), spinner(page).getItemAtPosition(1)));
        assertEquals("English", text(spinner(page).getSelectedView()).trim());
        AppTestUtil.waitFor("paywall", () -> page.requireView().findViewById(R.id.patient_handout_info_layout).getVisibility() == View.GONE);
        assertNull(shadowOf(web(page)).getLastLoadDataWithBaseURL());
        handout(activity, 1);
        assertTrue(shadowOf(web(page)).getLastLoadDataWithBaseURL().data.contains("La varicela es una infección viral"));
    }

    /**
     * Entitlements that change while a diagnosis is open (a Play purchase's acknowledgement carrying the handout
     * entitlement; the stand-in grants none, so the test emits them where the app's repository does) reach the page, and
     * its handout tab opens after them.
     */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void handoutTabOpensAfterEntitlementsChange() throws Exception {
        MainActivity activity = varicella();
        EntitlementsViewModel entitlements = new ViewModelProvider(activity, activity.viewModelFactory).get(EntitlementsViewModel.class);
        MutableSharedFlow fetched = (MutableSharedFlow) field(field(entitlements, "subscriptionRepository"), "fetchChannel");
        AppTestUtil.waitFor("entitlements watched", () -> (Integer) fetched.getSubscriptionCount().getValue() > 0);
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                (scope, done) -> fetched.emit(new Ok<>(List.of(Entitlement.VDX_FEATURE_PATIENT_HANDOUT)), done));
        assertTrue("locked at first", handoutLock(activity));
        AppTestUtil.waitFor("handout allowed", () -> Boolean.TRUE.equals(entitlements.getPatientHandoutAllowed().getValue()));
        AppTestUtil.waitFor("lock gone", () -> !handoutLock(activity));
        handoutTab(activity);
    }

    /** Whether the handout tab's title shows the lock icon. */
    private static boolean handoutLock(MainActivity activity) {
        TabLayout tabs = AppTestUtil.root(activity).findViewById(R.id.diagnosisTextTabs);
        CharSequence title = tabs.getTabAt(2).getText();
        return title instanceof android.text.Spanned && ((android.text.Spanned) title).getSpans(0, title.length(), android.text.style.ImageSpan.class).length > 0;
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Print hands the shown handout to the print manager under its localized title. */
    @Test
    public void printHandsHandoutToPrintManager() {
        PatientHandoutPageFragment page = handout(varicella(), 0);
        assertEquals(List.of(), AppTestUtil.unreadable(page.requireView().findViewById(R.id.printButton)));
        page.requireView().findViewById(R.id.printButton).performClick();
        assertEquals(List.of("Patient information for Varicella"), AppTestUtil.Printer.jobs.stream().map(j -> j.first).toList());
    }

    /** The server refuses an empty address; a valid one gets the handout sent. */
    @Test
    public void emailRefusesEmptyAddressThenSends() {
        MainActivity activity = varicella();
        PatientHandoutPageFragment page = handout(activity, 0);
        email(page, "");
        AppTestUtil.waitFor("refusal", () -> screen(activity).contains("Invalid email address"));
        email(page, "patient@example.com");
        AppTestUtil.waitFor("sent", () -> screen(activity).contains("Email sent"));
    }

    private static void email(PatientHandoutPageFragment page, String address) {
        assertEquals(List.of(), AppTestUtil.unreadable(page.requireView().findViewById(R.id.emailButton)));
        page.requireView().findViewById(R.id.emailButton).performClick();
        AppTestUtil.waitFor("email dialog", () -> dialog(page, EmailDialogFragment.class) != null);
        Dialog dialog = dialog(page, EmailDialogFragment.class);
        assertEquals(List.of(), AppTestUtil.unreadable(dialog.getWindow().getDecorView()));
        ((EditText) dialog.findViewById(R.id.emailEditText)).setText(address);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static Dialog dialog(Fragment page, Class<? extends DialogFragment> type) {
        return page.getChildFragmentManager().getFragments().stream().filter(type::isInstance)
                .map(f -> ((DialogFragment) f).getDialog()).filter(d -> d != null && d.isShowing()).findFirst().orElse(null);
    }

    /** The page's image link opens the picker; the picked image goes into the handout page. */
    @Test
    public void pickedImageGoesIntoHandout() throws Exception {
        PatientHandoutPageFragment page = handout(varicella(), 0);
        Object jsi = shadowOf(web(page)).getJavascriptInterface("jsi");
        Method show = jsi.getClass().getMethod("showImageSelectionDialog");
        show.setAccessible(true);
        show.invoke(jsi);
        AppTestUtil.waitFor("picker", () -> dialog(page, ImageSelectDialogFragment.class) != null);
        Dialog dialog = dialog(page, ImageSelectDialogFragment.class);
        RecyclerView grid = dialog.findViewById(R.id.imageRecyclerView);
        AppTestUtil.waitFor("images", () -> grid.getChildCount() == 3);
        grid.getChildAt(1).performClick();
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestUtil.waitFor("image in page", () -> "javascript:changeImage(true, false, 7011)".equals(shadowOf(web(page)).getLastLoadedUrl()));
    }

    /**
     * The paywall's upgrade opens the handout's upgrade screen; Play answers unpaid, so back on the tab the handout
     * stays locked (that no plan is offered without a current subscription: SubscriptionTest).
     */
    @Test
    public void paywallUpgradeOpensUpgradeAndHandoutStaysLocked() {
        MainActivity activity = varicella();
        PatientHandoutPageFragment page = handoutTab(activity);
        AppTestUtil.waitFor("paywall", () -> page.requireView().findViewById(R.id.patient_handout_info_layout).getVisibility() == View.GONE);
        View upgrade = ((PatientHandoutBinding) DataBindingUtil.getBinding(page.requireView())).shareButton;
        assertEquals(List.of(), AppTestUtil.unreadable(upgrade));
        upgrade.performClick();
        AppTestUtil.waitFor("upgrade", () -> inHost(activity) instanceof UpgradeFragment2 && inHost(activity).getView() != null);
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppTestUtil.waitFor("handout tab", () -> AppTestUtil.shown(activity) != null && AppTestUtil.shown(activity).getView() != null);
        PatientHandoutPageFragment again = handoutTab(activity);
        AppTestUtil.waitFor("paywall", () -> again.requireView().findViewById(R.id.patient_handout_info_layout).getVisibility() == View.GONE);
        assertNull(shadowOf(web(again)).getLastLoadDataWithBaseURL());
    }
}
