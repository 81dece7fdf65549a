/*
 * Wraps every server call the app makes over HttpURLConnection and turns each JSON, HTML or image
 * response into the app's model objects. Most public methods call openGet, openPost or openDelete,
 * which run request on the executorService and wait for it. That task goes through
 * requestWithSessionRetry, then openConnectionWithRetry, then openConnection2, which builds the
 * URL and body, adds the User-Agent, CSRF and Bearer headers and maps error statuses to
 * RemoteException subclasses. The instance shares mutable state across calls: csrfToken, which
 * responses refresh and POSTs send, and authToken, which fetchAuthToken clears and refreshSession
 * and setAuthToken replace. Article fetches instead use openPlainGet on absolute URLs, with none
 * of this session handling.
 */
package com.zentato.android.remote;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.JsonReader;
import android.util.Log;
import android.webkit.CookieManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.cme.DateAdapter;
import app.image.ImageRequest;
import app.image.SponsorImageRequest;
import app.image.SympticonRequest;
import app.ui.AppPreferences;
import app.ui.WebkitCookieManager;
import app.ui2.AccountUtilsKtKt;
import app.util.CollectionChecks;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.adapters.EnumJsonAdapter;
import com.zentato.android.Application;
import com.zentato.android.R;
import com.zentato.android.auth.AuthRequest;
import com.zentato.android.auth.AuthResponse;
import com.zentato.android.dermexpert.CommonFinding;
import com.zentato.android.diagnosis.Bookmark;
import com.zentato.android.diagnosis.BookmarkedDataResponse;
import com.zentato.android.diagnosis.BookmarkedDiagnosisResponse;
import com.zentato.android.model.Finding;
import com.zentato.android.model.CheckPasswordStrengthResult;
import com.zentato.android.model.CmeCertificate;
import com.zentato.android.model.CmeSummary;
import com.zentato.android.model.CmeSummaryList;
import com.zentato.android.model.ContactInfo;
import com.zentato.android.model.Diagnosis;
import com.zentato.android.model.DiagnosisBookmark;
import com.zentato.android.model.DiagnosisDetails;
import com.zentato.android.model.DiagnosisRequestParams;
import com.zentato.android.model.DynamicLink;
import com.zentato.android.model.EvidenceUtils;
import com.zentato.android.model.FindingTerm;
import com.zentato.android.model.FindingTermSuggestions;
import com.zentato.android.model.FullTextSearchResult;
import com.zentato.android.model.Inquiry;
import com.zentato.android.model.InquiryHolder;
import com.zentato.android.model.OfflineData;
import com.zentato.android.model.ProfileInfo;
import com.zentato.android.model.Quiz;
import com.zentato.android.model.QuizQuestion;
import com.zentato.android.model.Resource;
import com.zentato.android.model.QuizViewModel;
import com.zentato.android.model.SearchTermResponse;
import com.zentato.android.model.SignupRequest;
import com.zentato.android.model.Tools;
import com.zentato.android.model.ElronoRequestParams;
import com.zentato.android.remote.articles.Article;
import com.zentato.android.remote.articles.FullArticle;
import com.zentato.android.remote.moshi.EventJsonAdapter;
import com.zentato.android.remote.moshi.OffsetDateTimeAdapter;
import com.zentato.android.remote.recentItems.RecentsResponse;
import com.zentato.android.remote.subscriptions.UserInfoResponse;
import com.zentato.android.subscription.AcknowledgeSubscriptionResponse;
import com.zentato.android.subscription.AvailableProducts;
import com.zentato.android.subscription.CurrentSubscriptionResponse;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.ConnectException;
import java.net.CookieHandler;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLHandshakeException;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RemoteService implementation that accesses the REST server.
 */
public class RemoteServiceImpl implements ZentaToApi {
    private static final String TAG = "RemoteService";
    /**
     * Gets the retry outcome events from openConnectionWithRetry, the re-auth outcome events from
     * requestWithSessionRetry, and exceptions recorded by fetchAccount, fetchAuthToken and
     * requestWithSessionRetry.
     */
    private final Analytics analytics;

    /**
     * Used only by refreshSession to invalidate the cached auth token and fetch a new one for the
     * stored account.
     */
    private final AccountManager accountManager;
    /**
     * Every openGet, openPost and openDelete call is submitted here and the calling thread blocks
     * on the result, so the network work runs on an executor thread.
     */
    private final ExecutorService executorService;

    /**
     * Backs getAccount and getAccountResource; fetchAccount passes it loading, success and error
     * Resource values, and clearAccount passes null.
     */
    private final MutableLiveData accountResource;

    /**
     * Sent as "Bearer <token>" on every request built by openConnection2 while non-null;
     * fetchAuthToken sets it to null, and refreshSession replaces it through setAuthToken.
     */
    private String authToken;
    /**
     * Pulls the digits after "moduleId=" out of the redirect Location in fetchModuleForTerm; only
     * the first match is used.
     */
    private final Pattern mModuleIdPattern;
    /**
     * Source of the server URL parts (getConnectionScheme, getServiceHost, getServicePort), of the account
     * name used for session refresh (getRegion), and the target of the flag written by
     * fetchUserInfo.
     */
    private final AppPreferences mPreferences;
    /**
     * Built once in the constructor, so the network type inside it is the one active when this
     * object was created, not when a later request is sent.
     */
    private final String mUserAgent;
    /**
     * Builds the Moshi adapter for Event[] on first use and caches it in mEventAdapter;
     * openConnection2 uses it to write the JSON body for event POSTs. OffsetDateTimeAdapter and
     * EventJsonAdapter are registered so the events' date-time values and the events themselves
     * serialize through them.
     */
    private JsonAdapter getEventAdapter() {
        if (mEventAdapter == null) {
            mEventAdapter = new Moshi.Builder()
                    .add(new OffsetDateTimeAdapter())
                    .add(new EventJsonAdapter())
                    .build()
                    .adapter(Event[].class);

        }
        return mEventAdapter;
    }

    private JsonAdapter mEventAdapter;
    /**
     * Lazily builds and caches the adapter that recordEvents uses to read a LogEventResponse, with
     * the same date-time and event adapters registered as the request side.
     */
    private JsonAdapter getEventResponseAdapter() {
        if (mEventResponseAdapter == null) {
            mEventResponseAdapter = new Moshi.Builder()
                    .add(new OffsetDateTimeAdapter())
                    .add(new EventJsonAdapter())
                    .build()
                    .adapter(LogEventResponse.class);

        }
        return mEventResponseAdapter;
    }

    private JsonAdapter mEventResponseAdapter;

    /**
     * Connect timeout in milliseconds (12 s) for both openConnection2 and openPlainGet.
     */
    private static final int CONNECTION_TIMEOUT = 12 * 1000;

    /**
     * Read timeout in milliseconds (15 s); a slow body read fails with SocketTimeoutException,
     * which openConnectionWithRetry treats as retryable.
     */
    private static final int REQUEST_TIMEOUT = 15 * 1000;

    private JsonAdapter<List<String>> stringArrayAdapter;

    /**
     * Lazily builds a Moshi adapter for a JSON array of strings; retrievePasswordRequirementsText
     * is its only user.
     */
    private JsonAdapter<List<String>> getStringArrayAdapter() {
        if (stringArrayAdapter == null) {
            stringArrayAdapter =
                    new Moshi.Builder().build()
                            .adapter(Types.newParameterizedType(List.class, String.class));
        }
        return stringArrayAdapter;
    }

    /**
     * Decodes every CME inquiry response read by parseInquiryHolder. Dates go through DateAdapter,
     * and an Application or Outcome value the enums do not know becomes null instead of failing
     * the whole parse; cmeCompletePotentialInquiries later skips inquiries whose application or
     * outcome is null.
     */
    private final JsonAdapter<InquiryHolder> mInquiriesAdapter =
            new Moshi.Builder()
                    .add(Date.class, new DateAdapter())
                    .add(Inquiry.Application.class,
                            EnumJsonAdapter.create(Inquiry.Application.class).withUnknownFallback(null))
                    .add(Inquiry.Outcome.class,
                            EnumJsonAdapter.create(Inquiry.Outcome.class).withUnknownFallback(null))
                    .build().adapter(InquiryHolder.class);

    /**
     * Holds the latest X-CSRF-Token header taken from a response; openConnection2 sends it on
     * every POST when non-empty, and fetchAuthToken resets it to null before logging in.
     */
    private String csrfToken = "";

    /**
     * Number of attempts for a request that fails with a connection error
     */
    private static final int RETRY_COUNT = 3;

    /**
     * The constant's name() is passed as the request method, so each name must be a valid HTTP
     * verb.
     */
    enum HttpMethod {
        GET, POST, DELETE
    }

    /**
     * Returns the raw image stream without disconnecting, so the caller owns the stream and must
     * close it; an IOException from getInputStream, such as one for a 404 body, becomes a
     * data-error RemoteException.
     */
    @Override
    public InputStream openImageConnection(ImageRequest request) {
        try {
            HttpURLConnection connection = openGet("/zentato/7/getImage.do",
                    "imageSize", request.getSize().getCode(),
                    "imageId", Integer.toString(request.getId()));
            return connection.getInputStream();
        } catch (IOException e) {
            throw new RemoteException(getDataErrorMessage(), e);
        }
    }

