/*
 * Start chain, sign-in screen, the account authenticator and the screens the start and sign-in screens open,
 * run through the real Application, its DI graph and the server stand-in.
 * Robolectric's AccountManager does not bind the manifest's authenticator service: AppTestUtil.SystemAccountManager
 * passes AccountManager calls to the bound service as the system does, and some tests call that service directly.
 */
package com.zentato.android;

import static com.zentato.android.AppTestUtil.ACCOUNT_TYPE;
import static com.zentato.android.AppTestUtil.DEMO_EMAIL;
import static com.zentato.android.AppTestUtil.DEMO_PASSWORD;
import static com.zentato.android.AppTestUtil.nav;
import static com.zentato.android.AppTestUtil.shown;
import static com.zentato.android.AppTestUtil.startApp;
import static com.zentato.android.AppTestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zentato.android.auth.AuthenticationActivity;
import com.zentato.android.auth.AuthenticationFragment;
import com.zentato.android.auth.AuthenticationService;
import com.zentato.android.onboard.AccountProfile;
import com.zentato.android.onboard.FirstTimeUserNavigationDialogFragment;
import com.zentato.android.onboard.InstitutionInfoActivity;
import com.zentato.android.onboard.IssueRegisteringAccountFragment;
import com.zentato.android.onboard.ProductKeyPromoCodeActivity;
import com.zentato.android.subscription.DismissalNavigation;
import com.zentato.android.subscription.SubscriptionMessageData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import app.auth.ui.SignInViewModel;
import app.databinding.CreateAccountEnterEmailBinding;
import app.databinding.CreateAccountEnterInstBinding;
import app.databinding.EnterProfessionFragmentBinding;
import app.databinding.FragmentEnterNameBinding;
import app.subscription.SubscriptionMessageFragmentArgs;
import app.ui.AppPreferences2;
import app.ui.binding.PasswordRequirementsDialogBinding;
import app.ui2.AppStartViewModel;
import app.ui2.DeveloperSettingsFragment;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = AppTestUtil.SystemAccountManager.class)
public class StartAndSignInTest {

    private AccountManager accountManager;

