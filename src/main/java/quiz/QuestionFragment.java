/*
 * Shows one quiz question, made of an image, its answer choices and a score, and times how long
 * the user takes to answer it. newInstance stores the index, mode labels, limits and caching
 * revision in the arguments, and onCreate reads them back and gets the activity-scoped
 * QuizViewModel. In play mode onActivityCreated observes the view model's quiz state and rebinds
 * the question at questionIndex on every change; in review mode it observes the parent
 * QuizPlayFragment2's quiz instead, and tapping an answer opens a diagnosis preview rather than
 * scoring it. Timing starts only through startTimer2; onPause and onResume add up segments, and
 * answering sends the total in milliseconds.
 */
package quiz;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.image.ImageLoader;
import app.image.ImageRequest;
import app.image.ImageSize;
import app.image.ListenersKtKt;

import androidx.core.util.Pair;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.zentato.android.MainActivity;
import com.zentato.android.R;
import com.zentato.android.model.DiagnosisRequestParams;
import com.zentato.android.model.Quiz;
import com.zentato.android.model.QuizAnswer;
import com.zentato.android.model.QuizQuestion;
import com.zentato.android.view.TouchImageView;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

public class QuestionFragment extends Fragment {
    /**
     * Injected by FragmentInjector in onCreate or assigned through QuestionFragmentAccessor, then
     * passed to ViewModelProvider.
     */
    @Nullable
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Obtained with the activity as owner, so every fragment in the same activity shares one
     * instance and its quiz state.
     */
    private QuizViewModel viewModel;

    /**
     * Zero-based position of this question in quiz.getQuestions(); it also sets the "n/max" label
     * and detects the last question.
     */
    private int questionIndex;
    private boolean isReview;
    // Quiz Mode
    private Quiz.QuizMode mode;
    private Quiz.ReviewSet reviewSet;
    private Quiz.Commonality commonality;
    private int maxQuestionCount;
    /**
     * Starts as the value given to newInstance and is replaced with quiz.getTotalPoints() on every
     * quiz update before binding.
     */
    private int points;
    // The image shown in the question
    private TouchImageView imageView;
    private TextView scoreTextView;
    private View imageLoadErrorLayout;
    // Start time and accumulated duration of this quiz question
    private long timerStart;
    /**
     * Nanoseconds while timing; onAnswerSelected divides it down to milliseconds before sending it
     * to the view model.
     */
    private long duration;
    /**
     * Set only by startTimer2 or restored state; nothing in this class sets it back to false, so
     * later startTimer2 calls do nothing.
     */
    private boolean timerActive;
    // A new download is required whenever the value of this string changes
    private String cachingRevision;
    /**
     * Image id of the bound question, set in bindQuestion and read by loadImage, including on
     * retry.
     */
    private int questionId;

    // Shows or hides the image load error layout
    private RequestListener imageLoadListener = new RequestListener() {
        @Override
        public boolean onResourceReady(Object resource, Object model, Target target,
                                       DataSource dataSource, boolean isFirstResource) {
            // Casts the loaded resource to Drawable and forwards it to onImageReady, which hides
            // the error layout.
            return onImageReady((Drawable) resource, model, target, dataSource, isFirstResource);
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model,
                                    Target target, boolean isFirstResource) {
            // Shows the error layout with the exception's message, or the generic network-error
            // string as a fallback.
            imageLoadErrorLayout.setVisibility(View.VISIBLE);
            TextView errorTextView =
                    (TextView) imageLoadErrorLayout.findViewById(R.id.imageLoadErrorText);
            errorTextView.setText(
                    ListenersKtKt.exceptionMessage(e, getString(R.string.alert_network_error))
            );
            // Returning false leaves Glide's normal failure handling on the target in place.
            return false;
        }

        public boolean onImageReady(Drawable resource, Object model, Target target,
                                    DataSource dataSource, boolean isFirstResource) {
            // Remove the error message
            imageLoadErrorLayout.setVisibility(View.GONE);
            return false;
        }
    };

