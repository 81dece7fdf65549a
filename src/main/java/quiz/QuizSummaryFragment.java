/*
 * Shows the summary of the current quiz from an activity-scoped QuizViewModel and offers a new
 * game or a review. The injector sets the analytics tracker and the factory before super.onCreate,
 * and onCreate uses that factory to get the ViewModel shared through the activity. Each quiz state
 * delivered while the view exists binds the summary fields, logs a summary event and rewires both
 * buttons to the delivered quiz. A null quiz hides the view instead.
 */
package quiz;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import androidx.core.util.Pair;

import app.ui.EventParameter;

import com.zentato.android.MainActivity;
import com.zentato.android.R;
import com.zentato.android.model.Quiz;

import analytics.AnalyticsTracker;

import dagger.android.support.AndroidSupportInjection;

import java.text.MessageFormat;
import java.util.HashMap;

public class QuizSummaryFragment extends Fragment {

	AnalyticsTracker analytics;
	ViewModelProvider.Factory viewModelFactory;
	private QuizViewModel viewModel;
	private View rootView;

	/**
	 * Only PRACTICE and COMPETITIVE have icons; any other mode throws IllegalArgumentException,
	 * and a null mode fails at the switch.
	 */
	private static int getModeIconRes(Quiz.QuizMode mode) {
		switch (mode) {
			case PRACTICE:
				return R.drawable.ic_person;
			case COMPETITIVE:
				return R.drawable.ic_quiz_mode_competitive;
			default:
				throw new IllegalArgumentException("unknown mode enum: " + mode);
		}
	}

	/**
	 * Maps each review set to its color resource; an unlisted value throws
	 * IllegalArgumentException.
	 */
	private static int getReviewSetColorRes(Quiz.ReviewSet reviewSet) {
		switch (reviewSet) {
			case ALL:
				return R.color.quiz_all_specialties;
			case INF_DIS:
				return R.color.quiz_infectious_disease;
			case PEDS:
				return R.color.quiz_pediatrics;
			case FAMILY:
				return R.color.quiz_family_medicine;
			case ORAL:
				return R.color.quiz_dental_oral_medicine;
			case DERM:
				return R.color.quiz_dermatology;
			case INTERNAL:
				return R.color.quiz_internal_medicine;
			case EMERGENCY:
				return R.color.quiz_emergency_medicine;
			default:
				throw new IllegalArgumentException("unknown review set enum: " + reviewSet);
		}
	}

