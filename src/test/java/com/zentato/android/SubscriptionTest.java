/*
 * Robolectric tests that drive MainActivity through the subscription screens and check what each
 * one shows and where it navigates. The @Before hook signs every test in first, and most tests
 * then call AppTestUtil.PlayStore.install, either empty or holding a purchase built by purchase(),
 * around opening the home activity. The purchase path chains private helpers: openSubscriptionStep
 * moves into the wizard's inner nav host, subscriptionStep waits there for the plan list, and
 * purchaseSheet taps a plan and builds the ProxyBillingActivity that billing started, whose result
 * the test feeds back. Lists and view models fill asynchronously, so checks poll through
 * AppTestUtil.waitFor instead of reading at once.
 */
package com.zentato.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProxyBillingActivity;
import com.zentato.android.onboard.PageIndicatorFragment;
import com.zentato.android.subscription.DismissalNavigation;
import com.zentato.android.subscription.NewSubscriptionFragment;
import com.zentato.android.subscription.SubscriptionSuccessFragment;
import com.zentato.android.subscription.ui.CurrentSubscriptionFragment;
import com.zentato.android.subscription.ui.UpgradeFragment;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.subscription.NewSubscriptionItemBinding;
import app.subscription.SubscriptionMessageFragmentArgs;
import app.subscription2.UpgradeViewModel;
import app.ui.binding.CurrentSubscriptionBinding;
import app.ui.binding.FragmentUpgradeBinding;
import app.ui.binding.ProfileMenuBinding;
import app.ui2.AccountViewModel;
import binding.SubscriptionItemBinding;

