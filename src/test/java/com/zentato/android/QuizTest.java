package com.zentato.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zentato.android.model.Quiz;
import com.zentato.android.model.QuizAnswer;
import com.zentato.android.model.QuizQuestion;
import com.zentato.android.quiz.QuizNavContainerFragment;

import quiz.QuizPlayFragment;
import quiz.QuizViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** Quiz / education (jobs K1-K7) from the Education tab, against the server stand-in and the app's content provider. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    static Fragment tagged(MainActivity activity, String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.getView() != null ? f : null;
    }

    /** The Education tab of a signed-in (unlicensed) user: its container and the quiz home inside it. */
    static MainActivity educationTab() throws Exception {
        MainActivity activity = CmeTest.signedInHome();
        ((Application) RuntimeEnvironment.getApplication()).remoteClient.fetchAccount(); // the account status a sign-in loads
        ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.quiz_launch_button);
        AppTestUtil.waitFor("quiz home", () -> AppTestUtil.shown(activity) instanceof QuizNavContainerFragment
                && tagged(activity, "quiz.HomeFragment") != null);
        return activity;
    }

    // K1, K2: the Education tab shows the quiz home; with no quiz begun it offers a new one
    @Test
    public void educationTabShowsQuizHome() throws Exception {
        MainActivity activity = educationTab();
        View home = tagged(activity, "quiz.HomeFragment").requireView();
        AppTestUtil.waitFor("start panel", () -> home.findViewById(R.id.quizStartNewLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.quizContinueLayout).getVisibility());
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

    /**
     * Plays a new quiz from the quiz home to its summary page, answering every question right except the second
     * (moving on with the toolbar's next / done action); returns the summary's view.
     */
    static View playToSummary(MainActivity activity) {
        View home = tagged(activity, "quiz.HomeFragment").requireView();
        AppTestUtil.waitFor("start panel", () -> home.findViewById(R.id.quizStartNewLayout).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.quizStartButton).performClick();
        AppTestUtil.waitFor("questions", () -> play(activity) != null && quiz(activity) != null && quiz(activity).getQuestions().size() == 5);
        for (int i = 0; i < 5; i++) {
            QuizQuestion question = (QuizQuestion) quiz(activity).getQuestions().get(i);
            String tag = "QuestionFragment-" + i;
            int index = i;
            AppTestUtil.waitFor(tag, () -> questionIndex(activity) == index && play(activity).getChildFragmentManager().findFragmentByTag(tag) != null
                    && play(activity).getChildFragmentManager().findFragmentByTag(tag).getView() != null);
            View page = play(activity).getChildFragmentManager().findFragmentByTag(tag).requireView();
            int pick = i == 1 ? (question.getCorrectAnswer().getIndex() + 1) % 4 : question.getCorrectAnswer().getIndex();
            TextView answer = page.findViewById(new int[] {R.id.quizAnswer1, R.id.quizAnswer2, R.id.quizAnswer3, R.id.quizAnswer4}[pick]);
            assertEquals(((QuizAnswer) question.getAnswers().get(pick)).getDiagnosisName(), answer.getText().toString());
            answer.performClick();
            // the toolbar's next / done action comes once the answer shows, with the following page behind it
            AppTestUtil.waitFor("answer to question " + i, () -> question.getSelectedAnswer() != null
                    && ((ViewPager) play(activity).requireView().findViewById(R.id.quizQuestionViewPager)).getAdapter().getCount() == 2);
            play(activity).onOptionsItemSelected(new RoboMenuItem(i < 4 ? R.id.action_next_question : R.id.action_quiz_done));
        }
        AppTestUtil.waitFor("summary", () -> play(activity).getChildFragmentManager().findFragmentByTag("SummaryFragment") != null
                && play(activity).getChildFragmentManager().findFragmentByTag("SummaryFragment").getView() != null);
        return play(activity).getChildFragmentManager().findFragmentByTag("SummaryFragment").requireView();
    }

    // K3, K4: a quiz is played to its end: each question names the server's choices for one image, the answers are
    // scored and the summary counts the right ones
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
}