    @Before
    public void setUp() {
        TestServer.pointAppAtServer();
        // as on a device a user taps: leaving a screen does not move focus onto the next one's fields
        touchMode(true);
        accountManager = AccountManager.get(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        touchMode(false); // Robolectric does not reset it for the next test class
    }

    private static void touchMode(boolean on) {
        ((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(on);
    }

    // The real Application builds its DI graph and injects the launcher and the start screen
    @Test
    public void applicationBuildsGraphAndInjectsTheStartScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
        MainActivity activity = startApp();
        assertEquals(RuntimeEnvironment.getApplication(), Application.getAppContext());
        assertTrue(shown(activity) instanceof AppStartFragment);
        assertNotNull(new ViewModelProvider(shown(activity)).get(AppStartViewModel.class));
    }

    // The start's answer to a signed-in account the server does not license: the institutional message (it closes the
    // app) for an institution's account; for one's own account the subscription message, which forgets the account name
    // so that OK returns to the sign-in choice, or, with a store purchase not yet acknowledged (it may still be
    // processed), the service message, which keeps the name
    @Test
    public void unlicensedStartShowsItsSubscriptionMessage() throws Exception {
        AppTestUtil.signedIn("inst@example.com", "Inst-pass-24");
        startMessage(R.string.subscription_error_institutional_title, DismissalNavigation.MINIMIZE, "inst@example.com");
        AppTestUtil.signedInDemo();
        startMessage(R.string.subscription_error_subscription_title, DismissalNavigation.STARTUP, null);
        AppTestUtil.PlayStore.install("{\"orderId\":\"GPA.1\",\"packageName\":\"com.zentato.android\",\"productId\":\"monthly\","
                + "\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"tok-1\",\"acknowledged\":false}");
        AppTestUtil.signedInDemo();
        startMessage(R.string.subscription_error_vdxservice_title, DismissalNavigation.STARTUP, DEMO_EMAIL);
    }

    // OK on the message goes back to sign-in (STARTUP) or closes the app (MINIMIZE)
    @Test
    public void subscriptionMessageOkFollowsItsDismissal() {
        MainActivity activity = startApp();
        NavController nav = nav(activity);
        SubscriptionMessageData texts = new SubscriptionMessageData(R.string.subscription_error_subscription_title,
                R.string.subscription_error_subscription_text1, R.string.subscription_error_subscription_text2);
        nav.navigate(ActionDirections.subscriptionMessageAction(texts, DismissalNavigation.STARTUP));
        waitFor("message", () -> shown(activity) != null && shown(activity).getView() != null
                && nav.getCurrentDestination().getId() == R.id.errorMessageFragment);
        assertEquals(Collections.emptyList(), AppTestUtil.unreadable(shown(activity).requireView()));
        shown(activity).requireView().findViewById(R.id.ok_button).performClick();
        waitFor("back at start", () -> nav.getCurrentDestination().getId() == R.id.app_start_fragment);
        assertFalse(activity.isFinishing());

        nav.navigate(ActionDirections.subscriptionMessageAction(texts, DismissalNavigation.MINIMIZE));
        waitFor("message", () -> nav.getCurrentDestination().getId() == R.id.errorMessageFragment
                && shown(activity).getView() != null);
        shown(activity).requireView().findViewById(R.id.ok_button).performClick();
        assertTrue(activity.isFinishing());
    }

    // The sign-in screen trades email and password for a token, stores the account and returns it
    @Test
    public void signInScreenStoresAccountAndReturnsIt() {
        ActivityController<AuthenticationActivity> screen = signInThroughScreen("  " + DEMO_EMAIL + " ", DEMO_PASSWORD);
        Intent result = shadowOf(screen.get()).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).getResultCode());
        assertEquals(DEMO_EMAIL, result.getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
        Account account = new Account(DEMO_EMAIL, ACCOUNT_TYPE);
        assertEquals(DEMO_PASSWORD, accountManager.getPassword(account));
        assertNotNull(accountManager.peekAuthToken(account, "zentato.default"));
        assertEquals(DEMO_EMAIL, new AppPreferences2(screen.get()).getAccountName());
    }

    // A wrong password shows the server's refusal, stores nothing and keeps the screen open
    @Test
    public void wrongPasswordShowsErrorAndStoresNothing() {
        ActivityController<AuthenticationActivity> screen = openSignIn(null);
        SignInViewModel vm = new ViewModelProvider(screen.get()).get(SignInViewModel.class);
        vm.getEmail().setValue(DEMO_EMAIL);
        vm.getPassword().setValue("not-the-password");
        assertEquals(Boolean.TRUE, vm.getSubmitEnabled().getValue());
        vm.signIn();
        waitFor("error", () -> vm.getErrorMessage().getValue() != null && !vm.getErrorMessage().getValue().isEmpty()
                && Integer.valueOf(View.INVISIBLE).equals(vm.getProgressVisibility().getValue()));
        assertEquals(screen.get().getString(R.string.alert_unknown_username_password), vm.getErrorMessage().getValue());
        assertFalse(screen.get().isFinishing());
        assertEquals(0, accountManager.getAccountsByType(ACCOUNT_TYPE).length);
        assertNull(new AppPreferences2(screen.get()).getAccountName());
    }

    // Submit needs both fields; a failed-auth intent pre-fills the email, clears the password and shows the message
    @Test
    public void submitNeedsBothFieldsAndFailedAuthPrefillsEmail() {
        ActivityController<AuthenticationActivity> screen = openSignIn("Invalid username/password");
        SignInViewModel vm = new ViewModelProvider(screen.get()).get(SignInViewModel.class);
        assertEquals(DEMO_EMAIL, vm.getEmail().getValue());
        assertEquals("Invalid username/password", vm.getErrorMessage().getValue());
        assertEquals(Boolean.FALSE, vm.getSubmitEnabled().getValue());
        vm.getPassword().setValue("   ");
        assertEquals(Boolean.FALSE, vm.getSubmitEnabled().getValue());
        vm.getPassword().setValue("x");
        assertEquals(Boolean.TRUE, vm.getSubmitEnabled().getValue());
        // leaving without signing in reports a cancel to the caller
        screen.get().finish();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen.get()).getResultCode());
    }

    // The bound authenticator fetches a fresh token with the stored password
    @Test
    public void authenticatorGetsTokenWithStoredPassword() throws Exception {
        Account account = new Account(DEMO_EMAIL, ACCOUNT_TYPE);
        accountManager.addAccountExplicitly(account, DEMO_PASSWORD, null);
        Bundle result = authenticatorCall((a, r) -> a.getAuthToken(r, account, "zentato.default", new Bundle()));
        String token = result.getString(AccountManager.KEY_AUTHTOKEN);
        assertNotNull(token);
        assertEquals(DEMO_EMAIL, result.getString(AccountManager.KEY_ACCOUNT_NAME));
        assertEquals(token, accountManager.peekAuthToken(account, "zentato.default"));
        assertNotNull(accountManager.getUserData(account, "expires"));
    }

    // A stored password the server refuses (changed elsewhere) sends the start to the sign-in screen, which
    // shows the account's email and the server's refusal
    @Test
    public void refusedStoredPasswordOpensSignIn() {
        accountManager.addAccountExplicitly(new Account(DEMO_EMAIL, ACCOUNT_TYPE), "Old-pass-24", null);
        new AppPreferences2(RuntimeEnvironment.getApplication()).setAccountName(DEMO_EMAIL);
        Intent signIn = AppTestUtil.nextStarted(startApp(), "sign-in screen");
        assertEquals(AuthenticationActivity.class.getName(), signIn.getComponent().getClassName());
        AuthenticationActivity screen = Robolectric.buildActivity(AuthenticationActivity.class, signIn).setup().get();
        waitFor("refusal shown", () -> AppTestUtil.text(screen.getWindow().getDecorView()).contains(DEMO_EMAIL) && AppTestUtil
                .text(screen.getWindow().getDecorView()).contains(screen.getString(R.string.alert_unknown_username_password)));
    }

    // Without a stored password, or without a full profile to sign up with, the authenticator asks for sign-in
    @Test
    public void authenticatorSendsToSignInWhenItCannotAct() throws Exception {
        Account account = new Account("nopass@example.com", ACCOUNT_TYPE);
        accountManager.addAccountExplicitly(account, null, null);
        Intent signIn = authenticatorCall((a, r) -> a.getAuthToken(r, account, "zentato.default", new Bundle()))
                .getParcelable(AccountManager.KEY_INTENT);
        assertEquals(AuthenticationActivity.class.getName(), signIn.getComponent().getClassName());
        assertEquals("nopass@example.com", signIn.getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
        assertEquals("Invalid username/password", signIn.getStringExtra(AccountManager.KEY_AUTH_FAILED_MESSAGE));

        AccountProfile noCountry = new AccountProfile("new@example.com", "Strong-pass-91", "Ann", "Lee", "Clinic", null, 1, "Derm");
        Intent addIntent = authenticatorCall((a, r) -> a.addAccount(r, ACCOUNT_TYPE, "zentato.default", null, noCountry.asBundle()))
                .getParcelable(AccountManager.KEY_INTENT);
        assertEquals(AuthenticationActivity.class.getName(), addIntent.getComponent().getClassName());
        assertEquals(1, accountManager.getAccountsByType(ACCOUNT_TYPE).length);
    }

    // Create-account wizard, last step: a full profile signs up on the server, adds the account and returns a token;
    // an email the server already has is refused with the registration message and adds nothing
    @Test
    public void fullProfileSignsUpAndExistingEmailIsRefused() throws Exception {
        String email = "signup-" + System.nanoTime() + "@example.com";
        AccountProfile profile = new AccountProfile(email, "Strong-pass-91", "Ann", "Lee", "Clinic", 1, 1, "Derm");
        Bundle created = authenticatorCall((a, r) -> a.addAccount(r, ACCOUNT_TYPE, "zentato.default", null, profile.asBundle()));
        assertEquals(email, created.getString(AccountManager.KEY_ACCOUNT_NAME));
        assertNotNull(created.getString(AccountManager.KEY_AUTHTOKEN));
        assertEquals("Strong-pass-91", accountManager.getPassword(new Account(email, ACCOUNT_TYPE)));

        AccountProfile taken = new AccountProfile(DEMO_EMAIL, "Strong-pass-91", "Ann", "Lee", "Clinic", 1, 1, "Derm");
        Bundle refused = authenticatorCall((a, r) -> a.addAccount(r, ACCOUNT_TYPE, "zentato.default", null, taken.asBundle()));
        assertEquals(AccountManager.ERROR_CODE_REMOTE_EXCEPTION, refused.getInt(AccountManager.KEY_ERROR_CODE));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.registration_failed),
                refused.getString(AccountManager.KEY_ERROR_MESSAGE));
        assertEquals(1, accountManager.getAccountsByType(ACCOUNT_TYPE).length);
    }

    // "forgot password" opens the server's reset page in the browser
    @Test
    public void forgotPasswordOpensServerResetPage() {
        ActivityController<AuthenticationActivity> screen = openSignIn(null);
        AuthenticationFragment fragment = signInFragment(screen.get());
        fragment.requireView().findViewById(R.id.forgotPasswordButton).performClick();
        waitFor("reset dialog", () -> fragment.getChildFragmentManager().findFragmentByTag("ResetPasswordDialogFragment") != null);
        DialogFragment dialog = (DialogFragment)
                fragment.getChildFragmentManager().findFragmentByTag("ResetPasswordDialogFragment");
        assertEquals(Collections.emptyList(), AppTestUtil.unreadable(dialog.requireDialog().getWindow().getDecorView()));
        dialog.requireDialog().findViewById(R.id.button_reset).performClick();
        Intent browser = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(TestServer.address() + "/account/reset-password", browser.getDataString());
    }

    // Developer settings (the sign-in screen's secondary button): the host row opens its dialog, which suggests the
    // default host and stores the host typed, where the app's requests read it
    @Test
    public void developerSettingsEditServiceHost() {
        DeveloperSettingsActivity settings = Robolectric.buildActivity(DeveloperSettingsActivity.class).setup().get();
        DeveloperSettingsFragment fragment = (DeveloperSettingsFragment)
                settings.getSupportFragmentManager().findFragmentById(android.R.id.content);
        waitFor("rows", () -> fragment.getListView().getChildCount() > 0);
        fragment.getListView().getChildAt(0).performClick(); // the host row
        String tag = "androidx.preference.PreferenceFragment.DIALOG";
        waitFor("host dialog", () -> fragment.getParentFragmentManager().findFragmentByTag(tag) != null);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog)
                ((DialogFragment) fragment.getParentFragmentManager().findFragmentByTag(tag)).requireDialog();
        android.widget.AutoCompleteTextView field = dialog.findViewById(android.R.id.edit);
        assertEquals(settings.getString(R.string.default_service_host), field.getAdapter().getItem(0));
        field.setText("localhost");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("localhost", settings.getSharedPreferences("zentatoPrefs", 0).getString("pref_svc_hostname", null));
        assertTrue(new AppPreferences2(settings).getServerUrl().toString().contains("localhost"));
    }

    // The bottom navigation switches the nav host between its tabs
    @Test
    public void bottomNavigationSwitchesTabs() {
        MainActivity activity = startApp();
        BottomNavigationView bottomNav = activity.findViewById(R.id.bottom_nav);
        bottomNav.setSelectedItemId(R.id.zentato_main_fragment);
        waitFor("home", () -> shown(activity) instanceof MainFragment);
        bottomNav.setSelectedItemId(R.id.account_nav_graph);
        waitFor("account", () -> shown(activity) instanceof AccountFragment);
        assertEquals(R.id.accountFragment, nav(activity).getCurrentDestination().getId());
    }

    // "create account" opens the first-time chooser; "from my institution" opens the guide, paged to its last step
    @Test
    public void chooserOpensInstitutionGuide() {
        MainActivity activity = startApp();
        pickFirstTimeOption(activity, 2);
        Intent guide = AppTestUtil.nextStarted(activity, "guide");
        assertEquals(InstitutionInfoActivity.class.getName(), guide.getComponent().getClassName());
        InstitutionInfoActivity screen = Robolectric.buildActivity(InstitutionInfoActivity.class, guide).setup().get();
        NavController steps = androidx.navigation.Navigation.findNavController(screen, R.id.nav_host_fragment);
        View window = screen.getWindow().getDecorView();
        assertEquals(Collections.emptyList(), AppTestUtil.unreadable(window));
        screen.findViewById(R.id.show_me_how_button).performClick();
        waitFor("workstation step", () -> steps.getCurrentDestination().getId() == R.id.institutionalWorkstationFragment);
        assertEquals(Collections.emptyList(), AppTestUtil.unreadable(window));
        screen.findViewById(R.id.nextButton).performClick();
        waitFor("mobile step", () -> steps.getCurrentDestination().getId() == R.id.institutionalLookForMobileAppFragment);
        assertEquals(Collections.emptyList(), AppTestUtil.unreadable(window));
        screen.findViewById(R.id.nextButton).performClick();
        waitFor("launch step", () -> steps.getCurrentDestination().getId() == R.id.institutionalLaunchMobileAppFragment
                && screen.findViewById(R.id.nextButton) == null);
        assertEquals(Collections.emptyList(), AppTestUtil.unreadable(window));
        screen.findViewById(R.id.done_button).performClick();
        assertTrue(screen.isFinishing());
    }

    // "redeem a product code" opens the promo code info, which Done closes
    @Test
    public void chooserOpensPromoCodeInfo() {
        MainActivity activity = startApp();
        pickFirstTimeOption(activity, 3);
        Intent info = AppTestUtil.nextStarted(activity, "promo code info");
        assertEquals(ProductKeyPromoCodeActivity.class.getName(), info.getComponent().getClassName());
        ProductKeyPromoCodeActivity screen = Robolectric.buildActivity(ProductKeyPromoCodeActivity.class, info).setup().get();
        assertEquals(Collections.emptyList(), AppTestUtil.unreadable(screen.getWindow().getDecorView()));
        screen.findViewById(R.id.done_button).performClick();
        assertTrue(screen.isFinishing());
    }

    // The welcome tour pages with Next, ends on Done, marks welcome seen with its region where the app reads it
    @Test
    public void welcomeTourEndsAtHomeAndKeepsRegion() {
        MainActivity activity = startApp();
        AppPreferences2 prefs = new AppPreferences2(activity);
        prefs.setRegion("1");
        NavController nav = nav(activity);
        nav.navigate(ActionDirections.welcomeAction(new int[] {R.layout.welcome_region_pref, R.layout.welcome_1}));
        waitFor("tour", () -> shown(activity) instanceof WelcomeFragment && shown(activity).getView() != null);
        android.widget.Button next = shown(activity).requireView().findViewById(R.id.nextButton);
        assertEquals(Collections.emptyList(), AppTestUtil.unreadable(shown(activity).requireView()));
        next.performClick();
        waitFor("last page", () -> next.getText().toString().equals(activity.getString(R.string.done)));
        assertEquals(Collections.emptyList(), AppTestUtil.unreadable(shown(activity).requireView()));
        next.performClick();
        waitFor("home", () -> nav.getCurrentDestination().getId() == R.id.zentato_main_fragment);
        assertTrue(prefs.isWelcomeSeen());
        assertEquals("9667", prefs.getRegion());
    }

    // The "issue registering account" screen's button returns to the sign-in start
    @Test
    public void issueRegisteringGoesBackToSignIn() {
        MainActivity activity = startApp();
        NavController nav = nav(activity);
        nav.navigate(R.id.issueRegisteringAccountFragment);
        waitFor("screen", () -> shown(activity) instanceof IssueRegisteringAccountFragment && shown(activity).getView() != null);
        assertEquals(Collections.emptyList(), AppTestUtil.unreadable(shown(activity).requireView()));
        shown(activity).requireView().findViewById(R.id.ok_button).performClick();
        waitFor("start", () -> shown(activity) instanceof AppStartFragment);
        assertNull(nav.getPreviousBackStackEntry()); // the start is the only screen left
    }

    // Start screen: when the server can't be reached, "sign out" on the error view forgets the account and shows the sign-in choice
    // (before the fix it signed the same account in again)
    @Test
    public void signOutOnErrorViewShowsSignInChoice() throws Exception {
        AppTestUtil.signedInDemo();
        RuntimeEnvironment.getApplication().getSharedPreferences("zentatoPrefs", 0).edit().putString("pref_port", "1").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get(); // server unreachable
        app.ui2.FragmentAppStartBinding binding = androidx.databinding.DataBindingUtil.getBinding(shown(activity).requireView());
        AppStartViewModel vm = new ViewModelProvider(shown(activity)).get(AppStartViewModel.class);
        waitFor("error view", () -> Integer.valueOf(View.VISIBLE).equals(vm.getErrorVisibility().getValue()));
        binding.errorLayout.secondButton.performClick();
        waitFor("sign-in choice", () -> Integer.valueOf(View.VISIBLE).equals(vm.getFormVisibility().getValue()));
        assertNull(new AppPreferences2(activity).getAccountName());
    }

    // The create-account wizard (name -> institution/country -> profession/specialty -> email/password) signs a new
    // account up on the server and adds it to AccountManager (each step's rules: profileSteps)
    @Test
    public void createAccountWizardAddsNewAccount() throws Exception {
        AppTestUtil.PlayStore.install();
        MainActivity activity = startApp();
        pickFirstTimeOption(activity, 1); // start your free trial
        NavHostFragment inner = AppTestUtil.wizard(activity);
        profileSteps(inner);
        CreateAccountEnterEmailBinding mail = step(inner, R.id.enterEmailPasswordFragment);
        assertEquals(Collections.emptyList(), AppTestUtil.unreadable(mail.getRoot()));
        String email = "wizard-" + System.nanoTime() + "@example.com";
        mail.signupPasswordInput.setText("Strong-pass-91"); // each field's check goes to the server in its own coroutine:
        mail.emailLayout.getEditText().setText(email);     // typed at once, an empty password could be checked last
        waitFor("submit enabled", () -> mail.submitButton.isEnabled());
        mail.submitButton.performClick();
        waitFor("subscription step", () -> inner.getNavController().getCurrentDestination().getId() == R.id.newSubscriptionFragment);
        assertEquals(email, accountManager.getAccountsByType(ACCOUNT_TYPE)[0].name);
        assertEquals(email, new AppPreferences2(activity).getAccountName());
        // the server holds the profile the steps collected
        org.json.JSONObject contact = new org.json.JSONObject(AppTestUtil.request(AppTestUtil.serverToken(email, "Strong-pass-91"),
                "GET", "/zentato/api/auth/v1/userinfo", null)).getJSONObject("contactInfo");
        assertEquals("Ann Lee|Clinic|124|1|Dermatology", contact.getString("name") + "|" + contact.getString("institution") + "|"
                + contact.getString("countryCodeId") + "|" + contact.getString("professionId") + "|" + contact.getString("specialty"));
    }

    // "sign in" on the start screen opens the sign-in screen; its "create account" chooser's trial entry ends that
    // screen with the onboarding marker, which the start screen answers with the create-account wizard
    @Test
    public void signInScreenChooserStartsWizard() throws Exception {
        AppTestUtil.PlayStore.install();
        MainActivity activity = startApp();
        AuthenticationActivity signIn = signInFromStart(activity);
        signInFragment(signIn).requireView().findViewById(R.id.accountRegisterButton).performClick();
        waitFor("chooser", () -> signIn.getSupportFragmentManager().findFragmentByTag("CreateAccountNavigationDialogFragment") != null);
        DialogFragment chooser = (DialogFragment)
                signIn.getSupportFragmentManager().findFragmentByTag("CreateAccountNavigationDialogFragment");
        ((androidx.appcompat.app.AlertDialog) chooser.requireDialog()).getListView().performItemClick(null, 1, 1);
        waitFor("sign-in screen closed", signIn::isFinishing);
        AppTestUtil.wizard(activity);
        assertEquals(0, accountManager.getAccountsByType(ACCOUNT_TYPE).length);
    }

    // Billing check: without Play billing on the device the trial does not start; the message closes the app
    @Test
    public void trialWithoutPlayBillingShowsNeedsBilling() {
        MainActivity activity = startApp(); // Robolectric has no Play Store
        pickFirstTimeOption(activity, 1);
        SubscriptionMessageFragmentArgs args = AppTestUtil.messageArgs(activity);
        assertEquals(R.string.subscription_error_needbilling_text1, args.getMessageTexts().getText1());
        assertEquals(DismissalNavigation.MINIMIZE, args.getDismissalNavigation());
    }

    // Create-account errors: the server's password rule keeps submit disabled; a sign-up the server refuses (email taken) adds no
    // account, stays on the step and offers support
    @Test
    public void emailStepShowsServerRefusals() {
        NavHostFragment inner = openWizard();
        CreateAccountEnterEmailBinding mail = emailStep(inner, new AccountProfile(null, null, "Ann", "Lee", "Clinic", 124, 1, "Derm"));
        mail.signupPasswordInput.setText("nodigits");
        mail.emailLayout.getEditText().setText(DEMO_EMAIL);
        waitFor("rule", () -> "Password must contain a number".equals(mail.getViewModel().getPasswordMessage().getValue()));
        assertFalse(mail.submitButton.isEnabled());
        mail.signupPasswordInput.setText("Strong-pass-91");
        waitFor("submit enabled", () -> mail.submitButton.isEnabled());
        mail.submitButton.performClick();
        waitFor("support link", () -> mail.linkText.getText().toString().contains("support"));
        assertEquals(R.id.enterEmailPasswordFragment, inner.getNavController().getCurrentDestination().getId());
        assertEquals(0, accountManager.getAccountsByType(ACCOUNT_TYPE).length);
    }

    // Leaving the sign-in screen opened from the start without signing in shows the sign-in choice again
    @Test
    public void cancelledSignInReturnsToChoice() {
        MainActivity activity = startApp();
        signInFromStart(activity).finish();
        AppStartViewModel vm = new ViewModelProvider(shown(activity)).get(AppStartViewModel.class);
        waitFor("sign-in choice", () -> Integer.valueOf(View.VISIBLE).equals(vm.getFormVisibility().getValue()));
        assertFalse(activity.isFinishing());
        assertEquals(0, accountManager.getAccountsByType(ACCOUNT_TYPE).length);
    }

    // The email step's "password requirements" shows the server's rules; dismissing returns to the step
    @Test
    public void passwordRequirementsShowServerRules() {
        NavHostFragment inner = openWizard();
        CreateAccountEnterEmailBinding mail = emailStep(inner, new AccountProfile(null, null, "Ann", "Lee", "Clinic", 124, 1, "Derm"));
        mail.requirementsButton.performClick();
        PasswordRequirementsDialogBinding rules = step(inner, R.id.passwordRequirementsDialogFragment);
        waitFor("rules", () -> rules.requirementsContainer.getChildCount() == 4 && rules.progressBar.getVisibility() == View.GONE);
        assertEquals(Collections.emptyList(), AppTestUtil.unreadable(rules.getRoot()));
        assertEquals("At least 8 characters", ((android.widget.TextView) rules.requirementsContainer.getChildAt(0)).getText().toString());
        rules.dismissButton.performClick();
        step(inner, R.id.enterEmailPasswordFragment);
    }

    // --- helpers ---

    /** Taps "sign in" on the start screen and opens the sign-in screen AccountManager starts for it. */
    private static AuthenticationActivity signInFromStart(MainActivity activity) {
        waitFor("sign-in choice", () -> shown(activity).requireView().findViewById(R.id.signInButton).isShown());
        assertEquals(Collections.emptyList(), AppTestUtil.unreadable(shown(activity).requireView()));
        shown(activity).requireView().findViewById(R.id.signInButton).performClick();
        AuthenticationActivity signIn = Robolectric.buildActivity(AuthenticationActivity.class,
                AppTestUtil.nextStarted(activity, "sign-in screen")).setup().get();
        assertEquals(Collections.emptyList(), AppTestUtil.unreadable(signIn.getWindow().getDecorView()));
        return signIn;
    }

    /** The create-account wizard opened at its destination (behind the billing check of the start). */
    private static NavHostFragment openWizard() {
        MainActivity activity = startApp();
        nav(activity).navigate(R.id.pageIndicatorFragment);
        return AppTestUtil.wizard(activity);
    }

    /** Starts the app and checks the start's subscription message and the account name it leaves. */
    private static void startMessage(int title, DismissalNavigation dismissal, String accountName) {
        MainActivity activity = startApp();
        SubscriptionMessageFragmentArgs args = AppTestUtil.messageArgs(activity);
        assertEquals(title, args.getMessageTexts().getTitle());
        assertEquals(dismissal, args.getDismissalNavigation());
        assertEquals(accountName, new AppPreferences2(activity).getAccountName());
    }

    /**
     * Fills the wizard's name, institution/country and profession/specialty steps and goes on to the email step, checking
     * that each step's continue button waits for valid input and that the country must be one the app knows, in any case.
     */
    private static void profileSteps(NavHostFragment inner) {
        FragmentEnterNameBinding name = step(inner, R.id.enterFirstLastNameFragment);
        assertEquals(Collections.emptyList(), AppTestUtil.unreadable(name.getRoot()));
        name.leadingInputLayout.getEditText().setText("Ann");
        settle();
        assertFalse(name.nextButton.isEnabled());
        name.trailingInputLayout.getEditText().setText("Lee");
        settle();
        assertTrue(name.nextButton.isEnabled());
        name.nextButton.performClick();
        CreateAccountEnterInstBinding inst = step(inner, R.id.enterInstitutionCountryFragment);
        assertEquals(Collections.emptyList(), AppTestUtil.unreadable(inst.getRoot()));
        inst.institutionLayoutError.getEditText().setText("Clinic");
        inst.institutionInput.setText("Atlantis");
        settle();
        assertFalse(inst.continueButton.isEnabled());
        inst.institutionInput.setText("cANADA");
        settle();
        assertEquals("Canada", inst.institutionInput.getText().toString());
        assertTrue(inst.continueButton.isEnabled());
        inst.continueButton.performClick();
        EnterProfessionFragmentBinding prof = step(inner, R.id.enterProfessionSpecialtyFragment);
        assertEquals(Collections.emptyList(), AppTestUtil.unreadable(prof.getRoot()));
        prof.professionInput.performClick();
        pickFirst(inner, "ChooseProfessionFragment");
        settle();
        assertFalse(prof.continueButton.isEnabled());
        prof.specialtyInput.performClick();
        pickFirst(inner, "ChooseSpecialtyFragment");
        assertTrue(prof.continueButton.isEnabled());
        prof.continueButton.performClick();
    }

    /** The wizard's last step, reached with the profile the earlier steps collect. */
    private static CreateAccountEnterEmailBinding emailStep(NavHostFragment inner, AccountProfile profile) {
        Bundle args = new Bundle();
        args.putParcelable("accountProfile", profile);
        inner.getNavController().navigate(R.id.enterEmailPasswordFragment, args);
        return step(inner, R.id.enterEmailPasswordFragment);
    }

    /** Waits for the wizard step (destination id) and returns its screen's binding. */
    @SuppressWarnings("unchecked")
    private static <T extends androidx.databinding.ViewDataBinding> T step(NavHostFragment inner, int id) {
        waitFor("step " + id, () -> inner.getNavController().getCurrentDestination().getId() == id
                && inner.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null);
        return (T) androidx.databinding.DataBindingUtil.getBinding(inner.getChildFragmentManager().getPrimaryNavigationFragment().requireView());
    }

    /** Lets the screen's bindings catch up (they update on the next frame). */
    private static void settle() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Picks the first row of the step's bottom-sheet list (profession or specialty). */
    private static void pickFirst(NavHostFragment inner, String tag) {
        androidx.fragment.app.FragmentManager fm = inner.getChildFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager();
        waitFor(tag, () -> fm.findFragmentByTag(tag) != null && fm.findFragmentByTag(tag).getView() != null
                && AppTestUtil.list(fm.findFragmentByTag(tag).getView()).getChildCount() > 0);
        AppTestUtil.list(fm.findFragmentByTag(tag).getView()).getChildAt(0).performClick();
        waitFor(tag + " closed", () -> fm.findFragmentByTag(tag) == null);
    }

    /** Taps "create account" on the start screen and picks an entry of the first-time chooser. */
    private static void pickFirstTimeOption(MainActivity activity, int which) {
        NavController nav = nav(activity);
        waitFor("sign-in choice", () -> shown(activity).getView() != null
                && shown(activity).requireView().findViewById(R.id.create_account_button).isShown());
        shown(activity).requireView().findViewById(R.id.create_account_button).performClick();
        waitFor("chooser", () -> nav.getCurrentDestination().getId() == R.id.firstTimeUserNavigationDialog);
        DialogFragment chooser = null;
        for (androidx.fragment.app.Fragment f : shown(activity).getParentFragmentManager().getFragments()) {
            if (f instanceof FirstTimeUserNavigationDialogFragment) chooser = (DialogFragment) f;
        }
        ((androidx.appcompat.app.AlertDialog) chooser.requireDialog()).getListView().performItemClick(null, which, which);
    }

    private ActivityController<AuthenticationActivity> openSignIn(String failedMessage) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class)
                .putExtra(AccountManager.KEY_ACCOUNT_NAME, failedMessage == null ? null : DEMO_EMAIL)
                .putExtra(AccountManager.KEY_AUTH_FAILED_MESSAGE, failedMessage);
        return Robolectric.buildActivity(AuthenticationActivity.class, intent).setup();
    }

    private ActivityController<AuthenticationActivity> signInThroughScreen(String email, String password) {
        ActivityController<AuthenticationActivity> screen = openSignIn(null);
        SignInViewModel vm = new ViewModelProvider(screen.get()).get(SignInViewModel.class);
        vm.getEmail().setValue(email);
        vm.getPassword().setValue(password);
        vm.signIn();
        waitFor("signed in", () -> screen.get().isFinishing());
        return screen;
    }

    private static AuthenticationFragment signInFragment(AuthenticationActivity activity) {
        return (AuthenticationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** Asks the bound authenticator as AccountManager does and returns what it answers. */
    private static Bundle authenticatorCall(AppTestUtil.AuthenticatorCall call) throws Exception {
        Bundle[] answer = new Bundle[1];
        IAccountAuthenticatorResponse response = new IAccountAuthenticatorResponse.Stub() {
            @Override public void onResult(Bundle value) { answer[0] = value; }
            @Override public void onRequestContinued() { }
            @Override public void onError(int code, String message) {
                answer[0] = new Bundle();
                answer[0].putInt(AccountManager.KEY_ERROR_CODE, code);
                answer[0].putString(AccountManager.KEY_ERROR_MESSAGE, message);
            }
        };
        call.call(AppTestUtil.bindAuthenticator(), response);
        assertNotNull("authenticator gave no answer", answer[0]);
        return answer[0];
    }
}