    /**
     * Returns null when the server's JSON has "success" true, otherwise the server's "message"
     * text; a missing field raises JSONException, which becomes a data-error RemoteException.
     */
    @Override
    public String sendEmail(String emailAddress, String subject, int diagnosisId, int moduleId, String moduleName) {
        HttpURLConnection connection = null;
        try {
            connection = openPost("/zentato/sendEmail.do",
                    "type", "consumerText",
                    "recipient", emailAddress,
                    "subject", subject,
                    "diagnosisId", Integer.toString(diagnosisId),
                    "moduleId", Integer.toString(moduleId),
                    "lang", moduleName);

            JSONObject jsonResponse = parseJsonResponse(connection);
            return jsonResponse.getBoolean("success") ? null : jsonResponse.getString("message");
        } catch (JSONException e) {
            Log.e(TAG, "Error accessing JSON field", e);
            throw new RemoteException(getDataErrorMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * The path is the id followed directly by the size code, so id 5 with size code "s" requests
     * "/zentato/sympticons/5s.png".
     */
    @Override
    public InputStream openImageConnection(SympticonRequest request) {
        try {
            HttpURLConnection connection = openGet(String.format("/zentato/sympticons/%d%s.png",
                    request.getId(), request.getSize().getCode()));
            return connection.getInputStream();
        } catch (IOException e) {
            throw new RemoteException(getDataErrorMessage(), e);
        }
    }

    @Override
    public InputStream openImageConnection(SponsorImageRequest request) {
        try {
            // A null tag falls back to the "li_logo" image name instead of producing a
            // "null_mobile.png" path.
            HttpURLConnection connection = openGet(String.format("/zentato/images/sponsor/%s_mobile.png",
                    request.getTag() != null ? request.getTag() : "li_logo"));
            return connection.getInputStream();
        } catch (IOException e) {
            throw new RemoteException(getDataErrorMessage(), e);
        }
    }

    /**
     * Same request as the shorter sendEmail plus one extra pair naming the image; the key is
     * "sympticonId" when isSympticon is true and "imageId" otherwise, with the same
     * null-or-message result.
     */
    @Override
    public String sendEmail(String emailAddress, String subject, int diagnosisId, int moduleId, String moduleName, int id, boolean isSympticon) {
        HttpURLConnection connection = null;
        String idkey = "imageId";

        if (isSympticon) {
            idkey = "sympticonId";
        }

        try {
            connection = openPost("/zentato/sendEmail.do",
                    "type", "consumerText",
                    "recipient", emailAddress,
                    "subject", subject,
                    "diagnosisId", Integer.toString(diagnosisId),
                    "moduleId", Integer.toString(moduleId),
                    "lang", moduleName,
                    idkey, Integer.toString(id));

            JSONObject jsonResponse = parseJsonResponse(connection);
            return jsonResponse.getBoolean("success") ? null : jsonResponse.getString("message");
        } catch (JSONException e) {
            Log.e(TAG, "Error accessing JSON field", e);
            throw new RemoteException(getDataErrorMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * The constructor has process-wide effects: it turns on cookie acceptance in the WebView
     * CookieManager and replaces the JVM default CookieHandler, so every HttpURLConnection in the
     * process uses the WebkitCookieManager installed here.
     */
    public RemoteServiceImpl(Analytics analytics, AccountManager accountManager,
                             ExecutorService executorService, AppPreferences preferences) {
        this.analytics = analytics;
        this.accountManager = accountManager;
        this.executorService = executorService;
        this.accountResource = new MutableLiveData();
        mModuleIdPattern = Pattern.compile("moduleId=(\\d+)");
        mPreferences = preferences;
        Log.d(TAG, "Build.MANUFACTURER = " + Build.MANUFACTURER);
        // Computed after the log line but before any request can run, because every connection
        // copies this value into its User-Agent header.
        mUserAgent = buildUserAgent();
        CookieManager.getInstance().setAcceptCookie(true);
        // fetchAuthToken later casts CookieHandler.getDefault() to WebkitCookieManager, which
        // holds only while this handler stays installed as the default.
        CookieHandler.setDefault(new WebkitCookieManager(CookiePolicy.ACCEPT_ALL, analytics::log));
        Log.d(TAG, "set new cookie manager");
    }

    /**
     * Opens one connection and returns it once the status is known, so callers can read the body;
     * it does no retry or re-auth itself. args is a flat list of key/value pairs for form and
     * query requests, or a single JSON-serializable object (or an Event array) as the POST body.
     * On any failure the connection is disconnected before the exception escapes.
     */
    private HttpURLConnection openConnection2(boolean followRedirects, HttpMethod method, String path,
                                              Object... args) {
        HttpURLConnection connection = null;

        URL url;

        try {
            url = getServiceUrl(path);
            // Non-POST requests carry their pairs in the query string; POST sends them in the body
            // further down.
            if (!method.equals(HttpMethod.POST) && args != null && args.length > 0) {
                StringBuilder paramStr = new StringBuilder();
                for (int i = 0; i < args.length; i += 2) {
                    // Pairs are read two at a time, so args must have an even length and every key
                    // must be a String; an odd length reads past the end of the array.
                    paramStr.append(i == 0 ? "?" : "&");
                    paramStr.append((String)args[i]);
                    // A null value writes the key alone, so "vdx6", null, "diagnosisId", "42"
                    // becomes "?vdx6&diagnosisId=42".
                    if (args[i + 1] != null) {
                        paramStr.append("=");
                        // A String[] value becomes one comma-separated parameter with each element
                        // URL-encoded separately, so {"a b","c"} gives "key=a+b,c".
                        if (args[i + 1] instanceof String[]) {
                            String[] values = (String[]) args[i + 1];
                            for (int j = 0; j < values.length; j++) {
                                paramStr.append(j == 0 ? "" : ",");
                                paramStr.append(URLEncoder.encode(values[j], "UTF-8"));
                            }
                        } else if (args[i + 1] instanceof Iterable<?>) {
                            paramStr.append(TextUtils.join(",", (Iterable<?>)args[i + 1]));
                        } else {
                            paramStr.append(URLEncoder.encode((String)args[i + 1], "UTF-8"));
                        }
                    }
                }
                // The query is appended to the service URL, so the path from getServiceUrl
                // stays and only the query part is added; a path that already carries its own
                // query should be sent with no args.
                url = new URL(url.toString() + paramStr);
            }

            connection = (HttpURLConnection) url.openConnection();
            // Same timeouts as openPlainGet; a timeout surfaces as SocketTimeoutException inside a
            // RemoteException and is retried by openConnectionWithRetry.
            connection.setConnectTimeout(CONNECTION_TIMEOUT);
            connection.setReadTimeout(REQUEST_TIMEOUT);
            connection.addRequestProperty("User-Agent", mUserAgent);
            connection.setInstanceFollowRedirects(followRedirects);
            connection.setRequestMethod(method.name());

            // Only POST sends the CSRF token; an empty or null token still sends the request,
            // after logging a warning.
            if (method.equals(RemoteServiceImpl.HttpMethod.POST)) {
                String token = csrfToken;
                if (token != null && !token.isEmpty()) {
                    Log.d(TAG, "using csrfToken");
                    connection.setRequestProperty("X-CSRF-Token", csrfToken);
                } else {
                    Log.w(TAG, "POST request with NO CSRF token");
                }
            }

            // The Bearer header is added only while authToken is non-null, so requests sent after
            // fetchAuthToken clears it go without authorization.
            if (authToken != null) {
                connection.setRequestProperty("Authorization", "Bearer " + authToken);
            }

            // A POST with no args sends no body at all and never calls setDoOutput.
            if (method.equals(RemoteServiceImpl.HttpMethod.POST) && args != null && args.length > 0) {
                connection.setDoOutput(true);
                // Chunk length 0 asks HttpURLConnection for its default chunk size, so the body
                // streams without first computing a Content-Length.
                connection.setChunkedStreamingMode(0);
                // The body format is picked from the type of args[0]. For Event the whole args
                // array is cast to Event[]; that only works because recordEvents passes its
                // Event[] down unchanged through request, executeRequest, requestWithSessionRetry
                // and openConnectionWithRetry, keeping the array's runtime type.
                if (args[0] instanceof Event) {
                    connection.setRequestProperty("Content-Type", "application/json; charset=" + "UTF-8");
                    try (BufferedSink sink = Okio.buffer(Okio.sink(connection.getOutputStream()))) {
                        getEventAdapter()
                                .toJson(sink, (Event[])args);
                    }
                } else if (args[0] instanceof AuthRequest) {
                    connection.setRequestProperty("Content-Type", "application/json; charset=" + "UTF-8");
                    try (BufferedSink sink = Okio.buffer(Okio.sink(connection.getOutputStream()))) {
                        AuthRequest.Companion.getAdapter()
                                .toJson(sink, (AuthRequest)args[0]);
                    }
                } else if (args[0] instanceof DiagnosisBookmark) {
                    connection.setRequestProperty("Content-Type", "application/json; charset=" + "UTF-8");
                    try (BufferedSink sink = Okio.buffer(Okio.sink(connection.getOutputStream()))) {
                        DiagnosisBookmark.Companion.adapter()
                                .toJson(sink, (DiagnosisBookmark)args[0]);
                    }
                } else if (args[0] instanceof SignupRequest) {
                    connection.setRequestProperty("Content-Type", "application/json; charset=" + "UTF-8");
                    try (BufferedSink sink = Okio.buffer(Okio.sink(connection.getOutputStream()))) {
                        SignupRequest.Companion.adapter()
                                .toJson(sink, (SignupRequest)args[0]);
                    }
                } else if (args[0] instanceof ProfileInfo) {
                    connection.setRequestProperty("Content-Type", "application/json; charset=" + "UTF-8");
                    try (BufferedSink sink = Okio.buffer(Okio.sink(connection.getOutputStream()))) {
                        ProfileInfo.Companion.getAdapter()
                                .toJson(sink, (ProfileInfo)args[0]);
                    }
                } else {
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + "UTF-8");
                    // Anything else is written as a form body with the same pair rules as the
                    // query string; this branch handles only String and String[] values.
                    try (Writer writer = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream(), "UTF-8"))) {
                        for (int i = 0; i < args.length; i += 2) {
                            writer.append(i == 0 ? "" : "&");
                            writer.append((String)args[i]);
                            if (args[i + 1] != null) {
                                writer.append("=");
                                if (args[i + 1] instanceof String[]) {
                                    String[] values = (String[]) args[i + 1];
                                    for (int j = 0; j < values.length; ++j) {
                                        writer.append(j == 0 ? "" : ",");
                                        writer.append(URLEncoder.encode(values[j], "UTF-8"));
                                    }
                                } else {
                                    writer.append(URLEncoder.encode((String)args[i + 1], "UTF-8"));
                                }
                            }
                        }
                    }
                }
            }
            // getResponseCode sends the request and reads the status line; the checks below depend
            // on having it.
            final int status = connection.getResponseCode();

            Log.d(TAG, "Response status: " + status);

            final String msg = connection.getResponseMessage();
            final String token = connection.getHeaderField("X-CSRF-Token");

            // A response header saying "Required" (any case) is not stored, so the last real token
            // is kept for the next POST.
            if (token != null && !token.equalsIgnoreCase("Required")) {
                csrfToken = connection.getHeaderField("X-CSRF-Token");
                Log.d(TAG, "csrfToken from response received");
            }

            // The Authorization-Required header is checked before the status codes, and it yields
            // a RemoteRequestException, which requestWithSessionRetry treats as a signal to
            // refresh the session whatever the status is.
            if (connection.getHeaderField("Authorization-Required") != null) {
                final RemoteException re = new RemoteRequestException(
                        Application.getAppContext().getString(R.string.alert_unknown_username_password));
                re.setStatusCode(status);
                re.setStatusMessage(msg);
                throw re;
            }

            // Each mapped status is copied onto the exception so requestWithSessionRetry can test
            // getStatusCode(); 401 and 403 trigger a session refresh there, while 500 and 503 are
            // passed straight to the caller.
            if (status == 401) {
                final RemoteException re = new RemoteException(
                        Application.getAppContext().getString(R.string.alert_401_unauthorized));
                re.setStatusCode(status);
                re.setStatusMessage(msg);
                throw re;
            }

            // 403 is raised as RemoteResponseException, unlike the plain RemoteException used for
            // 401, 500 and 503.
            if (status == 403) {
                final RemoteException re = new RemoteResponseException(
                        Application.getAppContext().getString(R.string.alert_403_forbidden));
                re.setStatusCode(status);
                re.setStatusMessage(msg);
                throw re;
            }

            if (status == 500) {
                final RemoteException re = new RemoteException(
                        Application.getAppContext().getString(R.string.alert_500_internal_error));
                re.setStatusCode(status);
                re.setStatusMessage(msg);
                throw re;
            }

            if (status == 503) {
                final RemoteException re = new RemoteException(
                        Application.getAppContext().getString(R.string.alert_503_temporarily_offline));
                re.setStatusCode(status);
                re.setStatusMessage(msg);
                throw re;
            }

            // Any status not mapped above, including 404, returns the connection; callers find out
            // when getInputStream throws.
            return connection;
        } catch (MalformedURLException | UnsupportedEncodingException e) {
            if (connection != null) {
                connection.disconnect();
            }
            Log.e(TAG, "Application Internal Error", e);
            throw new RemoteException(getDataErrorMessage(), e);
        } catch (IOException e) {
            if (connection != null) {
                connection.disconnect();
            }
            Log.e(TAG, "Remote Service Access Failed", e);
            throw new RemoteException(getNetworkErrorMessage(), e);
        } catch (final RemoteException e) {
            if (connection != null) {
                connection.disconnect();
            }
            throw e;
        }
    }

    /**
     * Makes up to RETRY_COUNT attempts, retrying only when the RemoteException's cause is an
     * unknown host, refused connection, TLS handshake failure or socket timeout. Status-code
     * failures and every other cause are thrown at once, and success logs the number of earlier
     * failed attempts.
     */
    private HttpURLConnection openConnectionWithRetry(boolean followRedirects, HttpMethod method,
                                                      String path, Object... args) {
        int tryCount = 0;
        while (true) {
            try {
                final HttpURLConnection connection = openConnection2(followRedirects, method, path, args);
                analytics.logEvent(new Analytics.AnalyticsEvent.VdxRequestOkayEvent(tryCount));
                return connection;
            } catch (final RemoteException e) {
                // The cause check works because openConnection2 wraps IOExceptions with the
                // original exception as cause; a RemoteException built for a status code has no
                // such cause and is never retried.
                if ((e.getCause() instanceof UnknownHostException)
                        || (e.getCause() instanceof ConnectException)
                        || (e.getCause() instanceof SSLHandshakeException)
                        || (e.getCause() instanceof SocketTimeoutException)) {

                    // retry
                    tryCount++;
                    // With RETRY_COUNT 3, the third failed attempt logs the class name of the
                    // cause and rethrows, so at most three connections are tried.
                    if (tryCount == RETRY_COUNT) {
                        analytics.logEvent(new Analytics.AnalyticsEvent.VdxRequestRetriesExceededEvent(e.getCause().getClass().getSimpleName()));
                        throw e;
                    }
                    try {
                        // The backoff grows linearly: 350 ms after the first failure, 700 ms after
                        // the second.
                        Thread.sleep(tryCount * 350);
                    } catch (InterruptedException iie2) {
                        // An interrupted sleep skips the rest of the wait and goes straight to the
                        // next attempt.
                        continue;
                    }

                } else {
                    throw e;
                }
            }
        }
    }

    /**
     * Reads the app's versionName, falling back to "1.0" if the package is not found, and the
     * active network's type name, or "none" when there is no ConnectivityManager or no active
     * network.
     */
    private String buildUserAgent() {
        final PackageManager pm = Application.getAppContext().getPackageManager();
        String pName;
        try {
            pName =
                    pm.getPackageInfo(Application.getAppContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Service", "couldn't get package name info", e);
            pName = "1.0";
        }

        // get network connection type
        String connectionType = "none";
        final ConnectivityManager connectivityManager =
                (ConnectivityManager) Application.getAppContext().getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                connectionType = activeNetworkInfo.getTypeName();
            }
        }

        // get version to form user agent
        final String appVersion = pName;
        // Yields "MedGuide Android/<version> (Android <release>-<build id>; <manufacturer>
        // <model>/<board>;<network type>)", with no space between the last semicolon and the
        // network type.
        return "MedGuide Android/" + appVersion + " (Android " + android.os.Build.VERSION.RELEASE +
                "-"
                + android.os.Build.ID
                + "; "
                + android.os.Build.MANUFACTURER + " " + Build.MODEL + "/" + Build.BOARD + ";"
                + connectionType + ")";
    }

    /**
     * Opens an absolute URL with only the shared timeouts and User-Agent: no CSRF or Bearer
     * header, no status mapping, no retry, and no executor, so it runs on the calling thread. The
     * request is not sent until the caller reads from the connection.
     */
    private HttpURLConnection openPlainGet(String urlString) throws IOException {
        final URL url = new URL(urlString);
        final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(CONNECTION_TIMEOUT);
        connection.setReadTimeout(REQUEST_TIMEOUT);
        connection.addRequestProperty("User-Agent", mUserAgent);
        connection.setInstanceFollowRedirects(true);
        connection.setRequestMethod(HttpMethod.GET.name());
        return connection;
    }

    /**
     * Picks the decoding charset from the Content-Type header, using ISO-8859-1 when the header is
     * missing, has no charset parameter, or names a charset the platform does not support.
     */
    private Charset getResponseCharset(HttpURLConnection connection) {
        String charsetName = "ISO-8859-1"; // Default charset according to HTTP/1.1
        String contentType = connection.getContentType();
        if (contentType != null) {
            // For "application/json; charset=UTF-8" the split gives "application/json" and
            // "charset=UTF-8", so the result is UTF-8.
            final String[] fields = contentType.split(";\\s*");
            for (final String field : fields) {
                if (field.toLowerCase(Locale.US).startsWith("charset=")) {
                    charsetName = field.substring("charset=".length());
                    // The "charset=" prefix is matched case-insensitively but the name keeps its
                    // original case, which Charset accepts.
                    if (!Charset.isSupported(charsetName)) {
                        charsetName = "ISO-8859-1";
                    }
                }
            }
        }
        return Charset.forName(charsetName);
    }

    /**
     * Message for responses that arrived but could not be interpreted, as opposed to
     * getNetworkErrorMessage for transport failures.
     */
    private static String getDataErrorMessage() {
        return Application.getAppContext().getString(R.string.alert_data_error);
    }

    /**
     * Reads the whole body as text before parsing, so the raw text can be logged when it is not
     * valid JSON; the failure becomes a data-error RemoteException.
     */
    private JSONObject parseJsonResponse(HttpURLConnection connection) throws RemoteException {
        String jsonText = null;
        try {
            jsonText = readResponseBody(connection);
            return new JSONObject(jsonText);
        } catch (JSONException e) {
            Log.e(TAG, "Invalid JSON: " + jsonText, e);
            throw new RemoteException(getDataErrorMessage(), e);
        }
    }

    private static String getNetworkErrorMessage() {
        return Application.getAppContext().getString(R.string.alert_network_error);
    }

    /** Reads the contents of the HTTP response body and returns them in a string. */
    private String readResponseBody(HttpURLConnection connection) {
        // Decodes the body with getResponseCharset and reads it in 256-character chunks until end
        // of stream; an empty body returns "". Any IOException, including the one getInputStream
        // throws for an error status, becomes a network-error RemoteException.
        try (Reader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(),
                getResponseCharset(connection)))) {
            StringBuilder builder = new StringBuilder();
            char[] buf = new char[256];
            while (true) {
                int len = reader.read(buf);
                if (len == -1) {
                    return builder.toString();
                }
                builder.append(buf, 0, len);
            }
        } catch (IOException e) {
            Log.e(TAG, "Remote Service Access Failed", e);
            throw new RemoteException(getNetworkErrorMessage(), e);
        }
    }

