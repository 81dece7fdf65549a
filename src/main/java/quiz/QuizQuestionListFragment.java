/*
 * Shows a quiz's questions as a ListView of thumbnail rows, optionally preceded by a summary row,
 * in one of two modes chosen by the newInstance arguments. In play mode it observes the
 * activity-scoped QuizViewModel, lists only answered questions and scrolls to the newest one. In
 * review mode it takes a view model from its QuizPlayFragment2 parent, lists every question,
 * highlights the page that view model reports and sends row taps back through postPage. Arguments
 * are read in onCreate, the adapter is built in onCreateView and observers are attached in
 * onActivityCreated, so each step relies on the one before it.
 */
package quiz;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import androidx.core.util.Pair;

import com.zentato.android.R;
import com.zentato.android.model.Quiz;
import com.zentato.android.model.QuizAnswer;
import com.zentato.android.model.QuizQuestion;

import app.image.ImageLoader;
import app.image.ImageRequest;
import app.image.ImageSize;

import com.bumptech.glide.signature.ObjectKey;

import imageoptions.ImageOptions;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

public class QuizQuestionListFragment extends Fragment {

    /**
     * QuestionListInjector.setViewModelFactory writes this package-private field; it must be set
     * before onCreate hands it to ViewModelProvider.
     */
    ViewModelProvider.Factory viewModelFactory;

    private QuizViewModel quizViewModel;
    private QuestionListAdapter adapter;
    private ListView listView;
    /**
     * Set only in review mode, in onActivityCreated, from the parent fragment's createViewModel.
     */
    private QuizPlayFragment2.ReviewViewModel controller;
    private String cachingRevision;
    private boolean showSummary;
    private boolean isReview;

    public QuizQuestionListFragment() {}

