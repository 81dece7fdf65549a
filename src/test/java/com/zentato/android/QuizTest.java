package com.zentato.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zentato.android.model.Quiz;
import com.zentato.android.model.QuizAnswer;
import com.zentato.android.model.QuizQuestion;
import com.zentato.android.quiz.QuizNavContainerFragment;

import quiz.QuizHistoryFragment;
import quiz.QuizPlayFragment;
import quiz.QuizViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Quiz / education from the Education tab, against the server stand-in and the app's content provider. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    static Fragment tagged(MainActivity activity, String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.getView() != null ? f : null;
    }

    /** The Education tab of a signed-in (unlicensed) user: its container and the quiz home inside it. */
    static MainActivity educationTab() throws Exception {
        MainActivity activity = AppTestUtil.signedUpHome();
        ((Application) RuntimeEnvironment.getApplication()).remoteClient.fetchAccount(); // the account status a sign-in loads
        AppTestUtil.waitFor("account", () -> activity.getCurrentAccount() != null);
        ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.quiz_launch_button);
        AppTestUtil.waitFor("quiz home", () -> AppTestUtil.shown(activity) instanceof QuizNavContainerFragment
                && tagged(activity, "quiz.HomeFragment") != null);
        return activity;
    }

    static QuizPlayFragment play(MainActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return f instanceof QuizPlayFragment && f.getView() != null ? (QuizPlayFragment) f : null;
    }

    static Quiz quiz(MainActivity activity) {
        return (Quiz) new ViewModelProvider(activity).get(QuizViewModel.class).getQuizState().getValue().first;
    }

    static int questionIndex(MainActivity activity) {
        return (Integer) new ViewModelProvider(activity).get(QuizViewModel.class).getQuizState().getValue().second;
    }

    /** Starts a new quiz from the quiz home, which offers only that while no quiz is under way, and waits for its questions. */
    static void startQuiz(MainActivity activity) {
        View home = tagged(activity, "quiz.HomeFragment").requireView();
        AppTestUtil.waitFor("start panel", () -> home.findViewById(R.id.quizStartNewLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.quizContinueLayout).getVisibility());
        home.findViewById(R.id.quizStartButton).performClick();
        AppTestUtil.waitFor("questions", () -> play(activity) != null && quiz(activity) != null && quiz(activity).getQuestions().size() == 5);
    }

    /**
     * Answers question i on its page (rightly, or with the next choice when wrong), sees its image loaded and moves on with the toolbar's
     * next / done action once the answer shows.
     */
    static void answer(MainActivity activity, int i, boolean right) {
        QuizQuestion question = (QuizQuestion) quiz(activity).getQuestions().get(i);
        String tag = "QuestionFragment-" + i;
        AppTestUtil.waitFor(tag, () -> questionIndex(activity) == i && play(activity).getChildFragmentManager().findFragmentByTag(tag) != null
                && play(activity).getChildFragmentManager().findFragmentByTag(tag).getView() != null);
        View page = play(activity).getChildFragmentManager().findFragmentByTag(tag).requireView();
        int pick = right ? question.getCorrectAnswer().getIndex() : (question.getCorrectAnswer().getIndex() + 1) % 4;
        TextView answer = page.findViewById(new int[] {R.id.quizAnswer1, R.id.quizAnswer2, R.id.quizAnswer3, R.id.quizAnswer4}[pick]);
        assertEquals(((QuizAnswer) question.getAnswers().get(pick)).getDiagnosisName(), answer.getText().toString());
        answer.performClick();
        AppTestUtil.waitFor("question image " + i, () -> ((ImageView) page.findViewById(R.id.quizQuestionImageView)).getDrawable() != null);
        int action = i < 4 ? R.id.action_next_question : R.id.action_quiz_done;
        Menu menu = ((Toolbar) play(activity).requireView().findViewById(R.id.toolbar)).getMenu();
        AppTestUtil.waitFor("toolbar action after question " + i, () -> menu.findItem(action) != null && menu.findItem(action).isVisible());
        assertTrue(menu.performIdentifierAction(action, 0));
    }

    /** Plays a new quiz to its summary page, answering every question right except the second; returns the summary. */
    static View playToSummary(MainActivity activity) {
        startQuiz(activity);
        for (int i = 0; i < 5; i++) {
            answer(activity, i, i != 1);
        }
        AppTestUtil.waitFor("summary", () -> play(activity).getChildFragmentManager().findFragmentByTag("SummaryFragment") != null
                && play(activity).getChildFragmentManager().findFragmentByTag("SummaryFragment").getView() != null);
        return play(activity).getChildFragmentManager().findFragmentByTag("SummaryFragment").requireView();
    }

    // From the Education tab's quiz home a quiz is played to its end: each question shows the server's
    // choices for one image, the answers are scored and the summary counts the right ones
    @Test
    public void playAQuizToItsSummary() throws Exception {
        MainActivity activity = educationTab();
        View summary = playToSummary(activity);
        Quiz quiz = quiz(activity);
        assertTrue(quiz.isCompleted());
        assertEquals(4, quiz.getCorrectAnswerCount());
        assertEquals(activity.getString(R.string.quiz_correct_of_total_questions, 4, 5),
                ((TextView) summary.findViewById(R.id.quizScoreTextView)).getText().toString());
        assertEquals(activity.getString(R.string.quiz_n_points, quiz.getTotalPoints()),
                ((TextView) summary.findViewById(R.id.quizPointsTextView)).getText().toString());
        assertTrue(quiz.getTotalPoints() >= 4 * 10);
    }

    static ListView questionList(Fragment host) {
        Fragment list = host.getChildFragmentManager().findFragmentById(R.id.question_list_container);
        return list == null || list.getView() == null ? null : list.requireView().findViewById(R.id.quiz_listview);
    }

    // The summary's review reads the finished quiz back from the app's content provider: its summary first,
    // then each question with the right diagnosis and the points a right answer earned
    @Test
    public void reviewTheFinishedQuiz() throws Exception {
        MainActivity activity = educationTab();
        playToSummary(activity).findViewById(R.id.quizReviewButton).performClick();
        AppTestUtil.waitFor("review", () -> tagged(activity, "ReviewFragment") != null && questionList(tagged(activity, "ReviewFragment")) != null
                && questionList(tagged(activity, "ReviewFragment")).getAdapter().getCount() == 6);
        Quiz played = quiz(activity);
        ListView list = questionList(tagged(activity, "ReviewFragment"));
        View head = list.getAdapter().getView(0, null, list);
        assertEquals(activity.getString(R.string.quiz_correct_of_total_questions, 4, 5),
                ((TextView) head.findViewById(R.id.quizScoreTextView)).getText().toString());
        for (int i = 0; i < 5; i++) {
            QuizQuestion q = (QuizQuestion) played.getQuestions().get(i);
            View row = list.getAdapter().getView(i + 1, null, list);
            assertEquals(q.getCorrectAnswer().getDiagnosisName(), ((TextView) row.findViewById(R.id.quizDiagnosisNameTextView)).getText().toString());
            assertEquals(i == 1 ? "" : activity.getString(R.string.quiz_n_points, q.getPoints()), // the wrong answer earns none
                    ((TextView) row.findViewById(R.id.quizPointsTextView)).getText().toString());
        }
    }

    // The quiz home's menu opens the history, which lists the user's finished quizzes from the provider
    @Test
    public void historyListsTheFinishedQuiz() throws Exception {
        MainActivity activity = educationTab();
        playToSummary(activity);
        int seq = (int) quiz(activity).getSeq();
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppTestUtil.waitFor("quiz home again", () -> tagged(activity, "quiz.HomeFragment") != null && play(activity) == null);
        Menu menu = ((Toolbar) tagged(activity, "quiz.HomeFragment").requireView().findViewById(R.id.toolbar)).getMenu();
        AppTestUtil.waitFor("history in the menu", () -> menu.findItem(R.id.quiz_history) != null);
        assertTrue(menu.performIdentifierAction(R.id.quiz_history, 0));
        AppTestUtil.waitFor("history", () -> historyList(activity) != null && historyList(activity).getAdapter().getCount() == 1);
        View row = historyList(activity).getAdapter().getView(0, null, historyList(activity));
        assertEquals(activity.getString(R.string.quiz_number, seq), ((TextView) row.findViewById(R.id.quizNumberTextView)).getText().toString());
    }

    static ListView historyList(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof QuizHistoryFragment && f.getView() != null) return f.requireView().findViewById(R.id.quiz_listview);
        return null;
    }

    // A quiz left half-way is offered again on the quiz home, with its summary, and continues at the first
    // unanswered question
    @Test
    public void unfinishedQuizIsContinued() throws Exception {
        MainActivity activity = educationTab();
        startQuiz(activity);
        answer(activity, 0, true);
        answer(activity, 1, false);
        Quiz started = quiz(activity);
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppTestUtil.waitFor("continue panel", () -> play(activity) == null && tagged(activity, "quiz.HomeFragment") != null
                && tagged(activity, "quiz.HomeFragment").requireView().findViewById(R.id.quizContinueLayout).getVisibility() == View.VISIBLE);
        View home = tagged(activity, "quiz.HomeFragment").requireView();
        assertEquals(View.GONE, home.findViewById(R.id.quizStartNewLayout).getVisibility());
        assertEquals(activity.getString(R.string.quiz_correct_of_total_questions, 1, 2),
                ((TextView) home.findViewById(R.id.quizScoreTextView)).getText().toString());
        home.findViewById(R.id.quizContinueButton).performClick();
        AppTestUtil.waitFor("resumed", () -> play(activity) != null && quiz(activity) != null);
        answer(activity, 2, true);
        assertSame(started, quiz(activity));
        assertEquals(3, quiz(activity).getAnswerCount());
    }
}
