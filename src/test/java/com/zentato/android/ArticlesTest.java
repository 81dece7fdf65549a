/*
 * Exercises the article feature under Robolectric at two levels. One end-to-end test opens a
 * listed article from the signed-up home and follows the diagnosis link in its text. The other
 * tests call ArticleLinkRouter, ArticleHtmlRenderer and Article.shareArticle directly. The link
 * tests share one ArticleLinkNavigator whose three callbacks append whatever they receive to the
 * opened list. That lets follow check that parsing picked exactly one destination and return it
 * for the test to cast to the expected type.
 */
package com.zentato.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import app.article.ArticleHtmlRenderer;
import app.article.ArticleLinkNavigator;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import app.article.ArticleLinkRouter;
import com.zentato.android.articles.ArticleFragment;
import com.zentato.android.articles.ArticlesFragment;
import com.zentato.android.model.Age;
import com.zentato.android.model.DiagnosisRequestParams;
import com.zentato.android.model.ElronoRequestParams;
import com.zentato.android.model.Finding;
import com.zentato.android.model.Sex;
import com.zentato.android.remote.articles.Article;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Articles: links inside an article, and sharing an article. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    /**
     * Holds the raw argument each navigator callback received, in call order: an
     * ElronoRequestParams, a DiagnosisRequestParams or a URL string.
     */
    private final List<Object> opened = new ArrayList<>();
    /**
     * The lambdas are, in constructor order, the elrono, diagnosis and URL handlers. Each returns
     * Unit.INSTANCE because a Java lambda standing for a Kotlin function returning Unit must
     * return it explicitly.
     */
    private final ArticleLinkNavigator navigator = new ArticleLinkNavigator(
            elrono -> { opened.add(elrono); return Unit.INSTANCE; },
            diagnosis -> { opened.add(diagnosis); return Unit.INSTANCE; },
            url -> { opened.add(url); return Unit.INSTANCE; });

    /**
     * parseLink only returns an action, and invoke() runs it, which calls one handler. The size
     * check fails the test if the link reached no handler or more than one.
     */
    private Object follow(String url) {
        new ArticleLinkRouter().parseLink(url, navigator).invoke();
        assertEquals(1, opened.size());
        return opened.get(0);
    }

    /**
     * Maps findings to their ids, so list equality compares ids in order rather than Finding
     * objects.
     */
    private static List<Integer> ids(List<Finding> findings) {
        return findings.stream().map(Finding::getId).collect(Collectors.toList());
    }

    // The Trending tab (marked in the bottom navigation) lists the articles of the articles server (reached through
    // the developer host setting); an article opened from it shows its text and Share button, and the diagnosis link in
    // that text opens the diagnosis
    @Test
    public void trendingArticleLinkOpensItsDiagnosis() throws Exception {
        MainActivity activity = AppTestUtil.signedUpHome();
        // The test waits until the fragment also has a view, because requireView below throws
        // while the view is null.
        AppTestUtil.nav(activity).navigate(R.id.navigateToArticlesAction);
        AppTestUtil.waitFor("articles", () -> AppTestUtil.shown(activity) instanceof ArticlesFragment
                && AppTestUtil.shown(activity).getView() != null);
        // The articles item must be the selected one even though the tab was reached through a nav
        // action, not a tap.
        assertEquals(R.id.articles_launch_button, ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).getSelectedItemId());
        androidx.recyclerview.widget.RecyclerView list = AppTestUtil.list(AppTestUtil.shown(activity).requireView());
        AppTestUtil.waitFor("rows", () -> AppTestUtil.find(list, TextView.class, "Recognizing measles early") != null);
        // findContainingItemView climbs from the title TextView to the row's item view, whose
        // click handler opens the article.
        list.findContainingItemView(AppTestUtil.find(list, TextView.class, "Recognizing measles early")).performClick();
        AppTestUtil.waitFor("article", () -> AppTestUtil.destination(activity) == R.id.articleFragment
                && AppTestUtil.find(AppTestUtil.root(activity), TextView.class, "See the measles page") != null);
        assertEquals(List.of(), AppTestUtil.unreadable(AppTestUtil.root(activity)));
        assertTrue(AppTestUtil.find(AppTestUtil.root(activity), android.widget.Button.class, activity.getString(R.string.menu_share)).performClick());
        // getNextStartedActivity removes the recorded intent from Robolectric's queue, so the
        // share check consumes it.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        TextView body = AppTestUtil.find(AppTestUtil.root(activity), TextView.class, "See the measles page");
        assertTrue(AppTestUtil.text(body).startsWith("Measles cases are rising."));
        Spanned text = (Spanned) body.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(body); // what the text's LinkMovementMethod does on a tap
        AppTestUtil.waitFor("diagnosis", () -> AppTestUtil.destination(activity) == R.id.diagnosisDetailsFragment);
        // The link's ids arrive as navigation arguments. getModuleId returns a boxed Integer,
        // hence Integer.valueOf, so assertEquals compares objects.
        assertEquals(502, AppTestUtil.diagnosisArgs(activity).getDiagnosisId());
        assertEquals(Integer.valueOf(100), AppTestUtil.diagnosisArgs(activity).getModuleId());
    }

    // Each header, paragraph and list item of an article ends its own line.
    @Test
    public void articleBlocksEachEndTheirLine() {
        Spanned text = new ArticleHtmlRenderer(RuntimeEnvironment.getApplication(), 40, new Paint.FontMetricsInt(), navigator,
                url -> Unit.INSTANCE).render("<h2>Rash</h2><p>Fever first.</p><ul><li>Cough</li><li>Coryza</li></ul>", 0);
        // There are exactly four newlines, one after each of h2, p and both li, so the ul wrapper
        // adds no break of its own.
        assertEquals("Rash\nFever first.\nCough\nCoryza\n", text.toString());
    }

    // A diagnosis link in an article opens that diagnosis in its module.
    @Test
    public void diagnosisLinkOpensDiagnosis() {
        // A diagnosis path with moduleId=3 and diagnosisId=52 yields DiagnosisRequestParams
        // carrying both numbers.
        DiagnosisRequestParams dx = (DiagnosisRequestParams) follow(
                "https://www.example.org/zentato/diagnosis/overview?moduleId=3&diagnosisId=52");
        assertEquals(52, dx.getDiagnosisId());
        assertEquals(Integer.valueOf(3), dx.getModuleId());
    }

    // reqFId findings are required and lead the selection; age and sex come from the link.
    @Test
    public void differentialLinkBuildsTheDifferential() {
        // reqFId=12 becomes the only required finding, and findingId=5,9 is split at the comma
        // into selected findings 5 and 9 in order. age=9 goes through Age.fromIndex and sex=M
        // becomes MALE.
        ElronoRequestParams ddx = (ElronoRequestParams) follow(
                "https://www.example.org/zentato/differential/?moduleId=4&age=9&sex=M&reqFId=12&findingId=5,9");
        assertEquals(4, ddx.getModuleId());
        assertEquals(List.of(12), ids(ddx.getRequiredFindings()));
        assertEquals(List.of(5, 9), ids(ddx.getSelectedFindings()));
        assertEquals(Age.fromIndex(9), ddx.getAge());
        assertEquals(Sex.MALE, ddx.getSex());
    }

    /**
     * Without age, sex or reqFId the router falls back to Age.fromIndex(7), FEMALE and an empty
     * required list.
     */
    @Test
    public void differentialLinkWithoutPatientUsesDefaults() {
        ElronoRequestParams ddx = (ElronoRequestParams) follow(
                "https://www.example.org/zentato/differential/?moduleId=4&findingId=5");
        assertEquals(List.of(), ddx.getRequiredFindings());
        assertEquals(Age.fromIndex(7), ddx.getAge());
        assertEquals(Sex.FEMALE, ddx.getSex());
    }

    /**
     * A link matching neither the diagnosis nor the differential path reaches the URL handler
     * unchanged.
     */
    @Test
    public void otherLinkOpensTheBrowser() {
        assertEquals("https://www.example.org/news", follow("https://www.example.org/news"));
    }

    /**
     * The exception comes from parseLink itself, so no invoke() is needed. A diagnosis link
     * without diagnosisId is rejected while parsing.
     */
    @Test(expected = IllegalStateException.class)
    public void diagnosisLinkWithoutIdIsRejected() {
        new ArticleLinkRouter().parseLink("https://www.example.org/zentato/diagnosis/overview?moduleId=3", navigator);
    }

    // Sharing offers the article link in the system chooser and listens for the app the user picks.
    @Test
    public void shareOffersArticleLinkAndListensForChosenApp() {
        Application app = RuntimeEnvironment.getApplication();
        // A bare activity built by Robolectric serves as the screen that starts the chooser.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Article.Companion.shareArticle(screen, "Scabies in winter", 42);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual ACTION_SEND intent in EXTRA_INTENT, and its text ends
        // with the article's id path.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/articles/42"));
        // The share receiver is registered on the application, so the check goes through the
        // application's shadow, not the activity's.
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent("com.zentato.android.articles.SHARE_ACTION")));

        // The chosen app comes back as a broadcast; the receiver records it and stops listening.
        app.sendBroadcast(new Intent("com.zentato.android.articles.SHARE_ACTION")
                .putExtra("ArticleName", "Scabies in winter").putExtra("ArticleID", 42));
        // Broadcasts are delivered on the main looper, so idling it runs the receiver before the
        // next check.
        shadowOf(Looper.getMainLooper()).idle();
        // After handling one broadcast the receiver is no longer registered for the share action.
        assertTrue(!shadowOf(app).hasReceiverForIntent(new Intent("com.zentato.android.articles.SHARE_ACTION")));
    }
}