    /**
     * All three helpers follow redirects and go through request, so they get the executor, session
     * refresh and retry behaviour.
     */
    private HttpURLConnection openDelete(final String path, final Object... args) {
        return request(true, HttpMethod.DELETE, path, args);
    }

    private HttpURLConnection openGet(String path, Object... args) {
        return request(true, HttpMethod.GET, path, args);
    }

    private HttpURLConnection openPost(String path, Object... args) {
        return request(true, HttpMethod.POST, path, args);
    }

    /**
     * Runs executeRequest on executorService and blocks the caller until it finishes. A
     * RemoteException thrown on the worker comes back out unchanged; any other failure, such as
     * the IllegalStateException from requestWithSessionRetry, is wrapped in a new RemoteException,
     * and an interrupt while waiting is wrapped as well.
     */
    private HttpURLConnection request(final boolean followRedirects, final HttpMethod method, final String path, final Object... args) {
        try {
            return (HttpURLConnection) executorService.submit(() -> executeRequest(followRedirects, method, path, args)).get();
        } catch (final ExecutionException e) {
            if (e.getCause() instanceof RemoteException) {
                throw (RemoteException) e.getCause();
            } else {
                throw new RemoteException(e);
            }
        } catch (final InterruptedException e) {
            throw new RemoteException(e);
        }
    }

