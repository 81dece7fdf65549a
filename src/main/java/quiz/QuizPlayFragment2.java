/*
 * Shows the answer history of one stored quiz as a question list fragment and a ViewPager of
 * per-question fragments, switched by a list mode that changes visibility only in portrait
 * layouts. A fragment-scoped ReviewViewModel, built by ReviewViewModelFactory from the arguments
 * set in newInstance, reads the quiz, its questions and their answers from the content provider on
 * a background thread and publishes them as LiveData. The fragment observes that data and hands
 * the quiz to QuestionPagerAdapter. Every page change goes through postPage, whether it comes from
 * the pager, from restoration or from the initial load, and reaches showPage as an index plus an
 * event type. List mode and the last index survive re-creation through the saved instance state.
 */
package quiz;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.core.util.Pair;

import app.ui.EventParameter;

import analytics.AnalyticsTracker;

import dagger.android.support.AndroidSupportInjection;

import data.ContentAuthority;

import com.zentato.android.R;
import com.zentato.android.model.Quiz;
import com.zentato.android.model.QuizAnswer;
import com.zentato.android.model.QuizQuestion;

import java.util.HashMap;

public class QuizPlayFragment2 extends Fragment {

	/**
	 * Projection for the quiz table: the id column is exposed under the alias _id, and
	 * Quiz.fromCursor turns the row into a Quiz.
	 */
	private static final String[] quizColumns = {
			"id as _id", "user", "seq", "date_time", "total_points", "total_duration",
			"answer_count", "correct_count", "training_level", "mode", "review_set",
			"commonality", "is_completed"
	};
	/**
	 * Projection for question rows; readQuiz matches correct_index and selected_index against each
	 * answer's index.
	 */
	private static final String[] questionColumns = {
			"id", "quiz_id", "seq", "duration", "points", "image_id", "correct_index", "selected_index"};
	/**
	 * Projection for answer rows, which readQuiz reads ordered by qseq and then seq.
	 */
	private static final String[] answerColumns = {
			"id", "quiz_id", "qseq", "seq", "module_id", "diagnosis_id", "diagnosis_name"};
	/**
	 * Set from outside by QuizPlayFragmentInjector.injectAnalytics; the quiz observer uses it to
	 * log the history event.
	 */
	public AnalyticsTracker analytics;
	/**
	 * True while the question list is the shown view. It starts true in onCreate, is overwritten
	 * from saved state in onCreateView, and is cleared by showPage on event 2 or by resetListMode.
	 */
	private boolean listMode;
	private ViewPager pager;
	private View questionListContainer;
	private QuestionPagerAdapter adapter;
	private String cachingRevision;
	/**
	 * Page index from the last page event. It is saved in onSaveInstanceState and replayed once
	 * after re-creation by onActivityCreated.
	 */
	private int lastIndex;
	/**
	 * Saved index still waiting for the adapter to have pages; the page observer applies it once.
	 */
	private int restoreIndex;
	private ReviewViewModelFactory viewModelFactory;
	private ReviewViewModel viewModel;

	/**
	 * Creates the fragment with the arguments that onCreate reads; a fragment built without them
	 * has null arguments and fails in onCreate.
	 */
	public static QuizPlayFragment2 newInstance(long quizId, String userName, String cachingRevision) {
		QuizPlayFragment2 fragment = new QuizPlayFragment2();

		final Bundle args = new Bundle();
		args.putLong("quizId", quizId);
		args.putString("cachingRevision", cachingRevision);
		args.putString("userName", userName);
		fragment.setArguments(args);

		return fragment;
	}

	// event 0 jumps without animation, 1 comes from the pager itself, 2 leaves list mode
	private void showPage(int index, int eventType) {
		boolean wasListMode = listMode;

		// Only event 2 leaves list mode, and only in portrait do the views swap; in other layouts
		// just the flag changes. Example: in list mode in portrait, event 2 with index 4 shows the
		// pager, hides the list, clears the flag and then scrolls smoothly to page 4.
		if (wasListMode && eventType == 2) {
			if (getResources().getBoolean(R.bool.is_portrait)) {
				pager.setVisibility(View.VISIBLE);
				questionListContainer.setVisibility(View.GONE);
			}
			listMode = false;
		}

		// Event 1 means the pager is already on this page, so moving it again is skipped. Event 0
		// jumps without animation, and any other event scrolls smoothly.
		if (eventType != 1) {
			final boolean smoothScroll = eventType != 0;
			pager.setCurrentItem(index, smoothScroll);
		}
	}

