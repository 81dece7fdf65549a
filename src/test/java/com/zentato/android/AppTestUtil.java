/*
 * Small helpers shared by the screen tests: start the launcher activity against the server stand-in, reach its nav
 * controller, wait for the app's background work, and leave AccountManager as a finished sign-in leaves it.
 */
package com.zentato.android;

import static org.junit.Assert.fail;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.android.auth.AuthenticationService;
import com.zentato.android.model.DiagnosisRequestParams;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.handout.DiagnosisDetailsFragmentArgs;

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
        return signedIn(DEMO_EMAIL, DEMO_PASSWORD);
    }

    public static Account signedIn(String email, String password) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AccountManager accountManager = AccountManager.get(context);
        Account account = new Account(email, ACCOUNT_TYPE);
        accountManager.addAccountExplicitly(account, password, null);
        accountManager.setAuthToken(account, "zentato.default", serverToken(email, password));
        new app.ui.AppPreferences2(context).setAccountName(email);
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

    /** A call on the app's bound authenticator (AuthenticationService), as AccountManagerService makes it. */
    public interface AuthenticatorCall {
        void call(IAccountAuthenticator authenticator, IAccountAuthenticatorResponse response) throws android.os.RemoteException;
    }

    /** Binds AuthenticationService as the system does (on the main thread). */
    public static IAccountAuthenticator bindAuthenticator() {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
        AuthenticationService service = Robolectric.buildService(AuthenticationService.class).create().get();
        return IAccountAuthenticator.Stub.asInterface(service.onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)));
    }

    /**
     * Robolectric's AccountManager with what AccountManagerService adds for the app's account type: addAccount and
     * getAuthToken (unless a token is cached) go to the bound authenticator off the main thread; a sign-in intent it
     * answers with is started from the given activity (the future then waits for that screen's answer), errors become
     * the exceptions AccountManager throws, and the callback runs on the main thread.
     */
    @Implements(AccountManager.class)
    public static class SystemAccountManager extends ShadowAccountManager {
        @Implementation
        protected AccountManagerFuture<Bundle> addAccount(String accountType, String authTokenType, String[] features,
                Bundle options, Activity activity, AccountManagerCallback<Bundle> callback, Handler handler) {
            return new Task(activity, callback, (a, r) -> a.addAccount(r, accountType, authTokenType, features, options));
        }

        @Implementation
        protected AccountManagerFuture<Bundle> getAuthToken(Account account, String authTokenType, Bundle options,
                Activity activity, AccountManagerCallback<Bundle> callback, Handler handler) {
            String cached = peekAuthToken(account, authTokenType);
            return new Task(activity, callback, cached != null
                    ? (a, r) -> r.onResult(tokenBundle(account, cached))
                    : (a, r) -> a.getAuthToken(r, account, authTokenType, options));
        }

        @Implementation
        protected AccountManagerFuture<Bundle> getAuthToken(Account account, String authTokenType, Bundle options,
                boolean notifyAuthFailure, AccountManagerCallback<Bundle> callback, Handler handler) {
            return getAuthToken(account, authTokenType, options, (Activity) null, callback, handler);
        }

        private static Bundle tokenBundle(Account account, String token) {
            Bundle b = new Bundle();
            b.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            b.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            b.putString(AccountManager.KEY_AUTHTOKEN, token);
            return b;
        }

        private static final class Task extends IAccountAuthenticatorResponse.Stub implements AccountManagerFuture<Bundle> {
            private final CountDownLatch done = new CountDownLatch(1);
            private final Activity activity;
            private final AccountManagerCallback<Bundle> callback;
            private Bundle result;
            private Exception error;

            Task(Activity activity, AccountManagerCallback<Bundle> callback, AuthenticatorCall call) {
                this.activity = activity;
                this.callback = callback;
                Runnable bindAndCall = () -> {
                    IAccountAuthenticator authenticator = bindAuthenticator();
                    new Thread(() -> {
                        try {
                            call.call(authenticator, this);
                        } catch (Exception e) {
                            finish(null, new AuthenticatorException(e));
                        }
                    }).start();
                };
                if (Looper.myLooper() == Looper.getMainLooper()) bindAndCall.run();
                else new Handler(Looper.getMainLooper()).post(bindAndCall);
            }

            @Override public void onResult(Bundle value) {
                Intent intent = value.getParcelable(AccountManager.KEY_INTENT);
                if (intent != null && activity != null) {
                    new Handler(Looper.getMainLooper()).post(() -> activity.startActivity(intent));
                } else if (value.getInt(AccountManager.KEY_ERROR_CODE, -1) > 0 && intent == null) {
                    onError(value.getInt(AccountManager.KEY_ERROR_CODE), value.getString(AccountManager.KEY_ERROR_MESSAGE));
                } else {
                    finish(value, null);
                }
            }

            @Override public void onRequestContinued() {
            }

            @Override public void onError(int code, String message) {
                finish(null, code == AccountManager.ERROR_CODE_CANCELED ? new OperationCanceledException(message)
                        : code == AccountManager.ERROR_CODE_NETWORK_ERROR ? new IOException(message)
                        : new AuthenticatorException(message));
            }

            private void finish(Bundle value, Exception e) {
                result = value;
                error = e;
                done.countDown();
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(() -> callback.run(this));
                }
            }

            @Override public Bundle getResult() throws OperationCanceledException, IOException, AuthenticatorException {
                return getResult(30, TimeUnit.SECONDS);
            }

            @Override public Bundle getResult(long timeout, TimeUnit unit)
                    throws OperationCanceledException, IOException, AuthenticatorException {
                try {
                    if (!done.await(timeout, unit)) throw new OperationCanceledException("timed out");
                } catch (InterruptedException e) {
                    throw new OperationCanceledException(e);
                }
                if (error instanceof OperationCanceledException) throw (OperationCanceledException) error;
                if (error instanceof IOException) throw (IOException) error;
                if (error != null) throw (AuthenticatorException) error;
                return result;
            }

            @Override public boolean cancel(boolean mayInterruptIfRunning) { return false; }
            @Override public boolean isCancelled() { return false; }
            @Override public boolean isDone() { return done.getCount() == 0; }
        }
    }

    /**
     * Play Store's billing service as a device with Play has it: billing available, nothing bought (unpaid). Robolectric
     * has no Play Store, so without it the real Play Billing library answers BILLING_UNAVAILABLE. The library's AIDL
     * interface of that service carries R8 names (play_billing.zzan); every query answers OK with the given purchases
     * (Play's purchase JSON), none by default.
     */
    public static void installPlayBilling(String... purchases) throws Exception {
        android.content.ComponentName play = new android.content.ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        org.robolectric.shadows.ShadowPackageManager pm = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addServiceIfNotPresent(play);
        pm.addIntentFilterForService(play, new android.content.IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(play, new PlayBilling(purchases));
    }

    private static final class PlayBilling extends android.os.Binder implements com.google.android.gms.internal.play_billing.zzan {
        private final String[] purchases;

        PlayBilling(String[] purchases) {
            this.purchases = purchases;
            attachInterface(this, "com.android.vending.billing.IInAppBillingService");
        }

        private Bundle ok() {
            Bundle b = new Bundle();
            b.putInt("RESPONSE_CODE", 0);
            b.putStringArrayList("DETAILS_LIST", new java.util.ArrayList<>());
            java.util.ArrayList<String> data = new java.util.ArrayList<>(java.util.Arrays.asList(purchases));
            b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
            b.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new java.util.ArrayList<>(java.util.Collections.nCopies(data.size(), "")));
            b.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new java.util.ArrayList<>(java.util.Collections.nCopies(data.size(), "")));
            return b;
        }

        @Override public android.os.IBinder asBinder() { return this; }
        @Override public int zza(int v, String p, String t) { return 0; }
        @Override public int zzy(int v, String p, String t) { return 0; }
        @Override public int zzc(int v, String p, String t, Bundle e) { return 0; }
        @Override public Bundle zzd(int v, String p, String t, Bundle e) { return ok(); }
        @Override public Bundle zze(int v, String p, String t, Bundle e) { return ok(); }
        @Override public Bundle zzf(int v, String p, String a, String b, String c) { return ok(); }
        @Override public Bundle zzg(int v, String p, String a, String b, String c, Bundle e) { return ok(); }
        @Override public Bundle zzh(int v, String p, String a, String b, Bundle e) { return ok(); }
        @Override public Bundle zzi(int v, String p, String a, String b) { return ok(); }
        @Override public Bundle zzj(int v, String p, String a, String b, Bundle e) { return ok(); }
        @Override public Bundle zzk(int v, String p, String t, Bundle e) { return ok(); }
        @Override public Bundle zzl(int v, String p, String t, Bundle e, Bundle f) { return ok(); }
        @Override public void zzm(int v, String p, Bundle e, com.google.android.gms.internal.play_billing.zzy c) { }
        @Override public void zzn(int v, String p, Bundle e, com.google.android.gms.internal.play_billing.zzaa c) { }
        @Override public void zzo(int v, String p, Bundle e, com.google.android.gms.internal.play_billing.zzac c) { }
        @Override public void zzp(int v, String p, Bundle e, com.google.android.gms.internal.play_billing.zzae c) { }
        @Override public void zzq(int v, String p, Bundle e, com.google.android.gms.internal.play_billing.zzag c) { }
        @Override public void zzr(int v, String p, Bundle e, com.google.android.gms.internal.play_billing.zzai c) { }
        @Override public void zzs(int v, String p, Bundle e, com.google.android.gms.internal.play_billing.zzak c) { }
        @Override public void zzt(int v, String p, Bundle e, com.google.android.gms.internal.play_billing.zzap c) { }
    }

    /** MainActivity started by the launcher (or by a link) and moved to Home, behind the licence check. */
    static MainActivity home(String link) {
        Intent intent = link == null
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        nav(activity).navigate(R.id.zentato_main_fragment);
        waitFor("home", () -> shown(activity) instanceof MainFragment
                || link != null && destination(activity) != R.id.zentato_main_fragment);
        return activity;
    }

    static int destination(MainActivity activity) {
        return nav(activity).getCurrentDestination().getId();
    }

    static DiagnosisRequestParams diagnosisArgs(MainActivity activity) {
        Bundle args = nav(activity).getCurrentBackStackEntry().getArguments();
        return DiagnosisDetailsFragmentArgs.fromBundle(args).getDiagnosisRequestParams();
    }

    /** The first RecyclerView under root. */
    static RecyclerView list(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
