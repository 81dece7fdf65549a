/*
 * The account tab and the screens it opens, started at the tab of the running app (MainActivity, its nav
 * graph and DI graph) with the demo account signed in on the server stand-in; what a signed-in account brings to the
 * running app: the background refresh and the forced terms dialog on Home.
 */
package com.zentato.android;

import static com.zentato.android.AppTestUtil.nav;
import static com.zentato.android.AppTestUtil.shown;
import static com.zentato.android.AppTestUtil.signedInDemo;
import static com.zentato.android.AppTestUtil.startApp;
import static com.zentato.android.AppTestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;

import app.ui.AppPreferences2;
import app.ui.binding.ProfileMenuBinding;
import app.ui2.UpdateAccountViewModel;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestUtil.SystemAccountManager.class)
public class AccountScreensTest {

    // The account tab opens from the bottom navigation; its sign-out row forgets the account and restarts at sign-in
    @Test
    public void accountTabSignsOut() throws Exception {
        MainActivity activity = openAccountTab();
        android.view.View signOut = binding(activity).profileSection;
        assertTrue(signOut.getHeight() > 0 && AppTestUtil.text(signOut).contains(activity.getString(R.string.account_sign_out_row)));
        signOut.performClick();
        waitFor("start", () -> shown(activity) instanceof AppStartFragment && shown(activity).getView() != null);
        assertNull(new AppPreferences2(activity).getAccountName());
        waitFor("sign-in choice", () -> shown(activity).requireView().findViewById(R.id.create_account_button).isShown());
    }

    // The referral row opens the referral screen, whose share button offers the link through the system chooser
    @Test
    public void referralSharesLink() throws Exception {
        MainActivity activity = openAccountTab();
        NavController nav = nav(activity);
        binding(activity).dividerBottom.performClick();
        waitFor("referral", () -> nav.getCurrentDestination().getId() == R.id.referralFragment && shown(activity).getView() != null);
        assertEquals(Collections.emptyList(), AppTestUtil.unreadable(shown(activity).requireView()));
        shown(activity).requireView().findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.referral_email_subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    // "profile" opens the edit form filled from the server's contact info
    @Test
    public void editProfileLoadsContactInfo() throws Exception {
        MainActivity activity = openAccountTab();
        NavController nav = nav(activity);
        nav.navigate(NavGraphDirections.toUpdateAccount());
        waitFor("profile form", () -> shown(activity) instanceof UpdateAccountFragment && shown(activity).getView() != null);
        UpdateAccountViewModel vm = new ViewModelProvider(shown(activity)).get(UpdateAccountViewModel.class);
        waitFor("contact info", () -> vm.getContactInfoLive().getValue() != null);
        assertEquals(Collections.emptyList(), AppTestUtil.unreadable(shown(activity).requireView()));
        assertEquals("Dana", vm.getContactInfoLive().getValue().getFirstName());
        assertEquals("General Hospital", vm.getContactInfoLive().getValue().getInstitution());
    }

    // When MainActivity is created again (saved state), it refreshes the signed-in account from the server in the background
    @Test
    public void recreatedActivityRefreshesAccount() throws Exception {
        TestServer.pointAppAtServer();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        nav(controller.get()).navigate(R.id.zentato_main_fragment);
        signedInDemo();
        assertNull(controller.get().zentaToApi.getAccount());
        controller.recreate();
        waitFor("account", () -> controller.get().zentaToApi.getAccount() != null);
        assertEquals(AppTestUtil.DEMO_EMAIL, controller.get().zentaToApi.getAccount().getEmail());
    }

    // An account the server marks forceEULA gets the terms dialog on Home; Continue needs the agree box and stores
    // the acceptance
    @Test
    public void forcedEulaOnHomeNeedsAgreement() throws Exception {
        AppTestUtil.signedIn("eula@example.com", "Eula-pass-24");
        MainActivity activity = startApp(); // the start loads the account
        waitFor("account", () -> activity.zentaToApi.getAccount() != null);
        nav(activity).navigate(R.id.zentato_main_fragment);
        waitFor("terms", () -> shown(activity) instanceof MainFragment
                && shown(activity).getChildFragmentManager().findFragmentByTag("PreferenceDialogFragment") != null);
        androidx.fragment.app.DialogFragment terms = (androidx.fragment.app.DialogFragment)
                shown(activity).getChildFragmentManager().findFragmentByTag("PreferenceDialogFragment");
        waitFor("dialog view", () -> terms.getView() != null);
        android.view.View continueButton = terms.requireView().findViewById(R.id.continue_button);
        assertEquals(Collections.emptyList(), AppTestUtil.unreadable(terms.requireView()));
        assertFalse(continueButton.isEnabled());
        assertFalse(terms.isCancelable());
        ((android.widget.CheckBox) terms.requireView().findViewById(R.id.signup_agree_to_terms)).setChecked(true);
        continueButton.performClick();
        waitFor("closed", () -> shown(activity).getChildFragmentManager().findFragmentByTag("PreferenceDialogFragment") == null);
        assertTrue(new AppPreferences2(activity).isEulaAccepted()); // the flag MainFragment reads
    }

    private static MainActivity openAccountTab() throws Exception {
        MainActivity activity = startApp();
        signedInDemo();
        BottomNavigationView bottomNav = activity.findViewById(R.id.bottom_nav);
        bottomNav.setSelectedItemId(R.id.account_nav_graph);
        waitFor("account tab", () -> shown(activity) instanceof AccountFragment && shown(activity).getView() != null);
        return activity;
    }

    private static ProfileMenuBinding binding(MainActivity activity) {
        return DataBindingUtil.getBinding(shown(activity).requireView());
    }
}