/** Subscription: products and an unpaid purchase, success screen, current subscription, upgrade, acknowledgement. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestUtil.SystemAccountManager.class)
public class SubscriptionTest {

    @Before
    public void signIn() throws Exception {
        // Runs before each test, so every screen below opens for a signed-in demo account.
        AppTestUtil.signedInDemo();
    }

    /** The subscription step lists the server's Android plans at Play's prices; leaving Play's sheet unpaid keeps the plans. */
    @Test
    public void subscriptionStepListsPlansAndPurchaseEndsUnpaid() {
        // Installed before home() here; the billing-unavailable test below skips this call and
        // ends on an error message instead of a plan list.
        AppTestUtil.PlayStore.install();
        MainActivity activity = AppTestUtil.home(null);
        RecyclerView plans = subscriptionStep(activity);
        // The default term lists two plans, the same count the yearly term gives below.
        assertEquals(2, plans.getChildCount());
        // An empty list from AppTestUtil.unreadable is the passing result, checked over the whole
        // step layout, the list's parent.
        assertEquals(List.of(), AppTestUtil.unreadable((View) plans.getParent()));
        // the term picks the plans: Play knows yearly ones only
        ((View) plans.getParent()).findViewById(R.id.rbMonthly).performClick();
        // Polled because the list is rebuilt after the click rather than during it; the string
        // names the wait if it times out.
        AppTestUtil.waitFor("no monthly plan", () -> plans.getChildCount() == 0);
        ((View) plans.getParent()).findViewById(R.id.rbAnnual).performClick();
        AppTestUtil.waitFor("yearly plans", () -> plans.getChildCount() == 2);
        // Row 1 is the second plan; its data binding gives direct access to the row's text views.
        NewSubscriptionItemBinding row = DataBindingUtil.getBinding(plans.getChildAt(1));
        assertEquals(activity.getString(R.string.product_elite), row.renewalView.getText().toString());
        // The price text is only required to contain the amount, and it is also the assertion
        // message, so a failure prints what was shown.
        assertTrue(row.priceView.getText().toString(), row.priceView.getText().toString().contains("$49.99"));
        // purchaseSheet taps row 0, not the row checked above.
        ProxyBillingActivity sheet = purchaseSheet(activity, plans);
        // The reply carries the request code of the sheet's last intent-sender launch so billing
        // matches it to that launch; RESULT_CANCELED with a nonzero RESPONSE_CODE is the unpaid
        // close.
        shadowOf(sheet).callOnActivityResult(shadowOf(sheet).getLastIntentSenderRequest().requestCode, Activity.RESULT_CANCELED,
                new Intent().putExtra("RESPONSE_CODE", 1));
        // Advances the main looper two seconds so the billing callback and any navigation it
        // causes run before the checks.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The wizard page is still shown, so the unpaid result navigated nowhere.
        assertTrue(AppTestUtil.shown(activity) instanceof PageIndicatorFragment);
        // Both plans remain listed after the cancelled purchase.
        assertEquals(2, plans.getChildCount());
    }

    /** Without a Play Store on the device, the subscription step ends at the billing-unavailable message, which minimizes. */
    @Test
    public void subscriptionStepWithoutPlayShowsBillingUnavailable() {
        // No PlayStore.install call, so billing finds no Play Store.
        MainActivity activity = AppTestUtil.home(null);
        // Only opens the step; subscriptionStep would wait for plans that never appear here.
        openSubscriptionStep(activity);
        // messageArgs reads the arguments of the message screen now shown.
        SubscriptionMessageFragmentArgs args = AppTestUtil.messageArgs(activity);
        assertEquals(R.string.subscription_error_billing_title, args.getMessageTexts().getTitle());
        assertEquals(DismissalNavigation.MINIMIZE, args.getDismissalNavigation());
    }

    /** A purchase Play reports paid goes to the server; the stand-in cannot verify it, so the app shows the acknowledgement error. */
    @Test
    public void paidPurchaseIsSentForAcknowledgement() throws Exception {
        AppTestUtil.PlayStore.install();
        MainActivity activity = AppTestUtil.home(null);
        ProxyBillingActivity sheet = purchaseSheet(activity, subscriptionStep(activity));
        // The product id also fixes the purchase token, "token-zentato.core.annual".
        String purchase = purchase("zentato.core.annual");
        // RESULT_OK with RESPONSE_CODE 0, plus the purchase JSON and a signature, are the extras
        // the sheet hands back to billing for a paid purchase.
        shadowOf(sheet).callOnActivityResult(shadowOf(sheet).getLastIntentSenderRequest().requestCode, Activity.RESULT_OK,
                new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", purchase).putExtra("INAPP_DATA_SIGNATURE", "sig"));
        // The acknowledgement-service error title shows the purchase got past Play and failed at
        // the acknowledgement step.
        assertEquals(R.string.subscription_error_ackservice_title, AppTestUtil.messageArgs(activity).getMessageTexts().getTitle());
    }

    /** The success screen words the plan and renewal, links the terms, and moves on to sign-in. */
    @Test
    public void successScreenShowsPlanTermsAndGoesToSignIn() {
        MainActivity activity = AppTestUtil.home(null);
        // The bundle keys are the success screen's arguments; it is reached directly, without any
        // purchase.
        Bundle args = new Bundle();
        args.putString("price", "$99.99");
        args.putBoolean("hasFreeTrial", true);
        args.putString("planName", "Annual Plan");
        // P12M is an ISO-8601 twelve-month period, which the notice words as "12 months".
        args.putString("renewalPeriod", "P12M");
        AppTestUtil.nav(activity).navigate(R.id.subscriptionSuccessFragment, args);
        // The view must exist too, since the fragment can be current before its view is created.
        AppTestUtil.waitFor("success", () -> AppTestUtil.shown(activity) instanceof SubscriptionSuccessFragment
                && AppTestUtil.shown(activity).getView() != null);
        TextView notice = activity.findViewById(R.id.trial_information_text);
        // The expected notice joins the price, plan name and renewal period from the bundle.
        assertTrue(notice.getText().toString(), notice.getText().toString().contains("$99.99 for Annual Plan, renewing 12 months"));
        ((Spanned) notice.getText()).getSpans(0, notice.length(), ClickableSpan.class)[0].onClick(notice);
        // Clicking the notice's first clickable span starts a view intent whose data string is the
        // terms-of-use page.
        assertEquals("https://www.company.example/legal/terms-of-use/", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(List.of(), AppTestUtil.unreadable(AppTestUtil.root(activity)));
        // The button must lead back to the app start fragment, the first step of sign-in.
        activity.findViewById(R.id.start_using_button).performClick();
        AppTestUtil.waitFor("sign-in start", () -> AppTestUtil.destination(activity) == R.id.app_start_fragment);
    }

    /** A subscription Play holds for the account shows on the account tab, whose row opens it on the current subscription screen. */
    @Test
    public void currentSubscriptionShowsPlayPurchase() throws Exception {
        // currentSubscription installs Play with a core purchase itself, so this test makes no
        // install call of its own.
        MainActivity activity = AppTestUtil.home(null);
        SubscriptionItemBinding row = currentSubscription(activity);
        assertEquals(activity.getString(R.string.product_core), row.titleText.getText().toString());
        assertEquals("Active", row.statusText.getText().toString());
        assertEquals(List.of(), AppTestUtil.unreadable(AppTestUtil.root(activity)));
    }

    /** Managing the plan opens the upgrade screen, which offers nothing while the server lists no current subscription, and says so. */
    @Test
    public void upgradeOffersNoPlanWithoutServerSubscription() throws Exception {
        MainActivity activity = AppTestUtil.home(null);
        // The manage link on the current subscription row opens the upgrade screen.
        currentSubscription(activity).manageText.performClick();
        AppTestUtil.waitFor("upgrade", () -> AppTestUtil.shown(activity) instanceof UpgradeFragment);
        UpgradeViewModel upgrade = new ViewModelProvider(activity).get(UpgradeViewModel.class);
        // A null empty state counts as not yet checked, so the wait polls for any value before
        // asserting it is true.
        AppTestUtil.waitFor("plans checked", () -> upgrade.getEmptyState().getValue() != null);
        assertTrue(upgrade.getEmptyState().getValue());
        // The binding of the shown fragment's view gives the plan list, which must hold no rows.
        assertEquals(0, ((FragmentUpgradeBinding) DataBindingUtil.getBinding(AppTestUtil.shown(activity).requireView())).planList.getChildCount());
        // Idling applies the pending visibility update before isShown is read.
        ShadowLooper.idleMainLooper();
        assertTrue(AppTestUtil.root(activity).findViewById(R.id.upgrade_empty_text).isShown());
    }

    /** With Play holding a core subscription: the account tab's subscriptions row, then the current subscription screen's row. */
    private static SubscriptionItemBinding currentSubscription(MainActivity activity) throws JSONException {
        // Installed after home() already opened the activity but before the account tab opens,
        // with one unacknowledged core annual purchase held.
        AppTestUtil.PlayStore.install(purchase("zentato.core.annual"));
        activity.findViewById(R.id.account_nav_graph).performClick();
        AppTestUtil.waitFor("account", () -> AppTestUtil.shown(activity) instanceof AccountFragment && AppTestUtil.shown(activity).getView() != null);
        // Scoped to the account fragment rather than the activity.
        AccountViewModel account = new ViewModelProvider(AppTestUtil.shown(activity)).get(AccountViewModel.class);
        // The account view model's subscriptions value must equal the core product name before the
        // row is opened.
        AppTestUtil.waitFor("subscription row", () -> activity.getString(R.string.product_core).equals(account.getSubscriptionsLiveData().getValue()));
        ((ProfileMenuBinding) DataBindingUtil.getBinding(AppTestUtil.shown(activity).requireView())).settingsSection.performClick();
        // Waiting for at least one plan row keeps getChildAt(0) below from returning null.
        AppTestUtil.waitFor("current subscription", () -> AppTestUtil.shown(activity) instanceof CurrentSubscriptionFragment
                && ((CurrentSubscriptionBinding) DataBindingUtil.getBinding(AppTestUtil.shown(activity).requireView())).plansList.getChildCount() > 0);
        // Returns the binding of the first row on the current subscription screen.
        return DataBindingUtil.getBinding(((CurrentSubscriptionBinding) DataBindingUtil.getBinding(
                AppTestUtil.shown(activity).requireView())).plansList.getChildAt(0));
    }

    /** A subscription purchase as Play's sheet and purchase list report it. */
    private static String purchase(String sku) throws JSONException {
        // Only the product id varies; the token is built from it, and acknowledged is false,
        // matching a purchase that still needs acknowledgement.
        return new JSONObject().put("orderId", "GPA.0001").put("packageName", "com.zentato.android").put("productId", sku)
                .put("purchaseTime", 1L).put("purchaseState", 0).put("purchaseToken", "token-" + sku)
                .put("autoRenewing", true).put("acknowledged", false).toString();
    }

    /** The create-account wizard's subscription step (nested in its own nav host), once its plans are listed. */
    private static RecyclerView subscriptionStep(MainActivity activity) {
        NavHostFragment inner = openSubscriptionStep(activity);
        // The primary navigation fragment of the inner host must be the subscription step and its
        // list must have rows before the caller reads them.
        AppTestUtil.waitFor("plans", () -> inner.getChildFragmentManager().getPrimaryNavigationFragment() instanceof NewSubscriptionFragment
                && AppTestUtil.list(inner.getChildFragmentManager().getPrimaryNavigationFragment().requireView()).getChildCount() > 0);
        // Read again after the wait, from the fragment current at that moment.
        return AppTestUtil.list(inner.getChildFragmentManager().getPrimaryNavigationFragment().requireView());
    }

    /**
     * Navigates the outer graph to the wizard page, then the wizard's own nav controller to the
     * subscription step with nestedNavFragment set; it returns the inner host without waiting,
     * leaving callers to choose what to wait for.
     */
    private static NavHostFragment openSubscriptionStep(MainActivity activity) {
        AppTestUtil.nav(activity).navigate(R.id.pageIndicatorFragment);
        NavHostFragment inner = AppTestUtil.wizard(activity);
        Bundle args = new Bundle();
        args.putBoolean("nestedNavFragment", true);
        inner.getNavController().navigate(R.id.newSubscriptionFragment, args);
        return inner;
    }

    /** Taps the first plan and opens the Play purchase sheet that billing starts (its proxy activity, as the system would). */
    private static ProxyBillingActivity purchaseSheet(MainActivity activity, RecyclerView plans) {
        // Tapping row 0 makes billing start the purchase flow by launching an intent from the
        // activity.
        plans.getChildAt(0).findViewById(R.id.selectSubscription).performClick();
        // nextStarted takes that launched intent; building ProxyBillingActivity from it and
        // running setup makes it launch the sheet's intent-sender, as the system would.
        ProxyBillingActivity sheet = Robolectric.buildActivity(ProxyBillingActivity.class,
                AppTestUtil.nextStarted(activity, "Play sheet")).setup().get();
        // A recorded intent-sender request is what lets the tests reply with its request code.
        assertNotNull(shadowOf(sheet).getLastIntentSenderRequest());
        return sheet;
    }
}