    /**
     * Adds one re-login round on top of openConnectionWithRetry: a 401, a 403 or a
     * RemoteRequestException triggers refreshSession and then a single repeat of the request; a
     * second auth failure is not refreshed again. Every Throwable leaving here is recorded in
     * analytics first.
     */
    private HttpURLConnection requestWithSessionRetry(boolean followRedirects, HttpMethod method, String path, Object... args) throws RemoteException {
        try {
            try {
                return openConnectionWithRetry(followRedirects, method, path, args);
            } catch (final RemoteException e) {
                if (e.getStatusCode() == 401
                        || e.getStatusCode() == 403
                        || e instanceof RemoteRequestException) {
                    // try to refresh auth session
                    try {
                        // The account name for the refresh comes from mPreferences.getAccountName(); a
                        // null value stops with IllegalStateException, which request later wraps
                        // in a RemoteException.
                        final String username = mPreferences.getAccountName();
                        if (username == null) {
                            throw new IllegalStateException("username is null");
                        }

                        final Account account = new Account(username, "com.zentato.android.account");
                        refreshSession(account);
                        analytics.logEvent(new Analytics.AnalyticsEvent.VdxRequestReauthRecoveryEvent());
                    } catch (final RemoteException re) {
                        analytics.logEvent(new Analytics.AnalyticsEvent.VdxRequestReauthFailureEvent());
                        throw re;
                    }
                    // The repeated request carries the authToken that refreshSession just stored,
                    // since openConnection2 reads the field anew for each connection.
                    return openConnectionWithRetry(followRedirects, method, path, args);
                } else {
                    // not an authorization failure
                    throw e;
                }
            }
        } catch (final Throwable e) {
            // Rethrowing the Throwable compiles without a throws clause because only unchecked
            // exceptions can reach this point.
            analytics.recordException(e);
            throw e;
        }
    }

    /**
     * Decodes the body with its declared charset and feeds it to mInquiriesAdapter; a JSON null
     * result becomes an IOException from createNoJsonResultException, which callers turn into a
     * network-error RemoteException.
     */
    private InquiryHolder parseInquiryHolder(HttpURLConnection connection) throws IOException {
        // the response is decoded with its own charset and re-encoded for the JSON adapter
        try (Buffer buffer = new Buffer().readFrom(new org.apache.commons.io.input.ReaderInputStream(new InputStreamReader(connection.getInputStream(),
                getResponseCharset(connection)), kotlin.text.Charsets.UTF_8))) {
            return Optional.ofNullable(mInquiriesAdapter.fromJson(buffer))
                    .orElseThrow(RemoteServiceImpl::createNoJsonResultException);
        }
    }

    /**
     * This is the task request submits to the executor.
     */
    private HttpURLConnection executeRequest(final boolean followRedirects, final HttpMethod method, final String path, final Object[] args) throws RemoteException {
        return requestWithSessionRetry(followRedirects, method, path, args);
    }

    private static IOException createNoJsonResultException() {
        return new IOException("no json result from inquiry adapter");
    }