    /**
     * Puts one answer view back to its unanswered look: no text, default text color, normal
     * background and neutral mark.
     */
    private void resetAnswerView(TextView answerTextView) {
        answerTextView.setText(null);
        answerTextView.setTextColor(
                ResourcesCompat.getColor(getResources(), android.R.color.primary_text_dark, getContext().getTheme()));
        answerTextView.setBackgroundColor(ResourcesCompat.getColor(getResources(),
                R.color.quiz_answer_bkgd_normal, getContext().getTheme()));
        answerTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.quiz_mark_neutral, 0, 0,
                0);
    }

    /**
     * Hides the score and resets every answer view listed in the resource array; entries without a
     * resource id resolve to 0 and are skipped.
     */
    private void resetAnswerViews() {
        scoreTextView.setVisibility(View.INVISIBLE);
        // Get the array of resource Ids for the answers
        TypedArray answerViewIds = getResources().obtainTypedArray(R.array.quiz_question_view_ids);
        for (int i = 0; i < answerViewIds.length(); i++) {
            int answerViewId = answerViewIds.getResourceId(i, 0);
            if (answerViewId == 0) {
                continue;
            }
            // Needs the fragment's view to exist; it is called from an observer bound to the view
            // lifecycle.
            TextView answerTextView = (TextView) getView().findViewById(answerViewId);
            if (answerTextView != null) {
                resetAnswerView(answerTextView);
            }
        }
        // Always recycle after calling obtainTypedArray.
        answerViewIds.recycle();
    }

    /**
     * Load the image into the ImageView
     */
    private void loadImage() {
        // The ObjectKey built from cachingRevision is part of the image cache key, so a different
        // revision string makes the image download again.
        ImageLoader.with(imageView)
                .load(new ImageRequest(questionId, ImageSize.LARGE))
                .signature(new ObjectKey(cachingRevision))
                .listener(imageLoadListener)
                .into(imageView);
    }

    private void onImageRetryClicked(View v) {
        loadImage();
    }

    /**
     * Callback for answer selected
     */
    private void onAnswerSelected(QuizAnswer answer, View answerView) {
        // In review mode the answer is not scored; it closes the parent's list mode and opens a
        // preview of the tapped diagnosis.
        if (isReview) {
            // Tell the parent to reset list mode if we are in review mode
            Fragment parentFragment = getParentFragment();
            // The instanceof check skips the reset when the parent is another fragment type or
            // absent.
            if (parentFragment instanceof QuizPlayFragment2) {
                ((QuizPlayFragment2) parentFragment).resetListMode();
            }
            // Request the diagnosis details preview
            DiagnosisRequestParams params =
                    new DiagnosisRequestParams(answer.getDiagnosisName(),
                                               answer.getDiagnosisId(), answer.getModuleId(),
                                               7,
                                               null, null, null);
            ((MainActivity) getActivity()).openDiagnosisPreview(params);
        }
        else {
            // Example: with maxQuestionCount 10, index 9 is the last question and index 8 is not.
            final boolean isLast = questionIndex == maxQuestionCount - 1;
            // Complete the timing of this quiz question
            duration += System.nanoTime() - timerStart;
            Log.d("QuestionFragment", "selectAnswer(), scoring duration: " + duration);
            // Convert duration to msec
            duration /= 1000000;
            viewModel.answerQuestion(questionIndex, answer.getIndex(), duration, isLast);
        }
    }

    /**
     * Enums are stored by ordinal, so mode, reviewSet and commonality must not be null, and
     * reordering their constants changes how saved arguments map back.
     */
    public static QuestionFragment
    newInstance(int questionIndex, boolean isReview, Quiz.ReviewSet reviewSet,
                Quiz.QuizMode mode, Quiz.Commonality commonality, int maxQuestionCount,
                int points, String cachingRevision) {
        QuestionFragment fragment = new QuestionFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("questionIndex", questionIndex);
        arguments.putBoolean("isReview", isReview);
        arguments.putInt("mode", mode.ordinal());
        arguments.putInt("reviewSet", reviewSet.ordinal());
        arguments.putInt("commonality", commonality.ordinal());
        arguments.putInt("maxQuestionCount", maxQuestionCount);
        arguments.putInt("points", points);
        arguments.putString("cachingRevision", cachingRevision);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Shows the diagnosis name and, once an answer has been selected, colors the results; the
     * click listener is attached again on every bind.
     */
    private void bindAnswerView(QuizQuestion question, QuizAnswer answer, TextView answerTextView) {
        answerTextView.setText(answer.getDiagnosisName());
        // After answering, highlight a wrong selected answer and the correct answer
        if (question.getSelectedAnswer() != null) {
            // Example: the user picked index 2 but index 0 was correct, so view 2 turns red with a
            // wrong mark and view 0 turns green without a checkmark.
            if (question.getSelectedAnswer().getIndex() == answer.getIndex()
                    && !question.isCorrect()) {
                answerTextView.setTextColor(
                        ResourcesCompat.getColor(getResources(),
                                R.color.quiz_answer_incorrect_text, getContext().getTheme()));
                answerTextView.setBackgroundColor(
                        ResourcesCompat.getColor(getResources(),
                                R.color.quiz_answer_bkgd_incorrect, getContext().getTheme()));
                answerTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.quiz_mark_wrong,
                        0, 0, 0);
            }
            else if (question.getCorrectAnswer().getIndex() == answer.getIndex()) {
                answerTextView.setTextColor(
                        ResourcesCompat.getColor(getResources(),
                                R.color.quiz_answer_correct_text, getContext().getTheme()));
                answerTextView.setBackgroundColor(
                        ResourcesCompat.getColor(getResources(),
                                R.color.quiz_answer_bkgd_correct, getContext().getTheme()));
                // Show a checkmark
                if (question.getSelectedAnswer().getIndex() == answer.getIndex()) {
                    answerTextView.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.quiz_mark_correct, 0, 0, 0);
                }
            }
        }
        answerTextView.setOnClickListener(v -> onAnswerSelected(answer, v));
    }

    /**
     * Sets the score text, binds every answer to the view its index selects, and loads the image
     * if none is shown yet.
     */
    private void bindQuestion(QuizQuestion question) {
        // Show the current score, in review mode with format x/y
        final String pointText = isReview
                ? getString(R.string.quiz_m_slash_n_points, question.getPoints(), points)
                : getString(R.string.quiz_n_points, points);
        scoreTextView.setText(pointText);
        // A score of 0 hides the score view entirely.
        scoreTextView.setVisibility(points > 0 ? View.VISIBLE : View.INVISIBLE);

        TypedArray answerViewIds = getResources()
                .obtainTypedArray(R.array.quiz_question_view_ids);
        List<QuizAnswer> answers = question.getAnswers();
        for (QuizAnswer answer : answers) {
            // The answer's index selects an entry in the view-id array, so indices must stay below
            // the array's length.
            int answerViewId = answerViewIds.getResourceId(answer.getIndex(), 0);
            TextView answerTextView = (TextView) getView().findViewById(answerViewId);
            bindAnswerView(question, answer, answerTextView);
        }
        answerViewIds.recycle();

        questionId = question.getImageId();
        // Don't load the image if it is already there
        if (imageView.getDrawable() == null) {
            loadImage();
        }
    }

    /**
     * Return the index (0-based) of this question
     *
     * @return quiz question index
     */
    int getIndex() {
        return questionIndex;
    }

    /**
     * Resets the image zoom and makes the quiz question content visible again.
     */
    public void showContent() {
        // Resets the image zoom first, then shows the main layout again if the view still exists.
        imageView.resetMatrix();
        final View layout = getView();
        if (layout != null) {
            View mainLayout = layout.findViewById(R.id.quizQuestionMainLayout);
            if (mainLayout != null) {
                mainLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Starts counting elapsed time for this question
     */
    void startTimer2() {
        // Only the first call starts timing; it zeroes duration, discarding any time restored from
        // saved state.
        if (!timerActive) {
            timerStart = System.nanoTime();
            duration = 0;
            timerActive = true;
            Log.d("QuestionFragment", "startTimer(), question index: " + questionIndex);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // In review mode a missing parent leaves the question unbound because no observer is
        // registered.
        if (isReview) {
            QuizPlayFragment2 fragment = (QuizPlayFragment2) getParentFragment();
            if (fragment == null) {
                return;
            }
            fragment.createViewModel().getQuizData().observe(getViewLifecycleOwner(),
                    new Observer<Quiz>() {
                        public void onQuizChanged(Quiz quiz) {
                            // Binds only the question at this fragment's index, taking the quiz
                            // total as the score.
                            final QuizQuestion question = quiz.getQuestions().get(questionIndex);
                            points = quiz.getTotalPoints();
                            bindQuestion(question);
                        }

                        @Override
                        public void onChanged(Quiz data) {
                            onQuizChanged(data);
                        }
                    });
        }
        else if (viewModel != null) {
            viewModel.getQuizState().observe(getViewLifecycleOwner(),
                    new Observer<Pair>() {
                        public void onResultChanged(Pair result) {
                            final Quiz quiz = (Quiz) result.first;
                            // A null quiz value puts all answer views back to their neutral look
                            // instead of binding.
                            if (quiz == null) {
                                resetAnswerViews();
                            }
                            else {
                                final QuizQuestion question =
                                        quiz.getQuestions().get(questionIndex);
                                points = quiz.getTotalPoints();
                                bindQuestion(question);
                            }
                        }

                        @Override
                        public void onChanged(Pair data) {
                            onResultChanged(data);
                        }
                    });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so viewModelFactory is set before it is used below.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        questionIndex = arguments.getInt("questionIndex");
        isReview = arguments.getBoolean("isReview");
        // Turns the ordinals stored by newInstance back into enum constants.
        mode = Quiz.QuizMode.values()[arguments.getInt("mode")];
        reviewSet = Quiz.ReviewSet.values()[arguments.getInt("reviewSet")];
        commonality = Quiz.Commonality.values()[arguments.getInt("commonality")];
        maxQuestionCount = arguments.getInt("maxQuestionCount");
        points = arguments.getInt("points");
        cachingRevision = arguments.getString("cachingRevision");

        // Always use activity scope for viewModel
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(QuizViewModel.class);

        // Restores accumulated time and the active flag; timerStart is not saved, and onResume
        // sets it again when the timer is active.
        if (savedInstanceState != null) {
            duration = savedInstanceState.getLong("duration");
            timerActive = savedInstanceState.getBoolean("timerActive");
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_quiz_question, container, false);

        final TextView modeTextView = (TextView) rootView.findViewById(R.id.quizModeTextView);
        modeTextView.setText(mode.getLabel(getResources()));

        final TextView reviewSetTextView =
                (TextView) rootView.findViewById(R.id.quizReviewSetTextView);
        reviewSetTextView.setText(reviewSet.getLabel(getResources()));

        final TextView tv = (TextView) rootView.findViewById(R.id.quizQuestionTitleTextView);
        final int labelId = isReview
                ? R.string.quiz_answer_title_review : R.string.quiz_answer_title;
        tv.setText(getResources().getString(labelId));

        final TextView stv = (TextView) rootView.findViewById(R.id.quizQuestionSubtitleTextView);
        final String label = isReview
                ? getResources().getString(R.string.quiz_answer_subtitle_review) : null;
        stv.setText(label);
        stv.setVisibility(View.INVISIBLE);

        TextView indexTextView = (TextView) rootView.findViewById(R.id.quizIndexTextView);
        // Shown as one-based: index 2 of 10 questions displays "3/10".
        indexTextView.setText(Integer.toString(questionIndex + 1) + "/"
                                      + Integer.toString(maxQuestionCount));

        scoreTextView = (TextView) rootView.findViewById(R.id.quizScoreTextView);

        TextView commonalityTextView =
                (TextView) rootView.findViewById(R.id.quizCommonalityTextView);
        // The ALL commonality shows an empty label; any other value shows its own label.
        commonalityTextView.setText(commonality == Quiz.Commonality.ALL ? ""
                                            : commonality.getLabel(getResources()));

        final View mainLayout = rootView.findViewById(R.id.quizQuestionMainLayout);
        // Prevent touches from propagating from mainLayout to the parent
        mainLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        imageView = (TouchImageView) rootView.findViewById(R.id.quizQuestionImageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle the visibility of the content in mainLayout
                switch (mainLayout.getVisibility()) {
                    case View.GONE:
                    case View.INVISIBLE:
                        mainLayout.setVisibility(View.VISIBLE);
                        break;
                    case View.VISIBLE:
                        mainLayout.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });

        imageLoadErrorLayout = rootView.findViewById(R.id.imageLoadError);
        View retryButton = rootView.findViewById(R.id.imageLoadErrorRetry);
        // Retrying reloads with the current questionId and caching revision.
        retryButton.setOnClickListener(v -> onImageRetryClicked(v));

        return rootView;
    }

    /***
     * Called when the QuestionFragment is about to become not visible
     */
    @Override
    public void onPause() {
        // Don't time in review mode
        if (!isReview && timerActive) {
            // Adds the time since the last start so the paused period is left out; nothing is
            // timed in review mode or before startTimer2.
            duration += (System.nanoTime() - timerStart);
            Log.d("QuestionFragment", "onPause(), deactivate question " + questionIndex +
                    ",  duration: " + duration);
        }
        super.onPause();
    }

    /***
     * Called when the QuestionFragment becomes visible again.
     */
    @Override
    public void onResume() {
        // Don't time in review mode
        if (!isReview && timerActive) {
            // Starts a new segment so the time spent paused is not counted.
            timerStart = System.nanoTime();
            Log.d("QuestionFragment", "onResume(), activate question " + questionIndex +
                    ",  last duration: " + duration);
        }
        super.onResume();
    }

    /***
     * Called when the fragment is about to be stopped after onPause()
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.d("QuestionFragment", "onSaveInstanceState(), saving question " + questionIndex +
                ", duration: " + duration + ", active = " + timerActive);
        // Saves the accumulated duration and active flag that onCreate restores when the fragment
        // is recreated.
        outState.putLong("duration", duration);
        outState.putBoolean("timerActive", timerActive);
        super.onSaveInstanceState(outState);
    }
}