	/**
	 * Static so it can fill any view inflated with these ids; strings, colors and drawables all
	 * come from rootView's resources and theme.
	 */
	static void bindQuizSummary(View rootView, final Quiz quiz) {
		final Resources res = rootView.getResources();

		final TextView quizNumberTextView = rootView.findViewById(R.id.quizNumberTextView);
		quizNumberTextView.setText(res.getString(R.string.quiz_number, quiz.getSeq()));

		final TextView dateTimeTextView = rootView.findViewById(R.id.quizDateTimeTextView);
		dateTimeTextView.setText(MessageFormat.format(res.getString(R.string.quiz_date_time), quiz.getDateTime()));

		final TextView durationTextView = rootView.findViewById(R.id.quizDurationTextView);
		// Minutes and seconds both come from the duration rounded to the nearest second; seconds
		// are taken modulo
		// 60. Example: 125,400 ms gives 2 minutes and (125,900 / 1000) % 60 = 5 seconds. 44,600 ms
		// gives 0 minutes and 45 seconds, so the under-a-minute string is used.
		final int min = (int) ((quiz.getTotalDuration() + 500L) / 60000L);
		final int sec = (int) ((quiz.getTotalDuration() + 500L) / 1000L % 60L);
		if (min == 0) {
			durationTextView.setText(res.getString(R.string.quiz_duration_under_minute, sec));
		} else {
			durationTextView.setText(res.getString(R.string.quiz_duration_over_minute, min, sec));
		}

		final TextView scoreTextView = rootView.findViewById(R.id.quizScoreTextView);
		scoreTextView.setText(res.getString(R.string.quiz_correct_of_total_questions, quiz.getCorrectAnswerCount(), quiz.getAnswerCount()));

		final TextView pointsTextView = rootView.findViewById(R.id.quizPointsTextView);
		pointsTextView.setText(res.getString(R.string.quiz_n_points, quiz.getTotalPoints()));

		final TextView reviewSetTextView = rootView.findViewById(R.id.reviewSetIconTextView);
		reviewSetTextView.setText(quiz.getReviewSet().getIcon(res));

		final ImageView modeImageView = rootView.findViewById(R.id.quizModeImageView);
		final int reviewSetColor = ResourcesCompat.getColor(res, getReviewSetColorRes(quiz.getReviewSet()), rootView.getContext().getTheme());
		final Drawable icon = ResourcesCompat.getDrawable(res, getModeIconRes(quiz.getMode()), rootView.getContext().getTheme());
		reviewSetTextView.setBackgroundColor(reviewSetColor);
		modeImageView.setImageDrawable(icon);

		final TextView reviewSetLabelTextView = rootView.findViewById(R.id.reviewSetTextView);
		reviewSetLabelTextView.setText(quiz.getReviewSet().getLabel(res));

		final TextView levelTextView = rootView.findViewById(R.id.trainingLevelTextView);
		levelTextView.setText(quiz.getLevel().getLabel(res));

		final TextView modeTextView = rootView.findViewById(R.id.quizModeTextView);
		modeTextView.setText(quiz.getMode().getLabel(res));

		final TextView commonalityTextView = rootView.findViewById(R.id.commonalityTextView);
		commonalityTextView.setText(quiz.getCommonality().getLabel(res));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		if (viewModel != null) {
			// Observed on the view lifecycle, so binding, logging and button wiring happen only
			// while this view exists.
			viewModel.getQuizState().observe(getViewLifecycleOwner(), new Observer<Pair<Quiz, ?>>() {
				@Override
				public void onChanged(Pair<Quiz, ?> state) {
					final Quiz quiz = state.first;

					// INVISIBLE rather than GONE keeps the layout's space while there is no quiz.
					rootView.setVisibility(quiz == null ? View.INVISIBLE : View.VISIBLE);
					if (quiz == null) {
						return;
					}

					bindQuizSummary(rootView, quiz);

					final HashMap<String, Object> eventParams = new HashMap<>();
					eventParams.put(EventParameter.game_mode.name(), quiz.getMode());
					eventParams.put(EventParameter.quiz_commonality.name(), quiz.getCommonality());
					eventParams.put(EventParameter.quiz_specialty.name(), quiz.getReviewSet());
					// Logged on every delivery that has a quiz, not only the first.
					analytics.logEvent("Quiz Summary Viewed", eventParams);

					final Button playButton = rootView.findViewById(R.id.quizPlayNewButton);
					// Listeners are replaced on each delivery, so they always act on the latest
					// quiz.
					playButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Starts a new quiz with the same mode, review set and commonality and
							// hides this summary; the cast below requires the host to be
							// MainActivity.
							viewModel.startNewQuiz(quiz.getMode(), quiz.getReviewSet(), quiz.getCommonality());
							rootView.setVisibility(View.INVISIBLE);
							((MainActivity) getActivity()).startQuizFragment();
						}
					});

					final Button reviewButton = rootView.findViewById(R.id.quizReviewButton);
					// Opens the answer history for this quiz's id; the host must be MainActivity.
					reviewButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							((MainActivity) getActivity()).showQuizReview(quiz.getId());
						}
					});
				}
			});
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Injection comes before super.onCreate and the ViewModel lookup, which needs
		// viewModelFactory already set.
		AndroidSupportInjection.inject(this);
		super.onCreate(savedInstanceState);
		// Scoped to the activity, so this fragment gets the same QuizViewModel as any other code
		// that asks the activity's provider for it.
		viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(QuizViewModel.class);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Kept in a field because the observer and the click listeners bind and hide this view.
		rootView = inflater.inflate(R.layout.fragment_quiz_summary, container, false);
		return rootView;
	}
}
