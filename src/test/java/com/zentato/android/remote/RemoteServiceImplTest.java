/*
 * Makes real RemoteServiceImpl calls against the test server: sign-in and user info, refusal of a
 * wrong password, and a diagnosis search. setUp points the app at the server and builds a service
 * with a new single-thread executor and quiet analytics; tearDown stops that executor. User info
 * needs the token from sign-in to be set on the service first.
 */
package com.zentato.android.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.accounts.AccountManager;

import com.zentato.android.TestServer;
import com.zentato.android.auth.AuthResponse;
import com.zentato.android.model.SearchTerm;
import com.zentato.android.model.SearchTermResponse;
import com.zentato.android.remote.subscriptions.UserInfoResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ui.AppPreferences2;

/** Real calls of RemoteServiceImpl against the server stand-in (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class RemoteServiceImplTest {

    private ExecutorService executor;
    private RemoteServiceImpl service;

    @Before
    public void setUp() {
        TestServer.pointAppAtServer();
        executor = Executors.newSingleThreadExecutor();
        service = new RemoteServiceImpl(new QuietAnalytics(),
                AccountManager.get(RuntimeEnvironment.getApplication()), executor,
                new AppPreferences2(RuntimeEnvironment.getApplication()));
    }

    @After
    public void tearDown() {
        // shutdownNow also interrupts any task still running, so the executor's thread does not
        // outlive the test.
        executor.shutdownNow();
    }

    @Test
    public void signInGivesTokenAndUserInfo() throws Exception {
        AuthResponse auth = service.fetchAuthToken("demo@example.com", "Demo-pass-24");
        assertFalse(auth.getAccessToken().isEmpty());

        // The service keeps the token and uses it for fetchUserInfo, so it must be set before that
        // call.
        service.setAuthToken(auth.getAccessToken());
        UserInfoResponse userInfo = service.fetchUserInfo();
        assertNotNull(userInfo);
        assertFalse(userInfo.getId().isEmpty());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        try {
            service.fetchAuthToken("demo@example.com", "not-the-password");
            fail("sign-in with a wrong password succeeded");
        } catch (RemoteException e) {
            // The refusal comes as a RemoteException carrying the HTTP status 401.
            assertEquals(401, e.getStatusCode());
        }
    }

    @Test
    public void diagnosisSearchParses() {
        SearchTermResponse response = service.fetchDiagnosisTerms("psoriasis");
        List<SearchTerm> diagnoses = response.getData().getDiagnoses();
        assertFalse(diagnoses.isEmpty());
        for (SearchTerm term : diagnoses) {
            // The name is lower-cased before the match, so capitalisation in results does not
            // matter; the name also serves as the failure message.
            assertTrue(term.getName(), term.getName().toLowerCase().contains("psoriasis"));
        }
    }

    /** Analytics that records nothing: no analytics backend is reached in tests. */
    private static final class QuietAnalytics implements Analytics {
        @Override public void log(String message) { }
        @Override public void setCustomKey(String key, int value) { }
        @Override public void logEvent(AnalyticsEvent event) { }
        @Override public void recordException(Throwable e) { }
        @Override public void recordExceptionWithContext(Throwable e, List<String> additionalContext) { }
    }
}
