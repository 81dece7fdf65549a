/*
 * Shows the quiz home screen, where the user picks a review set and a commonality filter and then
 * either starts a new quiz or resumes an unfinished one. Selections are loaded per user from
 * shared preferences in onCreate, overridden by saved instance state after recreation, and written
 * back only when Start is tapped. An activity-scoped QuizViewModel supplies the current quiz and
 * any error message, and its quiz state decides whether the continue panel or the start-new panel
 * is visible. The buttons call the view model, hand off to MainActivity to open the quiz, and log
 * an analytics event with the current selections.
 */
package quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.ui.EventParameter;

import androidx.core.util.Pair;

import com.google.android.material.snackbar.Snackbar;
import com.zentato.android.MainActivity;
import com.zentato.android.R;
import com.zentato.android.model.Account;
import com.zentato.android.model.Quiz;
import com.zentato.android.model.Quiz.Commonality;
import com.zentato.android.model.Quiz.QuizMode;
import com.zentato.android.model.Quiz.ReviewSet;

import analytics.AnalyticsTracker;

import dagger.android.support.AndroidSupportInjection;

import navigator.MainNavigator;

import java.util.HashMap;
import java.util.Map;

/**
 * QuizHomeFragment is an entry point into the main Quizzes functionality. It provides an easy way
 * to start a new quiz, or to continue where you left off on an in-progress quiz.
 */

public class QuizHomeFragment extends Fragment {

    // the account if present
    private Account account;

    // start-new views
    private ViewGroup continueLayout;
    /**
     * Shown instead of continueLayout when there is no quiz or the quiz is completed; both panels
     * start hidden until the quiz state arrives.
     */
    private ViewGroup startNewLayout;
    private Button startButton;

    // selections
    private ReviewSet reviewSet;
    /**
     * No code in this class reassigns this field, so every quiz started or restarted from this
     * screen uses PRACTICE.
     */
    private Quiz.QuizMode gameMode = Quiz.QuizMode.PRACTICE;
    /**
     * Like reviewSet, this is stored by ordinal in preferences and in the saved-state bundle, so
     * reordering the enum constants changes what stored values mean.
     */
    private Commonality commonality;

    // quiz session
    private QuizViewModel viewModel;
    private Button continueButton;
    private Button startOverButton;

    // analytics
    public AnalyticsTracker analytics;

    // View Model Injection
    ViewModelProvider.Factory viewModelFactory;

    /**
     * The account goes into the arguments under the "account" key, which onCreate reads back; it
     * must be non-null because the preference keys and the spinner's enabled rows are derived from
     * it.
     */
    public static QuizHomeFragment newInstance(Account account) {
        QuizHomeFragment frag = new QuizHomeFragment();
        Bundle args = new Bundle();
        args.putParcelable("account", account);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first so that viewModelFactory and analytics are set before the view
        // model is fetched below and before onCreateView tracks its first event.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        account = getArguments().getParcelable("account");
        // Scoping to the activity means other fragments in this activity that ask for
        // QuizViewModel the same way share this instance and its quiz state.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(QuizViewModel.class);
        // Must follow the account lookup, since the preference keys include the account's user
        // name.
        loadPreferences();

        // After recreation, the selections from before, which may not have been persisted yet,
        // take precedence over stored preferences; the fallback defaults are the ALL ordinals.
        if (savedInstanceState != null) {
            // override loaded prefs with transient state
            int rpid = savedInstanceState.getInt("reviewSet", Quiz.ReviewSet.ALL.ordinal());
            // The ordinal indexes straight into values(), so a stored value outside the current
            // constant range throws ArrayIndexOutOfBoundsException.
            reviewSet = ReviewSet.values()[rpid];
            int cid = savedInstanceState.getInt("commonality", Commonality.ALL.ordinal());
            commonality = Commonality.values()[cid];
        }
        // Without this call, the fragment does not receive onCreateOptionsMenu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_home, container, false);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeActionContentDescription(R.string.app_name);
            actionBar.setTitle(R.string.quiz);
        }