    /**
     * Packs the three flags into the argument bundle so they survive fragment recreation; onCreate
     * reads them back by the same keys.
     */
    public static QuizQuestionListFragment newInstance(boolean showSummary, boolean isReview, String cachingRevision) {
        QuizQuestionListFragment fragment = new QuizQuestionListFragment();
        Bundle args = new Bundle();
        args.putBoolean("showSummary", showSummary);
        args.putBoolean("isReview", isReview);
        args.putString("cachingRevision", cachingRevision);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Review mode: quiz data and the current page both come from the parent's view model;
        // without a parent no observers are attached and the list stays empty.
        if (isReview) {
            QuizPlayFragment2 fragment = (QuizPlayFragment2) getParentFragment();
            if (fragment == null) {
                return;
            }

            controller = fragment.createViewModel();

            // Observers are tied to the view lifecycle, so they stop when the view that owns
            // listView goes away, and a recreated view gets fresh ones.
            controller.getQuizData().observe(getViewLifecycleOwner(), new Observer<Quiz>() {
                @Override public void onChanged(Quiz quiz) {
                    adapter.setQuiz(quiz);
                }
            });

            controller.getPageData().observe(getViewLifecycleOwner(), new Observer<Pair>() {
                @Override public void onChanged(Pair result) {
                    // The page result is a pair: first is the selected question index, second a
                    // page count.
                    final int position = (Integer) result.first;
                    final int pageCount = (Integer) result.second;
                    adapter.setSelectedPosition(position);
                    // Scrolls to the selected question's row, one past its index when a summary
                    // row sits at position 0, e.g. question 3 scrolls to row 4; posting to
                    // listView lets the list apply the selection change first.
                    listView.post(new Runnable() {
                        @Override public void run() {
                            listView.smoothScrollToPosition(position + (showSummary ? 1 : 0));
                        }
                    });
                }
            });
        } else {
            // Both this fragment and QuizPlayFragment ask the activity's provider for
            // QuizViewModel.class, so they share one view model instance.
            if (quizViewModel != null) {
                quizViewModel.getQuizState().observe(getViewLifecycleOwner(), new Observer<Pair>() {
                    @Override
                    public void onChanged(Pair result) {
                        Quiz quiz = (Quiz) result.first;
                        adapter.setQuiz(quiz);
                        // Deferring the scroll lets the ListView take in the new row count first;
                        // getCount() - 1 is then the newest answered question, e.g. 4 answered
                        // with no summary scrolls to row 3.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPosition(adapter.getCount() - 1);
                            }
                        });
                    }
                });
            }
        }

    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // Injection comes first because the provider below uses viewModelFactory.
        AndroidSupportInjection.inject(this);

        super.onCreate(savedInstanceState);

        quizViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(QuizViewModel.class);
        // These reads expect the bundle that newInstance attaches.
        showSummary = getArguments().getBoolean("showSummary");
        isReview    = getArguments().getBoolean("isReview");
        cachingRevision = getArguments().getString("cachingRevision");
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_quiz_question_list, container, false);

        listView = (ListView) v.findViewById(R.id.quiz_listview);
        if (listView != null) {
            // The adapter gets the same flags, so fragment and adapter agree on whether row 0 is
            // the summary.
            adapter = new QuestionListAdapter(cachingRevision, showSummary, isReview);
            listView.setAdapter(adapter);
            if (isReview) {
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // the summary row occupies position 0
                        if (showSummary) {
                            if (position == 0) return;
                            position--;
                        }
                        // After the shift position is a question index, e.g. with a summary row,
                        // tapping row 3 posts page 2.
                        controller.postPage(position, 2);
                    }
                });
            }
        }

        return v;
    }

    /**
     * Builds rows straight from the Quiz: an optional summary row at position 0, then one
     * thumbnail row per question, where row position minus the summary offset is the question
     * index. setQuiz and setSelectedPosition tell the ListView to redraw.
     */
    public static class QuestionListAdapter extends BaseAdapter {
        private Quiz quiz;
        private int selectedPosition = 0;
        private boolean showSummary;
        private boolean isReview;
        private String cachingRevision;

        QuestionListAdapter(String cachingRevision, boolean showSummary, boolean isReview) {
            this.showSummary = showSummary;
            this.isReview = isReview;
            this.cachingRevision = cachingRevision;
        }

        void setQuiz(Quiz quiz) {
            this.quiz = quiz;
            notifyDataSetChanged();
        }

        /**
         * The value is a question index, compared in getView after the summary offset is removed;
         * an unchanged value skips the redraw.
         */
        void setSelectedPosition(int selectedPosition) {
            if (this.selectedPosition != selectedPosition) {
                this.selectedPosition = selectedPosition;
                notifyDataSetChanged();
            }
        }

        @Override public boolean hasStableIds() {
            return true;
        }

        /**
         * In review every question gets a row; in play mode only answered ones count, and since
         * getView reads questions by row index those rows show questions 0 to answers-1. Example:
         * 10 questions, 3 answered, summary shown gives 4 rows.
         */
        @Override public int getCount() {
            if (quiz == null) {
                return 0;
            }
            int answers = 0;
            if (isReview) {
                answers = quiz.getQuestions().size();
            } else {
                for (QuizQuestion question : (List<QuizQuestion>) quiz.getQuestions()) {
                    if (question.getSelectedAnswer() != null) {
                        answers++;
                    }
                }
            }
            return (quiz != null ? (showSummary ? 1 : 0) + answers : 0);
        }

        @Override public Object getItem(int position) {
            throw new UnsupportedOperationException("getItem() not implemented");
        }

        @Override public long getItemId(int position) {
            return position;
        }

        /**
         * Two view types make the ListView recycle summary and question rows separately, so a
         * convertView already has the layout its position needs and the layout is picked only when
         * inflating.
         */
        @Override public int getViewTypeCount() {
            return 2;
        }

        @Override public int getItemViewType(int position) {
            return (position == 0 && showSummary ? 0 : 1);
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            if (convertView == null) {
                int layoutId = (position == 0 && showSummary ? R.layout.list_item_quiz_summary : R.layout.list_item_quiz_question_thumbnail);
                view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            } else {
                view = convertView;
            }

            switch (getItemViewType(position)) {
                case 0:
                    QuizSummaryFragment.bindQuizSummary(view, quiz);
                    break;
                case 1:
                    // Turns the row position into a question index, e.g. with a summary row, row 1
                    // is question 0.
                    if (showSummary) {
                        position--;
                    }
                    QuizQuestion question = (QuizQuestion) quiz.getQuestions().get(position);
                    // isReview turns the overlays on, and only the selected question shows them.
                    bindQuestionView(view, question, isReview, position == selectedPosition);
                    break;
            }

            return view;
        }

        /**
         * Fills one thumbnail row with the question image, a correct or incorrect icon, the
         * correct diagnosis name, the answer time and the points. correct compares the two answer
         * objects with ==, so it holds only when the selected answer is the same object as the
         * correct one.
         */
        private void bindQuestionView(View view, QuizQuestion question, boolean showDurations, boolean showIndicator) {
            Resources res = view.getResources();
            boolean correct = (question.getCorrectAnswer() == question.getSelectedAnswer());

            ImageView imageView = (ImageView) view.findViewById(R.id.quizDiagnosisImageView);

            // cachingRevision is passed as the request signature for the image load.
            ImageLoader.with(imageView)
                    .load(new ImageRequest(question.getImageId(), ImageSize.MEDIUM))
                    .signature(new ObjectKey(cachingRevision))
                    .placeholder(R.drawable.image_loading)
                    .apply(ImageOptions.defaultOptions())
                    .into(imageView);

            imageView = (ImageView) view.findViewById(R.id.quizAnswerImageView);
            imageView.setImageResource((correct ? R.drawable.quiz_mark_correct : R.drawable.quiz_mark_wrong));

            TextView textView = (TextView) view.findViewById(R.id.quizDiagnosisNameTextView);
            textView.setText(question.getCorrectAnswer().getDiagnosisName());

            textView = (TextView) view.findViewById(R.id.quizDurationTextView);
            // getDuration() is in milliseconds and split into parts: 75250 gives 1 min, 15 s, 250
            // ms and the over-minute string; 850 gives 0 min, 0 s and the under-second string with
            // 850 ms.
            int mins = (int)(question.getDuration()/(1000*60));
            int secs = (int)((question.getDuration()/1000)%60);
            int ms = (int)(question.getDuration()%1000);
            String text = (mins == 0
                    ? (secs == 0 ? res.getString(R.string.quiz_duration_under_second_ms, ms) : res.getString(R.string.quiz_duration_under_minute_ms, secs, ms))
                    : res.getString(R.string.quiz_duration_over_minute_ms, mins, secs, ms));
            textView.setText(text);

            textView = (TextView) view.findViewById(R.id.quizPointsTextView);
            // Points show only for a correct answer; otherwise the text is cleared so a recycled
            // row keeps no old points.
            textView.setText(correct ? res.getString(R.string.quiz_n_points, question.getPoints()) : "");

            View v = view.findViewById(R.id.scrimOverlayView);
            // Both overlays appear only in review mode on the selected row; setting INVISIBLE
            // explicitly resets recycled rows.
            v.setVisibility(showDurations && showIndicator ? View.VISIBLE : View.INVISIBLE);

            v = view.findViewById(R.id.indicatorView);
            v.setVisibility(showDurations && showIndicator ? View.VISIBLE : View.INVISIBLE);
        }

    }
}