    // Signup call
    @Override
    public void Signup(String firstName, String lastName, String email, String password, String institution, String profession, String specialty, String country) throws RemoteException {
        // Sends the SignupRequest as a JSON body, since openConnection2 picks JSON when args[0] is
        // a SignupRequest. profession and country are parsed with Integer.parseInt, so a
        // non-numeric value throws NumberFormatException before any request is made.
        HttpURLConnection connection = openPost("/zentato/api/auth/v2/signup",
                new SignupRequest(email, password, password, true,
                        new ContactInfo(firstName, lastName, institution, Integer.parseInt(profession),
                                specialty, Integer.parseInt(country), true)));
        try {
            // Only 200 counts as success; any other status that openConnection2 did not already
            // turn into an exception, 201 included, raises RemoteGenericException.
            switch (connection.getResponseCode()) {
                case HttpURLConnection.HTTP_OK:
                    break;
                default:
                    throw new RemoteGenericException();
            }
        } catch (final IOException e) {
            throw new RemoteException(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Posts the four values as a form and parses the body with AcknowledgeSubscriptionResponse's
     * adapter; the stream is closed but the connection is not disconnected here.
     */
    @Override
    public AcknowledgeSubscriptionResponse acknowledgeSubscriptionPurchase(final String purchaseToken, final String productId, final String orderId, final String packageName) {
        try (final InputStream responseStream = openPost("/zentato/subscription/google",
                "packageName", packageName,
                "sku", productId,
                "purchaseToken", purchaseToken,
                "orderId", orderId).getInputStream()) {
            Buffer buffer = new Buffer().readFrom(responseStream);
            return AcknowledgeSubscriptionResponse.getAdapter().fromJson(buffer);
        } catch (final IOException e) {
            final String msg = "Remote Service Access Failed";
            Log.e(TAG, msg, e);
            throw new RemoteException(getNetworkErrorMessage(), e);
        }
    }

    @Override
    public BookmarkedDiagnosisResponse addBookmark(DiagnosisBookmark bookmark) throws RemoteException {
        // The DiagnosisBookmark goes as a JSON body, chosen by its type in openConnection2.
        HttpURLConnection connection = openPost("/zentato/api/personalization/v1/diagnosis", bookmark);
        try (BufferedSource source = Okio.buffer(Okio.source(connection.getInputStream()))) {
            BookmarkedDiagnosisResponse bookmarkedDiagnosisResponse =
                    BookmarkedDiagnosisResponse.Companion.getAdapter().fromJson(source);
            // The body is parsed before the status is checked, so a parse failure surfaces first;
            // a readable body returns the parsed result only on 201 and null for any other
            // successful status.
            if (connection.getResponseCode() == 201) {
                return bookmarkedDiagnosisResponse;
            } else {
                return null;
            }
        } catch (IOException | JsonDataException e) {
            Log.e(TAG, "Remote Service Access Failed", e);
            throw new RemoteException(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public FindingTermSuggestions autocompleteFindings(final String query, final int moduleId,
                                                       final int category) throws RemoteException {
        HttpURLConnection connection = null;
        try {
            // category 0 means no filter, so the "type" parameter is left out entirely instead of
            // being sent as "0".
            if (category != 0) {
                connection = openGet("/zentato/7/searchFindings.do",
                        "query", query, "moduleId", Integer.toString(moduleId),
                        "type", Integer.toString(category));
            } else {
                connection = openGet("/zentato/7/searchFindings.do", "query", query,
                        "moduleId", Integer.toString(moduleId));
            }
            try (BufferedSource source = Okio.buffer(Okio.source(connection.getInputStream()))) {
                return FindingTermSuggestions.getJsonAdapter().fromJson(source);
            }
        } catch (Exception e) {
            Log.e(TAG, "Remote Service Access Failed", e);
            throw new RemoteException(getNetworkErrorMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * The email and password go as a form-encoded POST body; IOException and Moshi's
     * JsonDataException both become a RemoteException that carries no user-facing message.
     */
    @Override
    public CheckPasswordStrengthResult checkPasswordStrength(String email, String password) throws RemoteException {
        try {
            HttpURLConnection connection =
                    openPost("/account/validatePassword.do", "email", email, "password", password);
            try (Buffer buffer = new Buffer().readFrom(connection.getInputStream())) {
                return CheckPasswordStrengthResult.Companion.getAdapter().fromJson(buffer);
            }
        } catch (IOException | JsonDataException e) {
            throw new RemoteException(e);
        }
    }

    /**
     * Passes null to accountResource; getAccount returns null whenever accountResource holds no
     * value.
     */
    @Override
    public void clearAccount() {
        accountResource.postValue(null);
    }

    @Override
    public kotlin.Pair<List<CmeSummary>, List<CmeCertificate>> cmeClaimInquiries() {
        HttpURLConnection connection = null;
        try {
            // Makes two requests in a row on the same variable: the claim POST yields the CME
            // summaries and the certificate list GET yields the certificates; both lists are
            // handed to kotlin.Pair in that order.
            connection = openPost("/zentato/cmeClaimInquiriesJson.do");
            JsonReader reader = new JsonReader(new BufferedReader(new InputStreamReader(
                    connection.getInputStream(), getResponseCharset(connection))));
            final List<CmeSummary> cmeSummaries;
            try {
                cmeSummaries = CmeSummaryList.fromJson(reader).getCmeSummaries();
            } finally {
                reader.close();
            }

            // The variable now points at the second connection, so the finally block disconnects
            // only this one.
            connection = openGet("/zentato/cmeCertificateListJson.do");
            reader = new JsonReader(new BufferedReader(new InputStreamReader(
                    connection.getInputStream(), getResponseCharset(connection))));

            final List<CmeCertificate> cmeCertificates;
            try {
                cmeCertificates = CmeCertificate.parseList(reader);
            } finally {
                reader.close();
            }

            return new kotlin.Pair<>(cmeSummaries, cmeCertificates);
        } catch (final IOException e) {
            Log.e(TAG, "Remote Service Access Failed", e);
            throw new RemoteException(getNetworkErrorMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Posts the answers for the completed inquiries, then fetches the unanswered inquiries for the
     * given month and year, and returns both results through kotlin.Pair. An empty list still makes
     * both requests; the POST then goes with no body.
     */
    @Override
    public kotlin.Pair<List<CmeSummary>, List<Inquiry>> cmeCompletePotentialInquiries(
            List<Inquiry> completedInquiries, int month, int year) {
        final List<Object> args = new ArrayList<>();
        HttpURLConnection connection = null;
        try {
            for (final Inquiry inquiry : completedInquiries) {

                final String id = Integer.toString(inquiry.getId());

                // For inquiry id 17 answered NO_IMPACT the pairs become "17=-1" and "17_2=" plus
                // NO_IMPACT's value; otherwise "17" carries the application value and "17_2" the
                // outcome value.
                if (inquiry.getOutcome() == Inquiry.Outcome.NO_IMPACT) {
                    args.add(id);
                    args.add("-1");
                    args.add(id + "_2");
                    args.add(Integer.toString(Inquiry.Outcome.NO_IMPACT.getValue()));
                    continue;
                }
                // Inquiries missing an application or outcome, including ones the enum fallback
                // turned into null, are left out of the POST.
                if (inquiry.getApplication() == null || inquiry.getOutcome() == null) {
                    continue;
                }

                args
                        .add(id);
                args.add(Integer.toString(inquiry.getApplication().getValue()));

                args
                        .add(id + "_2");
                args.add(Integer.toString(inquiry.getOutcome().getValue()));
            }

            connection = openPost("/zentato/cmeCompleteInquiriesJson.do", args.toArray());
            final List<CmeSummary> cmeSummaries;
            try (JsonReader reader = new JsonReader(new BufferedReader(new InputStreamReader(
                    connection.getInputStream(), getResponseCharset(connection))))) {
                cmeSummaries = CmeSummaryList.fromJson(reader).getCmeSummaries();
            }

            // month and year are sent as decimal strings; the inquiry list comes from
            // parseInquiryHolder, so unknown enum values arrive as null there too.
            connection = openGet("/zentato/cmeUnansweredMonthlyJson.do",
                    "month", Integer.toString(month),
                    "year", Integer.toString(year));
            final List<Inquiry> inquiries = parseInquiryHolder(connection).getInquiries();

            return new kotlin.Pair<>(cmeSummaries, inquiries);
        } catch (final IOException e) {
            Log.e(TAG, "Remote Service Access Failed", e);
            throw new RemoteException(getNetworkErrorMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Returns the HTTP status code of the DELETE response, not a body; the id goes as a query
     * parameter because DELETE is handled like GET when building the URL.
     */
    @Override
    public String deleteBookmark(int bookmarkId) {
        HttpURLConnection connection = null;
        try {
            connection = openDelete("/zentato/api/personalization/v1/diagnosis", "id", Integer.toString(bookmarkId));
            return Integer.toString(connection.getResponseCode());
        } catch (final IOException e) {
            final String msg = "Remote Service Access Failed";
            Log.e(TAG, msg, e);
            throw new RemoteException(getNetworkErrorMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Posts to the status endpoint, takes the CSRF header, parses an Account from the JSON
     * together with the stored region and that token, and returns it.
     */
    @Override
    public com.zentato.android.model.Account fetchAccount() throws RemoteException {
        HttpURLConnection connection = null;
        try {
            final long startTimeMillis = System.currentTimeMillis();
            // accountResource is given Resource.loading() before the request, the new Resource
            // with the account after success, and Resource.fromError on each failure path, so
            // observers of getAccountResource see the same outcome as the caller.
            accountResource.postValue(Resource.loading());
            connection = openPost("/zentato/getStatus.do");
            final JSONObject jsonResponse = parseJsonResponse(connection);
            // A non-null header value other than "Required" is stored here, as in
            // openConnection2; the same token is also passed to Account.parse.
            final String token = connection.getHeaderField("X-CSRF-Token");
            if (token != null && !token.equalsIgnoreCase("Required")) {
                csrfToken = token;
            }
            final com.zentato.android.model.Account account =
                    com.zentato.android.model.Account.parse(mPreferences.getAccountName(), token, jsonResponse);
            accountResource.postValue(new Resource<>(account));
            Log.d(TAG, "fetchAccount(): " + (System.currentTimeMillis() - startTimeMillis) + " ms");
            return account;
        } catch (JSONException | ParseException e) {
            analytics.recordException(e);
            Log.e(TAG, "Remote Service Access Failed", e);
            accountResource.postValue(Resource.fromError(e));
            throw new RemoteException(getDataErrorMessage(), e);
        } catch (IOException e) {
            analytics.recordException(e);
            Log.e(TAG, "Remote Service Access Failed", e);
            accountResource.postValue(Resource.fromError(e));
            throw new RemoteException(getNetworkErrorMessage(), e);
        } catch (final RemoteException e) {
            analytics.recordException(e);
            Log.e(TAG, "Remote Service Access Failed", e);
            accountResource.postValue(Resource.fromError(e));
            throw e;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public FullArticle fetchArticle(String articleId) throws RemoteException {
        try {
            // The article id is put into the URL as given, with no encoding; the request uses
            // openPlainGet, so no app session headers are sent and the call runs on the caller's
            // thread.
            final HttpURLConnection connection = openPlainGet(
                    getArticlesBaseUrl() + "/wp-json/wp/v2/posts/{id}?_fields=id,title,excerpt,date,custom_fields.image_carousel,custom_fields.guest_post_details,custom_fields.block_content,_links,_embedded&_embed".replace("{id}", articleId));
            try (Buffer buffer = new Buffer()
                    .readFrom(connection.getInputStream())) {
                return FullArticle.Companion.getAdapter().fromJson(buffer);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new RemoteException(getNetworkErrorMessage(), e);
        }
    }

    /**
     * Logs in with a username and password on a clean session: it clears the server's session
     * cookies and both tokens, then posts an AuthRequest as JSON. It goes straight to
     * openConnectionWithRetry, bypassing the executor and session refresh, so a failed login
     * cannot start refreshSession.
     */
    @Override
    public AuthResponse fetchAuthToken(final String username, final String password)
            throws RemoteException, MalformedURLException {
        boolean attemptedReauth = false;
        // Loops at most twice: the first IOException or empty response sets attemptedReauth and
        // starts one more full attempt; the second becomes a network-error RemoteException. A
        // RemoteException from openConnectionWithRetry, such as a 401, is not caught and ends the
        // loop at once.
        while (true) {
            try {
                ((WebkitCookieManager) CookieHandler.getDefault()).removeSessionCookies(
                        mPreferences.getServerUrl().toURI());
                Log.d(TAG, "session cookies removed");
            } catch (URISyntaxException e) {
                throw new RemoteException(getNetworkErrorMessage(), e);
            }

            // Clearing both fields means the token POST carries neither a Bearer nor a CSRF
            // header; openConnection2 logs the missing CSRF token and sends the request anyway.
            authToken = null;
            csrfToken = null;

            final long startTimeMillis = System.currentTimeMillis();
            try (InputStream tokenStream = openConnectionWithRetry(true, HttpMethod.POST,
                        "/zentato/api/auth/v2/token",
                        new AuthRequest(username, password)).getInputStream()) {
                Buffer buffer = new Buffer().readFrom(tokenStream);

                AuthResponse response = AuthResponse.Companion.getAdapter().fromJson(buffer);
                Log.d(TAG, "fetchAuthToken(): " + (System.currentTimeMillis() - startTimeMillis) + " ms");
                if (response == null) {
                    throw new IllegalStateException("Response to token request was empty/invalid");
                }
                return response;
            } catch (final IllegalStateException | IOException e) {
                if (attemptedReauth) {
                    Log.e(TAG, "Remote Service Access Failed", e);
                    analytics.recordException(e);
                    throw new RemoteException(getNetworkErrorMessage(), e);
                }
                attemptedReauth = true;
            }
        }
    }

    /**
     * The platform filter is written into the path's query by hand, which works only because no
     * args are passed to openConnection2.
     */
    @Override
    public AvailableProducts fetchAvailableProducts() {
        try (BufferedSource source = Okio.buffer(Okio.source(
                openGet("/zentato/api/ecommerce/v1/products?platform=ANDROID").getInputStream()))) {
            return AvailableProducts.Companion.getAdapter().fromJson(source);
        } catch (final IOException e) {
            final String msg = "Remote Service Access Failed";
            Log.e(TAG, msg, e);
            throw new RemoteException(getNetworkErrorMessage(), e);
        }
    }

    /**
     * historyLimit "0" is sent on each term search; the termSet value picks chief complaints here
     * and diagnoses in fetchDiagnosisTerms.
     */
    @Override
    public SearchTermResponse fetchChiefComplaints(String query) throws RemoteException {
        HttpURLConnection connection = null;
        try {
            connection = openGet("/zentato/api/search/v1",
                    "q", query,
                    "termSet", "CHIEF_COMPLAINTS",
                    "historyLimit", "0");
            try (BufferedSource source = Okio.buffer(Okio.source(connection.getInputStream()))) {
                return SearchTermResponse.Companion.adapter().fromJson(source);
            }
        } catch (final IOException e) {
            Log.e(TAG, "Remote Service Access Failed", e);
            throw new RemoteException(getNetworkErrorMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Returns the inquiries listed on one CME certificate, decoded through parseInquiryHolder.
     */
    @Override
    public List<Inquiry> fetchCmeCertDetails(int certId) {
        HttpURLConnection connection = null;

        try {
            connection = openGet("/zentato/cmeCertificateDetailsJson.do",
                    "certificateId", Integer.toString(certId));
            return parseInquiryHolder(connection).getInquiries();
        } catch (final IOException e) {
            Log.e(TAG, "Remote Service Access Failed", e);
            throw new RemoteException(getNetworkErrorMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Returns the certificate page body as text decoded with the response charset; failures come
     * only as RemoteException from openPost or readResponseBody.
     */
    @Override
    public String fetchCmeCertificateHtml(final int certificateId) {
        HttpURLConnection connection = null;

        try {
            connection = openPost("/zentato/cmePrintCertificate.do",
                    "certificateId", Integer.toString(certificateId));
            return readResponseBody(connection);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Parses the whole certificate list with Android's streaming JsonReader, using the response
     * charset.
     */
    @Override
    public List<CmeCertificate> fetchCmeCertificates() {
        HttpURLConnection connection = null;
        try {
            connection = openGet("/zentato/cmeCertificateListJson.do");

            try (JsonReader reader = new JsonReader(new BufferedReader(new InputStreamReader(
                    connection.getInputStream(), getResponseCharset(connection))))) {
                return CmeCertificate.parseList(reader);
            }
        } catch (final IOException e) {
            Log.e(TAG, "Remote Service Access Failed", e);
            throw new RemoteException(getNetworkErrorMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * month and year are passed to the server as given, unlike cmeCompletePotentialInquiries,
     * which formats ints.
     */
    @Override
    public List<Inquiry> fetchCmeInquiries(final String month, final String year) {
        HttpURLConnection connection = null;

        try {
            connection = openGet("/zentato/cmeUnansweredMonthlyJson.do",
                    "month", month,
                    "year", year);
            return parseInquiryHolder(connection).getInquiries();
        } catch (IOException e) {
            Log.e(TAG, "Remote Service Access Failed", e);
            throw new RemoteException(getNetworkErrorMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Summaries are read with CmeSummary.fromJsonList, the reader closing before the connection is
     * disconnected.
     */
    @Override
    public List<CmeSummary> fetchCmeSummaries() {
        HttpURLConnection connection = null;
        try {
            connection = openGet("/zentato/cmeSummaryJson.do");
            try (JsonReader reader = new JsonReader(new BufferedReader(new InputStreamReader(
                    connection.getInputStream(), getResponseCharset(connection))))) {
                return CmeSummary.fromJsonList(reader);
            }
        } catch (final IOException e) {
            Log.e(TAG, "Remote Service Access Failed", e);
            throw new RemoteException(getNetworkErrorMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Returns the whole InquiryHolder rather than just its list, unlike the other inquiry fetches.
     */
    @Override
    public InquiryHolder fetchCmeUnclaimedInquiries() {
        HttpURLConnection connection = null;

        try {
            connection = openGet("/zentato/cmeUnclaimedJson.do");
            return parseInquiryHolder(connection);
        } catch (final IOException e) {
            Log.e(TAG, "Remote Service Access Failed", e);
            throw new RemoteException(getNetworkErrorMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * IOException and Moshi's JsonDataException become a RemoteException without a user-facing
     * message; the connection is not disconnected here.
     */
    @Override
    public List<CommonFinding> fetchCommonFindings() throws RemoteException {
        try {
            final HttpURLConnection connection = openGet("/zentato/api/derm-expert/v1/findings/common");
            try (Buffer buffer = new Buffer().readFrom(connection.getInputStream())) {
                return CommonFinding.Companion.getAdapter().fromJson(buffer);
            }
        } catch (IOException | JsonDataException e) {
            throw new RemoteException(e);
        }
    }

    /**
     * Collects the query as a flat key/value list and passes it to openGet as an array, so the
     * pairing rule in openConnection2 applies.
     */
    @Override
    public DiagnosisDetails fetchConsumerText(final DiagnosisRequestParams requestParams, final String moduleName) {
        HttpURLConnection connection = null;
        try {
            final ArrayList<String> params = new ArrayList<>();

            params.add("moduleId");
            params.add(Integer.toString(requestParams.getModuleId()));

            params.add("diagnosisId");
            params.add(Integer.toString(requestParams.diagnosis()));

            params.add("lang");
            params.add(moduleName);

            // sex is sent only when non-null and non-empty, so a blank value leaves the parameter
            // out rather than sending "sex=".
            if (requestParams.getSex() != null && !requestParams.getSex().isEmpty()) {
                params.add("sex");
                params.add(requestParams.getSex());
            }

            // Finding ids are pre-joined here into one string, so {3, 7} becomes "3,7" and
            // openConnection2 then URL-encodes it as "3%2C7".
            final int[] reqFids = requestParams.getRequiredFindingIds();
            if (reqFids != null && reqFids.length > 0) {
                final ArrayList<String> stringIds = new ArrayList<>();
                for (final int fid : reqFids) {
                    stringIds.add(Integer.toString(fid));
                }
                params.add("reqFId");
                params.add(TextUtils.join(",", stringIds));
            }

            final int[] selectedFids = requestParams.getSelectedFindings();
            if (selectedFids != null && selectedFids.length > 0) {
                final ArrayList<String> stringIds = new ArrayList<>();
                for (final int fid : selectedFids) {
                    stringIds.add(Integer.toString(fid));
                }
                params.add("findingId");
                params.add(TextUtils.join(",", stringIds));
            }

            // The reader decodes with the response charset; failures are reported with the
            // data-error message.
            connection = openGet("/zentato/7/getConsumerTextJson.do", params.toArray());
            try (JsonReader reader = new JsonReader(new BufferedReader(new InputStreamReader(
                    connection.getInputStream(), getResponseCharset(connection))))) {
                return DiagnosisDetails.fromJson(reader);
            }
        } catch (final IOException e) {
            Log.e(TAG, "Remote Service Access Failed", e);
            throw new RemoteException(getDataErrorMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * I/O failures become a RemoteException with no user-facing message, unlike most other fetches
     * here.
     */
    @Override
    public CurrentSubscriptionResponse fetchCurrentSubscriptionData() {
        HttpURLConnection connection = null;
        try {
            connection = openGet("/zentato/api/ecommerce/v1/subscriptions");
            try (BufferedSource source = Okio.buffer(Okio.source(connection.getInputStream()))) {
                return CurrentSubscriptionResponse.Companion.createAdapter().fromJson(source);
            }
        } catch (final IOException e) {
            Log.e(TAG, "Remote Service Access Failed", e);
            throw new RemoteException(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Builds the diagnosis query the same way as fetchConsumerText but with age and with moduleId
     * optional.
     */
    @Override
    public Diagnosis fetchDiagnosis(final DiagnosisRequestParams requestParams) {
        HttpURLConnection connection = null;
        try {
            final ArrayList<String> params = new ArrayList<>();

            // A null moduleId is left out of the query, and the parser below is then given 100 as
            // the module id instead.
            if (requestParams.getModuleId() != null) {
                params.add("moduleId");
                params.add(Integer.toString(requestParams.getModuleId()));
            }

            params.add("diagnosisId");
            params.add(Integer.toString(requestParams.diagnosis()));

            params.add("age");
            params.add(Integer.toString(requestParams.getAge()));

            if (requestParams.getSex() != null && !requestParams.getSex().isEmpty()) {
                params.add("sex");
                params.add(requestParams.getSex());
            }

            final int[] reqFids = requestParams.getRequiredFindingIds();
            if (reqFids != null && reqFids.length > 0) {
                final ArrayList<String> stringIds = new ArrayList<>();
                for (final int fid : reqFids) {
                    stringIds.add(Integer.toString(fid));
                }
                params.add("reqFId");
                params.add(TextUtils.join(",", stringIds));
            }

            final int[] selectedFids = requestParams.getSelectedFindings();
            if (selectedFids != null && selectedFids.length > 0) {
                final ArrayList<String> stringIds = new ArrayList<>();
                for (final int fid : selectedFids) {
                    stringIds.add(Integer.toString(fid));
                }
                params.add("findingId");
                params.add(TextUtils.join(",", stringIds));
            }

            connection = openGet("/zentato/7/getDiagnosisTextJson.do", params.toArray());
            try (JsonReader reader = new JsonReader(new BufferedReader(new InputStreamReader(
                    connection.getInputStream(), getResponseCharset(connection))))) {
                // Passes the same module id the query used, or 100 when none was sent.
                return Diagnosis.fromJson(reader,
                        requestParams.getModuleId() != null ? requestParams.getModuleId() : FindingTerm.MODULE_ACCUDX_MASTER);
            }
        } catch (final IOException e) {
            Log.e(TAG, "Remote Service Access Failed", e);
            throw new RemoteException(getDataErrorMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Same search endpoint as fetchChiefComplaints, with expand=IMAGES added for diagnoses.
     */
    @Override
    public SearchTermResponse fetchDiagnosisTerms(String query) throws RemoteException {
        HttpURLConnection connection = null;
        try {
            connection = openGet("/zentato/api/search/v1",
                    "q", query,
                    "termSet", "DIAGNOSES",
                    "expand", "IMAGES",
                    "historyLimit", "0");
            try (BufferedSource source = Okio.buffer(Okio.source(connection.getInputStream()))) {
                return SearchTermResponse.Companion.adapter().fromJson(source);
            }
        } catch (final IOException e) {
            Log.e(TAG, "Remote Service Access Failed", e);
            throw new RemoteException(getNetworkErrorMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Sends only moduleId when reqFindingIds is null or when both lists are empty; otherwise both
     * id lists are converted with EvidenceUtils.toIdArray and sent as reqFId and findingId.
     */
    @Override
    public Tools fetchDiffDxTools(final int moduleId, final List<Finding> reqFindingIds,
                                  final List<Finding> selectedFindingIds) {
        HttpURLConnection connection = null;

        try {
            // A null reqFindingIds returns before the isEmpty checks, so that null never reaches
            // isEmpty.
            if (reqFindingIds == null) {
                connection = openGet("/zentato/7/toolsJson.do",
                        "moduleId", Integer.toString(moduleId));
            } else if (reqFindingIds.isEmpty() && selectedFindingIds.isEmpty()) {
                connection = openGet("/zentato/7/toolsJson.do",
                        "moduleId", Integer.toString(moduleId));
            } else {
                connection = openGet("/zentato/7/toolsJson.do",
                        "moduleId", Integer.toString(moduleId),
                        "reqFId", EvidenceUtils.toIdArray(reqFindingIds),
                        "findingId", EvidenceUtils.toIdArray(selectedFindingIds));
            }

            try (JsonReader reader = new JsonReader(new BufferedReader(new InputStreamReader(
                    connection.getInputStream(), getResponseCharset(connection))))) {
                return Tools.fromJson2(reader);
            }
        } catch (final IOException e) {
            Log.e(TAG, "Remote Service Access Failed", e);
            throw new RemoteException(getDataErrorMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Sends the bare "vdx6" flag along with diagnosisId and reads the whole body as text first.
     */
    @Override
    public List<DynamicLink> fetchDynamicLinks(int diagnosisId) {
        HttpURLConnection connection = null;
        try {
            connection = openGet("/zentato/getLinkContent",
                    "vdx6", null,
                    "diagnosisId", Integer.toString(diagnosisId));

            // A body that is empty after trimming yields an empty list instead of a JSON parse
            // error.
            final String json = readResponseBody(connection).trim();
            if (json.isEmpty()) {
                return new ArrayList<>();
            } else {
                try (JsonReader reader = new JsonReader(new BufferedReader(new StringReader(json)))) {
                    return DynamicLink.fromJsonList(reader);
                }
            }
        } catch (final IOException e) {
            Log.e(TAG, "Remote Service Access Failed", e);
            throw new RemoteException(getDataErrorMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * offset is sent as the "start" parameter and "v7" as a bare flag with no value.
     */
    @Override
    public FullTextSearchResult fetchFullTextSearchResults(final String query, final int offset)
            throws RemoteException {

        HttpURLConnection connection = null;
        try {
            connection = openGet("/zentato/7/searchJson.do",
                    "q", query,
                    "start", Integer.toString(offset),
                    "v7", null
            );
            try (JsonReader reader = new JsonReader(new BufferedReader(new InputStreamReader(
                    connection.getInputStream(), getResponseCharset(connection))))) {
                return FullTextSearchResult.fromJson(reader);
            }
        } catch (final IOException e) {
            Log.e(TAG, "Remote Service Access Failed", e);
            throw new RemoteException(getDataErrorMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Returns the contributors page body as text decoded with the response charset.
     */
    @Override
    public String fetchImageContributorsHtml() {
        HttpURLConnection connection = null;
        try {
            connection = openGet("/zentato/7/imageContributors.jsp");
            return readResponseBody(connection);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Fetches at most 50 posts from page 1 with a fixed field list; it uses openPlainGet, so it
     * runs on the calling thread without session headers or retries.
     */
    @Override
    public List<Article> fetchLatestArticles() throws RemoteException {
        try {
            final HttpURLConnection connection =
                    openPlainGet(
                            getArticlesBaseUrl() + "/wp-json/wp/v2/posts?_fields=id,title,excerpt,date,custom_fields,_links,_embedded&_embed&per_page=50&page=1");
            try (Buffer buffer = new Buffer().readFrom(connection.getInputStream())) {
                return Article.Companion.getAdapter().fromJson(buffer);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new RemoteException(getNetworkErrorMessage(), e);
        }
    }

    /**
     * Builds the differential query: sex as its code, age as the age group's ordinal, and the
     * flattened finding ids and values. Those last three go in as whatever the params object
     * returns, so openConnection2 formats them by their runtime type.
     */
    @Override
    public QuizViewModel fetchMatchingDiagnoses(final ElronoRequestParams requestParams) {
        HttpURLConnection connection = null;

        try {
            // Since age is sent as ordinal(), the order of the age-group enum constants decides
            // what the server receives.
            final ArrayList<Object> params = new ArrayList<>(Arrays.asList(
                    "moduleId", Integer.toString(requestParams.getModuleId()),
                    "sex", String.valueOf(requestParams.getSex().getCharCode()),
                    "age", Integer.toString(requestParams.getAge().ordinal()),
                    "reqFId", requestParams.getFlattenedParams().getRequiredFindings(),
                    "findingId", requestParams.getFlattenedParams().getSelectedFindings(),
                    "fVal", requestParams.getFlattenedParams().getFindingConfidences()));

            final List<Integer> filteredDiagIds =
                    requestParams.getFlattenedParams().getDiagnoses();
            final List<Float> filteredDiagValues =
                    requestParams.getFlattenedParams().getDiagnosisConfidences();
            // dxId and dxVal are added only as a pair, and only when both lists are non-empty, so
            // a one-sided filter is never sent.
            if (!CollectionChecks.isEmpty(filteredDiagIds) && !CollectionChecks.isEmpty(filteredDiagValues)) {
                params.add("dxId");
                params.add(filteredDiagIds);
                params.add("dxVal");
                params.add(filteredDiagValues);
            }

            connection = openGet("/zentato/7/customDDxJson.do", params.toArray());
            try (JsonReader reader = new JsonReader(new BufferedReader(new InputStreamReader(
                    connection.getInputStream(), getResponseCharset(connection))))) {
                // The parser gets the connection's final URL, which after followed redirects may
                // differ from the one requested.
                return QuizViewModel.fromJson(reader, connection.getURL().toString());
            }
        } catch (final IOException e) {
            Log.e(TAG, "Remote Service Access Failed", e);
            throw new RemoteException(getNetworkErrorMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Returns the citation page body as text; no HTTP errors are handled here beyond those
     * openConnection2 maps.
     */
    @Override
    public String fetchMedCitationPage(int diagId, int findingId) {
        HttpURLConnection connection = null;
        try {
            connection = openGet("/zentato/7/getDxFindingCitations.do",
                    "diagnosisId", Integer.toString(diagId),
                    "findingId", Integer.toString(findingId));
            return readResponseBody(connection);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Asks the search endpoint for a term and reads the module id from its redirect instead of
     * following it, by passing followRedirects false straight to request.
     */
    @Override
    public int fetchModuleForTerm(String term, String type) {
        HttpURLConnection connection = null;
        try {
            connection =
                    request(false, HttpMethod.GET, "/zentato/7/search.do",
                            "q", term,
                            "termIds", type,
                            "v7", null);
            // The Location header is read before the body is drained and closed; a missing header
            // means the expected redirect did not come.
            final String loc = connection.getHeaderField("Location");
            connection.getInputStream().close();
            if (loc == null) {
                throw new IOException("Redirect header field expected but not present;"
                        + " probably broken HTTP connection");
            }
            // A Location containing "moduleId=12" yields 12; a digit run too long for an int
            // throws NumberFormatException, which is not caught here.
            final Matcher matcher = mModuleIdPattern.matcher(loc);
            if (matcher.find()) {
                return Integer.parseInt(matcher.group(1));
            } else {
                throw new IOException("Module ID was not found in URL: " + loc);
            }
        } catch (final IOException e) {
            Log.e(TAG, "Remote Service Access Failed", e);
            throw new RemoteException(getNetworkErrorMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Sends the two enums as ordinals, so reordering either enum changes the ids the server
     * receives.
     */
    @Override
    public QuizQuestion fetchRandomQuizQuestion(final Quiz.ReviewSet reviewSet,
                                                final Quiz.Commonality commonality
    ) throws RemoteException {
        HttpURLConnection connection = null;
        try {
            connection = openGet("/zentato/getQuizQuestion.do",
                    "reviewSetId", Integer.toString(reviewSet.ordinal()),
                    "commonality", Integer.toString(commonality.ordinal()));
            final JSONObject jsonResponse = parseJsonResponse(connection);
            // A non-empty "status" string is a server-side error and becomes the RemoteException
            // message; a missing "status" field throws JSONException and gets the data-error
            // message.
            if (!jsonResponse.getString("status").isEmpty()) {
                throw new RemoteException(jsonResponse.getString("status"));
            }
            return QuizQuestion.fromJson(jsonResponse);
        } catch (final JSONException e) {
            Log.e(TAG, "Error accessing JSON field", e);
            throw new RemoteException(getDataErrorMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Paging values are concatenated into the path instead of passed as args; openConnection2 then
     * appends no query, because there are no args.
     */
    @Override
    public RecentsResponse fetchRecents(int pageNumber, int pageCapacity) {
        HttpURLConnection connection = null;
        try {
            connection = openGet("/zentato/api/activity/v1/recent" +
                    "?pageNumber=" + pageNumber +
                    "&pageCapacity=" + pageCapacity);
            try (BufferedSource source = Okio.buffer(Okio.source(connection.getInputStream()))) {
                return RecentsResponse.Companion.adapter().fromJson(source);
            }
        } catch (final IOException e) {
            Log.e(TAG, "Remote Service Access Failed", e);
            throw new RemoteException(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public List<Bookmark> fetchSavedItems(String pageNumber, String pageCapacity) throws RemoteException {
        HttpURLConnection connection = null;
        try {
            // The page values are Strings spliced in without URL encoding, so they must already be
            // safe for a query string.
            connection = openGet("/zentato/api/personalization/v1/diagnosis" +
                "?pageNumber=" + pageNumber +
                "&pageCapacity=" + pageCapacity);
            try (BufferedSource source = Okio.buffer(Okio.source(connection.getInputStream()))) {
                return BookmarkedDataResponse.Companion.getAdapter().fromJson(source).getBookmarks();
            }
        } catch (final IOException e) {
            Log.e(TAG, "Remote Service Access Failed", e);
            throw new RemoteException(getNetworkErrorMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Walks the JSON by hand: from the top object it keeps only the "schools" array and from each
     * entry only its "name" string, skipping every other field. A response without "schools"
     * returns an empty list.
     */
    public List<String> fetchSchoolList() throws RemoteException {
        HttpURLConnection connection = null;
        try {
            final List<String> schoolList = new ArrayList<>();
            connection = openGet("/zentato/schoolList.json");
            try (final JsonReader reader = new JsonReader(new BufferedReader(new InputStreamReader(
                    connection.getInputStream(), getResponseCharset(connection))))) {
                reader.beginObject();
                while (reader.hasNext()) {
                    if ("schools".equals(reader.nextName())) {
                        reader.beginArray();
                        while (reader.hasNext()) {
                            reader.beginObject();
                            while (reader.hasNext()) {
                                if ("name".equals(reader.nextName())) {
                                    schoolList.add(reader.nextString());
                                } else {
                                    reader.skipValue();
                                }
                            }
                            reader.endObject();
                        }
                        reader.endArray();
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
            }
            return schoolList;
        } catch (final IOException e) {
            Log.e(TAG, "Remote Service Access Failed", e);
            throw new RemoteException(getNetworkErrorMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Parses the user info and, as a side effect, writes the response's excludeFromAnalytics value
     * through setExcludedFromAnalytics; a null response stores false.
     */
    @Override
    public UserInfoResponse fetchUserInfo() {
        final long startTimeMillis = System.currentTimeMillis();
        try (InputStream stream = openGet("/zentato/api/auth/v1/userinfo")
                .getInputStream()) {
            Buffer buffer = new Buffer().readFrom(stream);
            UserInfoResponse response = UserInfoResponse.getSerializer().fromJson(buffer);
            Log.d(TAG, "fetchUserInfo(): " + (System.currentTimeMillis() - startTimeMillis) + " ms");
            mPreferences.setExcludedFromAnalytics(response != null && response.getExcludeFromAnalytics());
            return response;
        } catch (final IOException e) {
            Log.e(TAG, "Remote Service Access Failed", e);
            throw new RemoteException(getNetworkErrorMessage(), e);
        }
    }

    /**
     * Returns null when accountResource holds no value; otherwise returns the data inside its
     * Resource.
     */
    @Override
    public com.zentato.android.model.Account getAccount() {
        return accountResource.getValue() == null
                ? null
                : (com.zentato.android.model.Account) ((Resource) accountResource.getValue()).getData();
    }

    /**
     * Exposes accountResource so observers see the loading, success and error values fetchAccount
     * produces.
     */
    @Override
    public LiveData<Resource<com.zentato.android.model.Account>> getAccountResource() {
        return accountResource;
    }

    /**
     * Supplies the URL protocol for getServiceUrl, read from mPreferences.getConnectionScheme().
     */
    public String getScheme() {
        return mPreferences.getConnectionScheme();
    }

    /**
     * The articles server: the service host while a developer host or port is set in the
     * preferences, otherwise the public articles site.
     */
    private String getArticlesBaseUrl() {
        final android.content.SharedPreferences prefs = Application.getAppContext()
                .getSharedPreferences("zentatoPrefs", android.content.Context.MODE_PRIVATE);
        if (prefs.getString("pref_svc_hostname", null) != null || prefs.getString("pref_port", null) != null) {
            return getServiceUrl("").toString();
        }
        return "https://mobile.medguide.example";
    }

    @Override
    public URL getServiceBaseUrl() {
        return getServiceUrl("/");
    }

    /**
     * Builds a URL from getScheme() as protocol, mPreferences.getServiceHost() as host and
     * mPreferences.getServicePort() as port, with relativePath as the file part, which may include
     * its own query.
     */
    @Override
    public URL getServiceUrl(final String relativePath) {
        final String port = mPreferences.getServicePort();
        try {
            // A null or empty port uses the protocol's default port; a non-numeric one throws
            // NumberFormatException.
            if (port == null || port.isEmpty()) {
                return new URL(getScheme(), mPreferences.getServiceHost(), relativePath);
            } else {
                return new URL(getScheme(), mPreferences.getServiceHost(),
                        Integer.parseInt(port), relativePath);
            }
        } catch (MalformedURLException e) {
            // passed on undeclared; openConnection2 handles MalformedURLException
            throw RemoteServiceImpl.<RuntimeException>throwUnchecked(e);
        }
    }

    /**
     * Generic erasure makes the cast to T unchecked, so the checked exception it is given leaves
     * unchanged without a throws clause; the RuntimeException return type only lets callers write
     * "throw" so the compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the header value built once at construction.
     */
    @Override
    public String getUserAgent() {
        return mUserAgent;
    }

    /**
     * IOException and Moshi's JsonDataException become a RemoteException without a user-facing
     * message; the stream is closed through the buffer's source read.
     */
    @Override
    public List<OfflineData> listOfflineData() throws RemoteException {
        try (Buffer buffer = new Buffer().readFrom(openGet("/zentato/listOfflineData.do").getInputStream())) {
            return OfflineData.getJsonAdapter().fromJson(buffer);
        } catch (IOException | JsonDataException e) {
            throw new RemoteException(e);
        }
    }

    /**
     * Calls openConnectionWithRetry directly, so the ping runs on the caller's thread with
     * connection retries but no executor and no session refresh.
     */
    @Override
    public void ping() {
        HttpURLConnection connection = null;
        try {
            final long startTimeMillis = System.currentTimeMillis();
            connection = openConnectionWithRetry(true, HttpMethod.GET, "/zentato/api/auth/v2/ping");
            int response = connection.getResponseCode();
            // 200 and 204 count as reachable; any other status not already thrown by
            // openConnection2 becomes a RemoteException carrying the status code.
            switch (response) {
                case HttpURLConnection.HTTP_OK:
                case HttpURLConnection.HTTP_NO_CONTENT:
                    break;
                default:
                    final RemoteException re = new RemoteException(getNetworkErrorMessage());
                    re.setStatusCode(response);
                    throw re;
            }
            Log.d(TAG, "ping(): " + (System.currentTimeMillis() - startTimeMillis) + " ms");
        } catch (final IOException e) {
            Log.e(TAG, "Remote Service Access Failed", e);
            throw new RemoteException(getNetworkErrorMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Posts the events as a JSON array and reads the LogEventResponse from the stream that
     * RemoteUtils.getResponseStream returns. The CSRF token is also put in the URL query, while
     * openConnection2 sends it as a header too.
     */
    @Override
    public LogEventResponse recordEvents(final Event... events) {
        final HttpURLConnection connection = openPost("/zentato/logEvents.do?X-CSRF-Token=" + csrfToken, (Object[]) events);

        try (final Buffer source = new Buffer().readFrom(RemoteUtils.getResponseStream(connection))) {
            final LogEventResponse response = (LogEventResponse) getEventResponseAdapter()
                    .fromJson(source);
            Objects.requireNonNull(response);
            // On 400 the returned response keeps its status but lists every event sent in this
            // call; any other status returns the server's response as is. A JSON null body fails
            // requireNonNull before this point.
            return (connection.getResponseCode() != HttpURLConnection.HTTP_BAD_REQUEST)
                    ? response
                    : response.copy(
                            response.getStatus(), Arrays.asList(events));
        } catch (final IOException | JsonDataException e) {
            throw new RemoteException(e);
        }
    }

    /**
     * Blocks on AccountManager until a new token arrives, so it must not run on the main thread;
     * requestWithSessionRetry calls it on the executor thread, or on the caller's for direct
     * openConnectionWithRetry users.
     */
    void refreshSession(Account account) {
        try {
            // The old token is cleared first, so if the refresh fails, later requests go without a
            // Bearer header rather than with the rejected one.
            setAuthToken(null);
            AccountUtilsKtKt.invalidateAuthToken(accountManager, account, "com.zentato.android.account",
                    "zentato.default");
            // notifyAuthFailure is false, so a missing credential returns a bundle without a token
            // instead of prompting the user; that case throws below.
            final Bundle bundle =
                    accountManager.getAuthToken(account, "zentato.default", null, false, null, null).getResult();
            final String newAuthToken = bundle.getString(AccountManager.KEY_AUTHTOKEN);
            // Only a non-null token is stored; otherwise the refresh fails with a RemoteException,
            // which requestWithSessionRetry reports as a re-auth failure.
            if (newAuthToken != null) {
                setAuthToken(newAuthToken);
            } else {
                throw new RemoteException("AccountManager could not retrieve auth token with"
                        + " the current user's password");
            }
        } catch (final AuthenticatorException | IOException | OperationCanceledException e) {
            throw new RemoteException("Error occurred refreshing session", e);
        }
    }

    /**
     * Prepends the "typeId" pair to the caller's args, so args must hold an even number of
     * key/value strings; the body is read and closed without being parsed.
     */
    @Override
    public void reportEvent(int typeId, String... args) {
        // For typeId 4 and args {"a","1"} the posted form is "typeId=4&a=1".
        Object[] params = new Object[args.length + 2];
        params[0] = "typeId";
        params[1] = Integer.toString(typeId);
        System.arraycopy(args, 0, params, 2, args.length);

        HttpURLConnection connection = null;
        try {
            connection = openPost("/zentato/event.do", params);
            connection.getInputStream().close();
        } catch (final IOException e) {
            Log.e(TAG, "Remote Service Access Failed", e);
            throw new RemoteException(getNetworkErrorMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Parses a JSON array of strings through the cached string-list adapter.
     */
    @Override
    public List<String> retrievePasswordRequirementsText() throws RemoteException {
        try (InputStream in = openGet("/zentato/authentication/password-requirements")
                .getInputStream()) {
            Buffer buffer = new Buffer().readFrom(in);
            return getStringArrayAdapter().fromJson(buffer);
        } catch (final IOException e) {
            Log.e(TAG, "Remote Service Access Failed", e);
            throw new RemoteException(getNetworkErrorMessage(), e);
        }
    }

    /**
     * The next request built by openConnection2 uses this value, and null removes the
     * Authorization header.
     */
    @Override
    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    /**
     * Sets the server-side language and region and checks an XML-like body for the literal
     * "<success>true</success>" marker.
     */
    @Override
    public void setLanguageAndRegion(final String languageCode, final String regionCode,
                                     final boolean devicePreference) {
        HttpURLConnection connection = null;
        try {
            // With devicePreference set, the flag goes as a bare "devicePreference" key with no
            // value.
            if (devicePreference) {
                connection = openGet("/zentato/setLanguage.do",
                        "code", languageCode,
                        "regionId", regionCode,
                        "devicePreference", null);
            } else {
                connection = openGet("/zentato/setLanguage.do",
                        "code", languageCode,
                        "regionId", regionCode);
            }

            String response = readResponseBody(connection);
            // Matching is plain substring search, so the marker must appear exactly as written,
            // with no spaces or attributes.
            if (!response.contains("<success>true</success>")) {
                final int start = response.indexOf("<message>");
                final int end = response.indexOf("</message>");
                // When both tags are present in order the message text alone is used, so
                // "<message>bad region</message>" reports "bad region"; otherwise the whole body
                // goes into the exception.
                if (start > -1 && end > start) {
                    response = response.substring(start + "<message>".length(), end);
                }
                throw new RemoteException("setLanguage failed, response=" + response);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Sends the ProfileInfo as a JSON body, chosen by its type in openConnection2.
     */
    @Override
    public void updateProfile(ProfileInfo profileInfo) {
        HttpURLConnection connection = null;
        try {
            connection = openPost("/zentato/api/auth/v1/contact-info", profileInfo);

            // Only 200 counts as success; any other status not already mapped to an exception
            // raises RemoteGenericException.
            switch (connection.getResponseCode()) {
                case HttpURLConnection.HTTP_OK:
                    break;
                default:
                    throw new RemoteGenericException();
            }
        } catch (final IOException e) {
            throw new RemoteException(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