        continueLayout = view.findViewById(R.id.quizContinueLayout);
        startNewLayout = view.findViewById(R.id.quizStartNewLayout);
        // Both panels stay hidden until the quiz state observer in onActivityCreated picks one, so
        // neither is shown before the state is known.
        continueLayout.setVisibility(View.GONE);
        startNewLayout.setVisibility(View.GONE);

        continueButton = view.findViewById(R.id.quizContinueButton);
        startButton = view.findViewById(R.id.quizStartButton);
        startOverButton = view.findViewById(R.id.quizStartOverButton);

        // review set spinner
        Spinner reviewSetSpinner = view.findViewById(R.id.quizReviewSetSpinner);
        // Spinner positions equal ReviewSet ordinals because the adapter has one row per constant
        // in values() order. That is why setSelection takes reviewSet.ordinal() and the listener
        // maps the position back through values().
        reviewSetSpinner.setAdapter(new ReviewSetAdapter(getActivity(), account));
        reviewSetSpinner.setSelection(reviewSet.ordinal());
        // A selection only updates the field; nothing is persisted until Start is tapped.
        reviewSetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                reviewSet = ReviewSet.values()[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // commonality radio group
        RadioGroup rg = view.findViewById(R.id.quizCommonalityRadioGroup);
        // The initial check is set before the listener is attached, so restoring the selection
        // does not go through the listener. A commonality value without a case here leaves no
        // button checked.
        switch (commonality) {
            case ALL:
                rg.check(R.id.quizAllRadio);
                break;
            case COMMON_ONLY:
                rg.check(R.id.quizCommonRadio);
                break;
            case UNCOMMON_ONLY:
                rg.check(R.id.quizUncommonRadio);
                break;
        }
        // Maps radio ids back to enum values; an id not listed leaves commonality unchanged.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.quizAllRadio) {
                    commonality = Commonality.ALL;
                } else if (checkedId == R.id.quizCommonRadio) {
                    commonality = Commonality.COMMON_ONLY;
                } else if (checkedId == R.id.quizUncommonRadio) {
                    commonality = Commonality.UNCOMMON_ONLY;
                }
            }
        });

        // Relies on analytics having been injected in onCreate; a null tracker would throw a
        // NullPointerException here.
        analytics.trackEvent("Quiz Home Viewed", null);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // only show the menu on the home page
        if (((MainActivity) getActivity()).getCurrentDestination().getId() != R.id.quiz_launch_button) {
            return;
        }
        // Removes items added by others so the quiz menu is inflated onto an empty menu.
        menu.clear();

        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_quiz, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Navigation happens only when the host activity implements MainNavigator; any other item
        // or host falls through to the default handling.
        if (item.getItemId() == R.id.quiz_history &&
                getActivity() instanceof MainNavigator) {
            ((MainNavigator) getActivity()).navigate(MainNavigator.NavigationTarget.QUIZ_HISTORY);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // save transient state
        outState.putInt("reviewSet", reviewSet.ordinal());
        // These ordinals are read back in onCreate and take precedence over the stored
        // preferences.
        outState.putInt("commonality", commonality.ordinal());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // All wiring is inside this check, so without a view model the buttons get no click
        // listeners and neither panel is ever shown.
        if (viewModel != null) {
            // The observers are bound to the view lifecycle, so they stop with the view and are
            // registered afresh when the view is recreated.
            viewModel.getQuizState().observe(getViewLifecycleOwner(), new Observer<Pair>() {
                @Override
                public void onChanged(Pair data) {
                    // A null value means no quiz exists, which leads to the start-new panel.
                    Quiz q = (Quiz) data.first;
                    // Example: an unfinished quiz shows the continue panel filled by
                    // bindQuizSummary, while a finished quiz, or no quiz, shows the start-new
                    // panel.
                    boolean showContinue = q != null && !q.isCompleted();
                    getContinueLayout().setVisibility(showContinue ? View.VISIBLE : View.GONE);
                    getStartNewLayout().setVisibility(showContinue ? View.GONE : View.VISIBLE);
                    if (showContinue) {
                        QuizSummaryFragment.bindQuizSummary(getContinueLayout(), q);
                    }
                }
            });

            viewModel.getErrorMessage().observe(getViewLifecycleOwner(), new Observer<String>() {
                @Override
                public void onChanged(final String msg) {
                    // Null messages are ignored. A non-null message is cleared in the view model
                    // before a short Snackbar is made on the activity's main_layout view.
                    if (msg == null) {
                        return;
                    }
                    getViewModel().clearError();
                    Snackbar.make(getActivity().findViewById(R.id.main_layout), msg, Snackbar.LENGTH_SHORT).show();
                }
            });

            // Restarts with the on-screen selections without persisting them, unlike the start
            // button; the event is logged after the quiz fragment is opened.
            startOverButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getViewModel().resetQuiz(getGameMode(), getReviewSet(), getCommonality());
                    ((MainActivity) getActivity()).startQuizFragment();
                    trackQuizEvent("Quiz Session Started", getGameMode(), getReviewSet(), getCommonality());
                }
            });

            startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Preferences are written before the quiz starts, so the next visit to this
                    // screen preloads these selections for this user.
                    persistPreferences();
                    getViewModel().startNewQuiz(getGameMode(), getReviewSet(), getCommonality());
                    ((MainActivity) getActivity()).startQuizFragment();
                    trackQuizEvent("Quiz Session Started", getGameMode(), getReviewSet(), getCommonality());
                }
            });

            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event carries the selections currently on screen, while the quiz itself
                    // is resumed from the view model by continueQuiz.
                    trackQuizEvent("Quiz Session Continued", getGameMode(), getReviewSet(), getCommonality());
                    getViewModel().continueQuiz();
                    ((MainActivity) getActivity()).startQuiz();
                }
            });
        }
    }

    /**
     * Feeds the review set spinner one row per ReviewSet constant, with position equal to ordinal
     * and getItemId returning the position. Sets not covered by the account's products are dimmed
     * and reported as disabled.
     */
    private static class ReviewSetAdapter extends BaseAdapter {

        private Context context;
        private Account account;

        ReviewSetAdapter(Context context, Account account) {
            this.context = context;
            this.account = account;
        }

        @Override
        public int getCount() {
            return Quiz.ReviewSet.values().length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row view when the spinner passes one and inflates a new row only
            // when convertView is null.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_quiz_reviewset, parent, false);
            }

            ReviewSet reviewSet = ReviewSet.values()[position];

            // A color resource id, resolved against the context theme below.
            int reviewSetColor = colorForReviewSet(reviewSet);

            TextView iconView = convertView.findViewById(R.id.reviewSetIconTextView);
            iconView.setText(reviewSet.getIcon(context.getResources()));
            iconView.setBackgroundColor(convertView.getResources().getColor(reviewSetColor, context.getTheme()));
            // Disabled sets are drawn at 0.3 alpha on both icon and label, and enabled ones at
            // full opacity.
            iconView.setAlpha((isEnabled(position)) ? 1.0f : 0.3f);

            TextView textView = convertView.findViewById(R.id.reviewSetTextView);
            textView.setText(reviewSet.getLabel(context.getResources()));
            textView.setAlpha((isEnabled(position)) ? 1.0f : 0.3f);

            return convertView;
        }

        private int colorForReviewSet(ReviewSet reviewSet) {
            switch (reviewSet) {
                case ALL:
                    return R.color.quiz_all_specialties;
                case DERM:
                    return R.color.quiz_dermatology;
                case FAMILY:
                    return R.color.quiz_family_medicine;
                case INTERNAL:
                    return R.color.quiz_internal_medicine;
                case PEDS:
                    return R.color.quiz_pediatrics;
                case INF_DIS:
                    return R.color.quiz_infectious_disease;
                case ORAL:
                    return R.color.quiz_dental_oral_medicine;
                case EMERGENCY:
                    return R.color.quiz_emergency_medicine;
                // Every ReviewSet constant needs a case here and in isEnabled; otherwise,
                // rendering or checking that row throws.
                default:
                    throw new IllegalArgumentException("unknown review set enum: " + reviewSet);
            }
        }

        /**
         * Returning false makes the list consult isEnabled for each row, which is how rows the
         * account lacks products for are disabled.
         */
        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            // Each set requires one account level. For example, PEDS is enabled only when
            // hasProduct(PEDIATRICS) is true, and ALL, DERM, INF_DIS and EMERGENCY all require
            // COMPLETE.
            ReviewSet rs = ReviewSet.values()[position];
            switch (rs) {
                case ALL:
                    return account.hasProduct(Account.Product.COMPLETE);
                case FAMILY:
                    return account.hasProduct(Account.Product.ESSENTIALS);
                case INTERNAL:
                    return account.hasProduct(Account.Product.ESSENTIALS);
                case INF_DIS:
                    return account.hasProduct(Account.Product.COMPLETE);
                case DERM:
                    return account.hasProduct(Account.Product.COMPLETE);
                case ORAL:
                    return account.hasProduct(Account.Product.DENTAL_ORAL);
                case PEDS:
                    return account.hasProduct(Account.Product.PEDIATRICS);
                case EMERGENCY:
                    return account.hasProduct(Account.Product.COMPLETE);
                default:
                    throw new IllegalStateException("unknown review set enum: " + rs);
            }
        }
    }

    private void loadPreferences() {
        // Loading and persisting both use the private "quiz" preferences file, with keys built by
        // Quiz.preferenceKey from the user name, so different accounts on one device keep separate
        // selections.
        SharedPreferences sp = getActivity().getSharedPreferences("quiz", Context.MODE_PRIVATE);
        String sRSKey = Quiz.buildKey(Quiz.QuizKey.REVIEW_SET, account.getUserName());
        // A missing key yields 0, the first ReviewSet constant; the commonality lookup below does
        // the same.
        int rpid = sp.getInt(sRSKey, 0);
        reviewSet = Quiz.ReviewSet.values()[rpid];
        String sCKey = Quiz.buildKey(Quiz.QuizKey.COMMONALITY, account.getUserName());
        int cid = sp.getInt(sCKey, 0);
        commonality = Commonality.values()[cid];
    }

    private void persistPreferences() {
        SharedPreferences sp = getActivity().getSharedPreferences("quiz", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.putInt(Quiz.buildKey(Quiz.QuizKey.REVIEW_SET, account.getUserName()), reviewSet.ordinal());
        e.putInt(Quiz.buildKey(Quiz.QuizKey.COMMONALITY, account.getUserName()), commonality.ordinal());
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later loadPreferences sees the new values immediately.
        e.apply();
    }

    /**
     * Delegates to sendAnalyticsEvent; both take the selections as arguments rather than reading
     * the fields.
     */
    private void trackQuizEvent(String eventName, QuizMode gameMode, ReviewSet reviewSet, Commonality commonality) {
        sendAnalyticsEvent(eventName, gameMode, reviewSet, commonality);
    }

    private void sendAnalyticsEvent(String eventName, QuizMode gameMode, ReviewSet reviewSet, Commonality commonality) {
        // Parameter names come from the EventParameter constant names; the values are the enum
        // objects themselves, not their ordinals.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put(EventParameter.game_mode.name(), gameMode);
        parameters.put(EventParameter.quiz_commonality.name(), commonality);
        parameters.put(EventParameter.quiz_specialty.name(), reviewSet);
        analytics.trackEvent(eventName, parameters);
    }

    private Commonality getCommonality() {
        return commonality;
    }

    private QuizMode getGameMode() {
        return gameMode;
    }

    private ViewGroup getContinueLayout() {
        return continueLayout;
    }

    private ViewGroup getStartNewLayout() {
        return startNewLayout;
    }

    private QuizViewModel getViewModel() {
        return viewModel;
    }

    private ReviewSet getReviewSet() {
        return reviewSet;
    }
}
