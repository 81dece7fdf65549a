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
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.android.auth.AuthenticationService;
import com.zentato.android.model.DiagnosisRequestParams;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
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
        TestServer.pointAppAtServer();
        Context context = RuntimeEnvironment.getApplication();
        AccountManager accountManager = AccountManager.get(context);
        Account account = new Account(email, ACCOUNT_TYPE);
        accountManager.addAccountExplicitly(account, password, null);
        accountManager.setAuthToken(account, "zentato.default", serverToken(email, password));
        new app.ui.AppPreferences2(context).setAccountName(email);
        return account;
    }

    public static final String NEW_PASSWORD = "New-pass-24";

    /** Home for a new account of the server stand-in (Ada Cole of Cole Clinic, NEW_PASSWORD), with what a finished sign-in
     *  leaves: the account stored and the app's service holding its token. */
    static MainActivity signedUpHome() throws Exception {
        signedUp();
        return home(null);
    }

    /** Signs up a fresh account on the server stand-in, stores it as signed in and returns its token. */
    static String signedUp() throws Exception {
        String email = "user" + System.nanoTime() + "@example.com";
        request(null, "POST", "/zentato/api/auth/v2/signup", new JSONObject().put("email", email).put("password", NEW_PASSWORD)
                .put("verifyPassword", NEW_PASSWORD).put("eulaAccepted", true).put("contactInfo", new JSONObject().put("firstName", "Ada")
                        .put("lastName", "Cole").put("institution", "Cole Clinic").put("countryCodeId", "1").put("professionId", "3")).toString());
        Account account = signedIn(email, NEW_PASSWORD);
        String token = AccountManager.get(RuntimeEnvironment.getApplication()).peekAuthToken(account, "zentato.default");
        ((com.zentato.android.Application) RuntimeEnvironment.getApplication()).remoteClient.setAuthToken(token);
        return token;
    }

    /** A token of the server stand-in, asked for outside the app. */
    public static String serverToken(String email, String password) throws Exception {
        return new JSONObject(request(null, "POST", "/zentato/api/auth/v2/token", new JSONObject().put("username", email)
                .put("password", password).toString())).getString("access_token");
    }

    /** A request to the server stand-in outside the app, as the user with the Bearer token (or none), with a JSON or form body (or none). */
    public static String request(String token, String method, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(TestServer.address() + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", json.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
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
     * Test-only stand-in for the Play Store's billing service (in-process binder behind the bind intent Play Billing uses).
     * Robolectric has no Play Store, so without it the real Play Billing library answers BILLING_UNAVAILABLE. It supports
     * the billing API, knows two yearly subscriptions, holds the given purchases (Play's purchase JSON; none: unpaid), and
     * answers a purchase with its sheet.
     */
    static final class PlayStore extends Binder {
        private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
        private final String[] owned;

        private PlayStore(String[] owned) {
            this.owned = owned;
        }

        static void install(String... owned) {
            Application app = RuntimeEnvironment.getApplication();
            Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
            ComponentName service = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
            ResolveInfo info = new ResolveInfo();
            info.serviceInfo = new ServiceInfo();
            info.serviceInfo.packageName = service.getPackageName();
            info.serviceInfo.name = service.getClassName();
            Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, info);
            Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(bind).setComponent(service), service, new PlayStore(owned));
        }

        private static String details(String sku) throws JSONException {
            return new JSONObject().put("productId", sku).put("type", "subs").put("title", sku).put("description", sku)
                    .put("price", "$49.99").put("price_amount_micros", 49_990_000L).put("price_currency_code", "USD")
                    .put("subscriptionPeriod", "P1Y").put("freeTrialPeriod", "P7D").put("skuDetailsToken", "token-" + sku).toString();
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(DESCRIPTOR);
            reply.writeNoException();
            if (code == 1 || code == 10) { // isBillingSupported
                reply.writeInt(0);
                return true;
            }
            Bundle out = new Bundle();
            try {
                if (code == 2 || code == 901) { // getSkuDetails: the known SKUs among those asked for
                    data.readInt();
                    data.readString();
                    data.readString();
                    data.readInt(); // the Bundle's non-null flag
                    ArrayList<String> found = new ArrayList<>();
                    for (String sku : Bundle.CREATOR.createFromParcel(data).getStringArrayList("ITEM_ID_LIST")) {
                        if (sku.endsWith(".annual")) found.add(details(sku));
                    }
                    out.putStringArrayList("DETAILS_LIST", found);
                } else if (code == 3 || code == 8) { // getBuyIntent: Play's purchase sheet
                    out.putParcelable("BUY_INTENT", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                            new Intent("play.purchase.sheet"), PendingIntent.FLAG_IMMUTABLE));
                } else if (code == 4 || code == 11) { // getPurchases: the purchases held
                    ArrayList<String> skus = new ArrayList<>();
                    for (String purchase : owned) skus.add(new JSONObject(purchase).getString("productId"));
                    out.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
                    out.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(Arrays.asList(owned)));
                    out.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(Collections.nCopies(owned.length, "sig")));
                } else {
                    out.putInt("RESPONSE_CODE", 3);
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            out.putInt("RESPONSE_CODE", out.getInt("RESPONSE_CODE", 0));
            reply.writeInt(1);
            out.writeToParcel(reply, 0);
            return true;
        }
    }

    /** MainActivity started by the launcher (or by a link; HomeTest checks that the manifest sends each link form here) and
     *  moved to Home, behind the licence check. */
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

    /** The subscription message the main nav host moves to: its arguments. */
    static app.subscription.SubscriptionMessageFragmentArgs messageArgs(FragmentActivity activity) {
        waitFor("message", () -> nav(activity).getCurrentDestination().getId() == R.id.errorMessageFragment);
        return app.subscription.SubscriptionMessageFragmentArgs.fromBundle(nav(activity).getCurrentBackStackEntry().getArguments());
    }

    /** The create-account wizard's own nav host (inside PageIndicatorFragment), once the wizard shows. */
    static NavHostFragment wizard(FragmentActivity activity) {
        waitFor("wizard", () -> shown(activity) instanceof com.zentato.android.onboard.PageIndicatorFragment
                && shown(activity).getView() != null);
        return (NavHostFragment) shown(activity).getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** The intent of the next activity the given one starts (the test then starts that screen as the system would). */
    static Intent nextStarted(Activity activity, String what) {
        Intent[] started = new Intent[1];
        waitFor(what, () -> (started[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    static DiagnosisRequestParams diagnosisArgs(MainActivity activity) {
        Bundle args = nav(activity).getCurrentBackStackEntry().getArguments();
        return DiagnosisDetailsFragmentArgs.fromBundle(args).getDiagnosisRequestParams();
    }

    /** On the builder's first page, as a user searches: a tap on the search bar opens the search screen, the words are typed
     *  into its field; the search screen's result list. */
    static RecyclerView searchComplaints(MainActivity activity, String words) {
        View page = root(activity);
        page.findViewById(R.id.search_bar).performClick();
        com.google.android.material.search.SearchView search = page.findViewById(R.id.search_view);
        waitFor("search screen", () -> search.getCurrentTransitionState() == com.google.android.material.search.SearchView.TransitionState.SHOWN);
        search.getEditText().setText(words);
        return search.findViewById(R.id.search_list_view);
    }

    /** From Home, as a user builds a differential: "Build a differential", the words searched, the complaint tapped, OK on the
     *  patient dialog; the differential home's key-question list, once it lists them. */
    static RecyclerView keyQuestions(MainActivity activity, String words, String complaint) {
        activity.findViewById(R.id.button_build_differential).performClick();
        waitFor("complaint search", () -> destination(activity) == R.id.searchChiefComplaintFragment);
        RecyclerView complaints = searchComplaints(activity, words);
        waitFor(complaint + " listed", () -> find(complaints, View.class, complaint) != null);
        complaints.findContainingItemView(find(complaints, View.class, complaint)).performClick();
        waitFor("differential home", () -> destination(activity) == R.id.differentialHomeFragment);
        androidx.fragment.app.DialogFragment patient = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(app.elrono.PatientInfoDialogFragment.class.getSimpleName());
        waitFor("patient dialog", () -> patient.getDialog() != null && patient.getDialog().isShowing());
        ((android.app.AlertDialog) patient.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView questions = root(activity).findViewById(R.id.recyclerView);
        waitFor("key questions", () -> questions.getChildCount() > 0);
        return questions;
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

    /** The view of the screen the main nav host shows now. */
    static View root(FragmentActivity activity) {
        return shown(activity).requireView();
    }

    /** The fragment that now fills the activity's nav host container (zoom, citation and upgrade screens replace it). */
    static Fragment inHost(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** The first view of the type under v whose content description is text or whose text contains it (null: any). */
    static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.contentEquals(String.valueOf(v.getContentDescription()))
                || v instanceof TextView && ((TextView) v).getText().toString().contains(text))) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** All text shown under v, a line per text view. */
    static String text(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /**
     * What a user cannot read or use under root: each shown control (button, check box, radio button, switch, text field,
     * image, slider, spinner) with no size, a button with no word, a text field with neither text nor hint, an image with no
     * drawable. Empty when every control a screen shows can be seen and used.
     */
    static List<String> unreadable(View v) {
        List<String> found = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return found;
        String name = v.getClass().getSimpleName();
        try {
            if (v.getId() != View.NO_ID) name += " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            // an id without a name
        }
        boolean control = v instanceof android.widget.Button || v instanceof android.widget.EditText || v instanceof android.widget.ImageView
                || v instanceof android.widget.AbsSeekBar || v instanceof android.widget.Spinner || v instanceof com.zentato.android.view.RangeChoiceSlider;
        if (control && (v.getWidth() == 0 || v.getHeight() == 0)) found.add(name + " has no size");
        if (v instanceof android.widget.EditText) {
            if (((TextView) v).getText().length() == 0 && (((TextView) v).getHint() == null || ((TextView) v).getHint().toString().trim().isEmpty())) found.add(name + " has no hint");
        } else if (v instanceof android.widget.Button && ((TextView) v).getText().toString().trim().isEmpty()) {
            found.add(name + " has no word");
        }
        if (v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() == null) found.add(name + " has no image");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) found.addAll(unreadable(((ViewGroup) v).getChildAt(i)));
        }
        return found;
    }

    /** A finger pressed on a slider's track and drawn to the given fraction of its width. */
    static void drag(View slider, float to) {
        long t = android.os.SystemClock.uptimeMillis();
        float y = slider.getHeight() * 0.6f;
        slider.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, slider.getWidth() / 2f, y, 0));
        slider.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, slider.getWidth() * to, y, 0));
        slider.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, slider.getWidth() * to, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Varicella (module 100) opened as the results or a search open a diagnosis, its summary loaded. */
    static MainActivity varicella() {
        return diagnosis("Varicella", 501, "Highly contagious");
    }

    static MainActivity diagnosis(String name, int id, String summary) {
        MainActivity activity = home(null);
        activity.openDiagnosis(new DiagnosisRequestParams(name, id, 100, 2, "F", null, null));
        waitFor("diagnosis", () -> destination(activity) == R.id.diagnosisDetailsFragment);
        waitFor("summary", () -> text(root(activity)).contains(summary));
        return activity;
    }

    /** The system print service, which Robolectric lacks: it takes the jobs the app sends to PrintManager. */
    @Implements(PrintManager.class)
    public static class Printer {
        static final List<Pair<String, PrintAttributes>> jobs = new ArrayList<>();

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            jobs.add(Pair.create(name, attributes));
            return null;
        }
    }
}
