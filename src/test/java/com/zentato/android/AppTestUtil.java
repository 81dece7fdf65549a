/*
 * Small helpers shared by the screen tests: start the launcher activity against the server stand-in, reach its nav
 * controller, wait for the app's background work, and leave AccountManager as a finished sign-in leaves it.
 */
package com.zentato.android;

import static org.junit.Assert.fail;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

public final class AppTestUtil {

    public static final String DEMO_EMAIL = "demo@example.com";
    public static final String DEMO_PASSWORD = "Demo-pass-24";
    public static final String ACCOUNT_TYPE = "com.zentato.android.account";

    private AppTestUtil() {
    }

    /** Starts MainActivity as the launcher does, with the app pointed at the server stand-in. */
    public static MainActivity startApp() {
        TestServer.pointAppAtServer();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    public static NavController nav(FragmentActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(activity.getString(R.string.main_nav_fragment_tag));
        return host.getNavController();
    }

    /** The fragment the main nav host shows now. */
    public static Fragment shown(FragmentActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(activity.getString(R.string.main_nav_fragment_tag));
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Runs the main looper until the condition holds (the app's IO work runs on its own threads meanwhile). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        fail("timed out waiting for " + what);
    }

    /** What a finished sign-in leaves: the account with its password and a server token, and its name in the prefs. */
    public static Account signedInDemo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AccountManager accountManager = AccountManager.get(context);
        Account account = new Account(DEMO_EMAIL, ACCOUNT_TYPE);
        accountManager.addAccountExplicitly(account, DEMO_PASSWORD, null);
        accountManager.setAuthToken(account, "zentato.default", serverToken(DEMO_EMAIL, DEMO_PASSWORD));
        new app.ui.AppPreferences2(context).setAccountName(DEMO_EMAIL);
        return account;
    }

    /** A token of the server stand-in, asked for outside the app. */
    public static String serverToken(String email, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestServer.address() + "/zentato/api/auth/v2/token").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(new JSONObject().put("username", email).put("password", password).toString()
                    .getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("access_token");
        }
    }
}