	/**
	 * Scoped to this fragment, so the factory runs only on the first call; later calls return the
	 * held ViewModel without loading the quiz again.
	 */
	ReviewViewModel createViewModel() {
		return ViewModelProviders.of(this, viewModelFactory).get(ReviewViewModel.class);
	}

	/**
	 * Clears only the flag; the pager and list visibility are left as they are.
	 */
	void resetListMode() {
		listMode = false;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Runs after onCreateView, so pager and adapter already exist when the observers below
		// fire.
		viewModel = createViewModel();

		if (viewModel != null) {
			// Observers are tied to the view lifecycle, so they stop with the view and are added
			// again for each new view.
			viewModel.getQuizData().observe(getViewLifecycleOwner(), new Observer<Quiz>() {
				@Override
				public void onChanged(Quiz quiz) {
					// Refills the pager, then logs the history view with the quiz's mode,
					// commonality and review set; this repeats on every delivery of quiz data.
					adapter.setQuiz(quiz);
					if (quiz == null) {
						return;
					}

					final HashMap<String, Object> params = new HashMap<>();
					params.put(EventParameter.game_mode.name(), quiz.getMode());
					params.put(EventParameter.quiz_commonality.name(), quiz.getCommonality());
					params.put(EventParameter.quiz_specialty.name(), quiz.getReviewSet());
					analytics.logEvent("Quiz Answer History Viewed", params);
				}
			});
			// The pair carries the index and the event type for showPage; the index is remembered
			// so it can be saved.
			viewModel.getPageData().observe(getViewLifecycleOwner(), new Observer<Pair<Integer, Integer>>() {
				@Override
				public void onChanged(Pair<Integer, Integer> pageEvent) {
					int index = pageEvent.first;
					int eventType = pageEvent.second;
					if (restoreIndex != 0 && adapter.getCount() > 0) {
						index = restoreIndex;
						eventType = 0;
						restoreIndex = 0;
					}
					showPage(index, eventType);
					lastIndex = index;
				}
			});

			// restore selected index on activity re-creation if needed
			final int index = lastIndex;
			if (index != 0) {
				// applied by the page observer once the adapter has pages
				restoreIndex = index;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Injection runs before super.onCreate so analytics is set before any lifecycle step can
		// use it.
		AndroidSupportInjection.inject(this);
		super.onCreate(savedInstanceState);
		cachingRevision = getArguments().getString("cachingRevision");
		final String userName = getArguments().getString("userName");
		final long quizId = getArguments().getLong("quizId");
		// Default for a fresh fragment; onCreateView replaces it from saved state when there is
		// one.
		listMode = true;
		// Only the factory is built here, holding the resolver, user name and quiz id; the
		// ViewModel itself comes in onActivityCreated.
		viewModelFactory = new ReviewViewModelFactory(getContext().getContentResolver(), userName, quizId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.fragment_quiz_play, container, false);

		// The casts require the host activity to be an AppCompatActivity.
		final Toolbar toolbar = rootView.findViewById(R.id.toolbar);
		((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

		final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(false);
			actionBar.setHomeAsUpIndicator(R.drawable.ic_home_as_up);
			actionBar.setHomeActionContentDescription(R.string.app_name);
			actionBar.setTitle(R.string.quiz_history);
		}

		pager = rootView.findViewById(R.id.quizQuestionViewPager);
		// Page changes made in the pager are reposted with event 1. showPage treats that as
		// already shown, so the observer updates lastIndex without moving the pager again.
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int index) {
				viewModel.postPage(index, 1);
			}
		});
		// Uses the child fragment manager, so question fragments belong to this fragment; the
		// adapter shows no pages until setQuiz supplies a quiz.
		adapter = new QuestionPagerAdapter(getChildFragmentManager(), getResources(), cachingRevision);
		pager.setAdapter(adapter);

		questionListContainer = rootView.findViewById(R.id.question_list_container);

		// Only a fresh start adds the list fragment. On re-creation the child fragment manager
		// restores it, and the saved flag and index are read instead.
		if (savedInstanceState == null) {
			final QuizQuestionListFragment listFragment = QuizQuestionListFragment.newInstance(true, true, cachingRevision);
			getChildFragmentManager().beginTransaction()
					.add(R.id.question_list_container, listFragment)
					.commit();
		} else {
			listMode = savedInstanceState.getBoolean("listMode");
			lastIndex = savedInstanceState.getInt("lastIndex");
		}

		// Portrait shows one of the two views at a time according to listMode; other layouts keep
		// both as inflated.
		if (getResources().getBoolean(R.bool.is_portrait)) {
			pager.setVisibility(listMode ? View.GONE : View.VISIBLE);
			questionListContainer.setVisibility(listMode ? View.VISIBLE : View.GONE);
		}

		return rootView;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Both values are read back in onCreateView.
		outState.putInt("lastIndex", lastIndex);
		outState.putBoolean("listMode", listMode);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Holds the loaded quiz and the stream of page events; the quiz load starts once, from the
	 * constructor, on a background thread.
	 */
	static class ReviewViewModel extends ViewModel {

		private MutableLiveData<Pair<Integer, Integer>> pageData;
		private MutableLiveData<Quiz> quizData;
		private ContentResolver resolver;

		ReviewViewModel(ContentResolver resolver, String user, long id) {
			this.resolver = resolver;
			quizData = new MutableLiveData<Quiz>();
			pageData = new MutableLiveData<Pair<Integer, Integer>>();
			loadQuiz(id, user);
		}

		/**
		 * Returns null when the cursor is null or matches no row, and uses only the first matching
		 * quiz row. Questions are read in seq order, so list position follows seq; answers are
		 * read in qseq then seq order. The quiz cursor is closed in both branches.
		 */
		private Quiz readQuiz(String selection, String[] selectionArgs) {
			Quiz quiz = null;

			final Uri quiz_uri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
					.authority(ContentAuthority.AUTHORITY).path("/quiz").build();
			final Cursor c = resolver.query(quiz_uri, quizColumns, selection, selectionArgs, null, null);
			if (c != null && c.moveToNext()) {
				quiz = Quiz.fromCursor(c);
				c.close();

				final Uri question_uri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
						.authority(ContentAuthority.AUTHORITY).path("/question").build();
				final Cursor questionCursor = resolver.query(question_uri, questionColumns, "quiz_id = " + quiz.getId(), new String[0], "seq ASC");
				if (questionCursor != null) {
					while (questionCursor.moveToNext()) {
						final QuizQuestion question = QuizQuestion.fromCursor(questionCursor);
						quiz.getQuestions().add(question);
					}
					questionCursor.close();
				}

				final Uri answer_uri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
						.authority(ContentAuthority.AUTHORITY).path("/answer").build();
				final Cursor answerCursor = resolver.query(answer_uri, answerColumns, "quiz_id = " + quiz.getId(), new String[0], "qseq ASC, seq ASC");
				if (answerCursor != null) {
					while (answerCursor.moveToNext()) {
						final QuizAnswer answer = QuizAnswer.fromCursor(answerCursor);
						// Each answer is appended to the question at its question index, which
						// must be a valid position in the question list. Example: an answer with
						// question index 2 and index 1, on a question with correct index 1 and
						// selected index 3, joins the third question's answers and becomes only
						// its correct answer.
						final QuizQuestion question = quiz.getQuestions().get(answer.getQuestionIndex());
						question.getAnswers().add(answer);
						if (answer.getIndex() == question.getCorrectIndex()) {
							question.setCorrectAnswer(answer);
						}
						if (answer.getIndex() == question.getSelectedIndex()) {
							question.setSelectedAnswer(answer);
						}
					}
					answerCursor.close();
				}
			} else if (c != null) {
				c.close();
			}

			return quiz;
		}

		LiveData<Pair<Integer, Integer>> getPageData() {
			return pageData;
		}

		LiveData<Quiz> getQuizData() {
			return quizData;
		}

		/**
		 * Runs readQuiz off the main thread, then publishes the quiz and a page event of index 0
		 * with event 0, so the first delivery jumps to the first page without animation.
		 */
		void loadQuiz(final long id, final String user) {
			AsyncTask.execute(new Runnable() {
				@Override
				public void run() {
					final Quiz quiz = readQuiz("id = ? AND user = ?", new String[]{Long.toString(id), user});
					quizData.postValue(quiz);
					pageData.postValue(new Pair<>(0, 0));
				}
			});
		}

		/**
		 * Used for pager-driven changes with event 1 and for the restore jump with event 0.
		 */
		void postPage(int position, int event) {
			pageData.postValue(new Pair<>(position, event));
		}
	}

	/**
	 * ReviewViewModel has no no-argument constructor, so this factory supplies the resolver, user
	 * name and quiz id; any other requested class throws IllegalArgumentException.
	 */
	static class ReviewViewModelFactory implements ViewModelProvider.Factory {

		private ContentResolver resolver;
		private String userName;
		private long quizId;

		ReviewViewModelFactory(ContentResolver resolver, String userName, long quizId) {
			this.resolver = resolver;
			this.userName = userName;
			this.quizId = quizId;
		}

		@Override
		public <T extends ViewModel> T create(final Class<T> modelClass) {
			if (modelClass.isAssignableFrom(ReviewViewModel.class)) {
				return (T) new ReviewViewModel(resolver, userName, quizId);
			}
			throw new IllegalArgumentException("expecting ReviewViewModel class, got " + modelClass.getSimpleName());
		}
	}

	/**
	 * Pages are child QuestionFragments added under tags built from their position and found again
	 * by those tags. Additions and removals from one pass share the transaction field.
	 */
	public static class QuestionPagerAdapter extends PagerAdapter {

		private final FragmentManager fragmentManager;
		private FragmentTransaction transaction;
		private QuestionFragment primaryFragment;
		private int displayStyle;
		private Quiz quiz;
		private String cachingRevision;

		QuestionPagerAdapter(FragmentManager fragmentManager, Resources resources, String cachingRevision) {
			this.fragmentManager = fragmentManager;
			this.cachingRevision = cachingRevision;
			displayStyle = Quiz.getQuestionsPerQuiz(resources);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Opens the shared transaction lazily, so removals and additions in one pass land in
			// the same transaction.
			if (transaction == null) {
				transaction = fragmentManager.beginTransaction();
			}
			transaction.remove((Fragment) object);
		}

		@Override
		public void finishUpdate(ViewGroup container) {
			// When a transaction is open it calls k and j0 and then clears the field, so the next
			// call to a or instantiateItem starts a new one.
			if (transaction != null) {
				transaction.commitAllowingStateLoss();
				fragmentManager.executePendingTransactions();
				transaction = null;
			}
		}

		@Override
		public int getCount() {
			// Zero until setQuiz, so the pager asks for no pages while quiz is null.
			return quiz == null ? 0 : quiz.getQuestions().size();
		}

		@Override
		public int getItemPosition(Object object) {
			return ((QuestionFragment) object).getIndex();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Example: position 3 gives the tag QuestionFragment-review-3, and a fragment already
			// found under that tag is reused instead of being built again.
			final String fragmentName = "QuestionFragment-review-" + position;

			Fragment fragment = fragmentManager.findFragmentByTag(fragmentName);
			if (fragment == null) {
				// Built from the quiz's settings; quiz is non-null here because getCount keeps the
				// pager from asking for items before setQuiz.
				fragment = QuestionFragment.newInstance(
						position,
						true,
						quiz.getReviewSet(),
						quiz.getMode(),
						quiz.getCommonality(),
						displayStyle,
						quiz.getTotalPoints(),
						cachingRevision);
			}

			// Only fragments that are not yet added go into the transaction, so a reused fragment
			// is not added twice.
			if (!fragment.isAdded()) {
				if (transaction == null) {
					transaction = fragmentManager.beginTransaction();
				}
				transaction.add(container.getId(), fragment, fragmentName);
			}

			return fragment;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return ((Fragment) object).getView() == view;
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			// The previous primary fragment gets showContent before the new one is remembered; an
			// object that is not a QuestionFragment leaves no primary.
			if (primaryFragment != null) {
				primaryFragment.showContent();
				primaryFragment = null;
			}

			if (object instanceof QuestionFragment) {
				primaryFragment = (QuestionFragment) object;
			}
		}

		@Override
		public void startUpdate(ViewGroup container) {}

		/**
		 * Stores the quiz before calling j, so getCount and instantiateItem see the new quiz.
		 */
		void setQuiz(Quiz quiz) {
			this.quiz = quiz;
			notifyDataSetChanged();
		}
	}
}
