/*
 * Runs the quiz play screen: it observes the activity-scoped QuizViewModel, whose state pairs a
 * Quiz with the current question index, and turns each update into pager pages, a toolbar
 * subtitle, menu visibility and a sound cue. QuizPagerAdapter shows the current question, the next
 * one once the current is answered, and a summary page once the quiz is completed; reaching page 1
 * calls dismissQuestion. A PlayState field keeps sounds from repeating for the same state and
 * silent for the state seen first after creation. Sounds run on their own HandlerThread, driven
 * only by messages to SoundEffectHandler from onCreate to onDestroy.
 */
package quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.core.util.Pair;

import com.zentato.android.R;
import com.zentato.android.model.Quiz;
import com.zentato.android.model.QuizQuestion;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

public class QuizPlayFragment extends Fragment {

    /**
     * Package-private so injection code can set it; it must be in place before onCreate passes it
     * to ViewModelProvider.
     */
    ViewModelProvider.Factory viewModelFactory;

    private ViewPager viewPager;
    private ProgressBar progressBar;

    private Handler soundHandler;
    private QuizViewModel quizViewModel;
    private QuizPagerAdapter pagerAdapter;
    private ActionBar actionBar;

    private String cachingRevision;
    private String username;

    /**
     * Starts at INIT so the first state seen after creation is only recorded; sounds are played
     * only on later transitions.
     */
    private PlayState playState = PlayState.INIT;
    /**
     * Recomputed by every state update and read by both menu callbacks; a menu tap clears its flag
     * at once.
     */
    private boolean nextQuestionVisible;
    private boolean quizDoneVisible;

    public static QuizPlayFragment newInstance(String cachingRevision, String username) {
        QuizPlayFragment fragment = new QuizPlayFragment();
        Bundle args = new Bundle();
        args.putString("cachingRevision", cachingRevision);
        args.putString("username", username);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (quizViewModel != null) {
            quizViewModel.getQuizState().observe(getViewLifecycleOwner(), new Observer<Pair>() {
                @Override
                public void onChanged(Pair result) {
                    // first is the Quiz, null while loading, and second the current question
                    // index, which may equal the question count once all are answered.
                    Quiz quiz = (Quiz) result.first;
                    int questionIndex = (Integer) result.second;
                    pagerAdapter.updateQuestions(quiz, questionIndex);
                    progressBar.setVisibility(quiz == null ? View.VISIBLE : View.GONE);
                    if (quiz == null) {
                        actionBar.setSubtitle(null);
                    } else {
                        actionBar.setSubtitle(quiz.isCompleted() ? R.string.quiz_summary : R.string.quiz_play_quiz);
                    }
                    quizDoneVisible = false;
                    nextQuestionVisible = false;
                    // The advance action is offered only when the current question has an answer:
                    // quiz done if the quiz is completed, next question otherwise.
                    if (quiz != null && questionIndex < quiz.getQuestions().size() && ((QuizQuestion) quiz.getQuestions().get(questionIndex)).getSelectedAnswer() != null) {
                        if (quiz.isCompleted()) {
                            quizDoneVisible = true;
                        } else {
                            nextQuestionVisible = true;
                        }
                    }

                    // Transitions: index past the last question gives COMPLETE, an answered
                    // current question ANSWER, an unanswered one DISMISS; each fires once per
                    // change because the old state is compared first, and leaving INIT plays
                    // nothing. Example: answering question 2 moves DISMISS to ANSWER and plays the
                    // correct or incorrect sound; a later update for the same answered question
                    // does nothing.
                    if (quiz != null) {
                        if (questionIndex >= quiz.getQuestions().size() && playState != PlayState.COMPLETE) {
                            if (playState != PlayState.INIT) {
                                playFinishSound();
                            }
                            playState = PlayState.COMPLETE;
                            // The early returns refresh the menu themselves, since they skip the
                            // refresh at the end.
                            getActivity().invalidateOptionsMenu();
                            return;
                        } else if (questionIndex < quiz.getQuestions().size()) {
                            QuizQuestion question = (QuizQuestion) quiz.getQuestions().get(questionIndex);
                            if (question.getSelectedAnswer() != null && playState != PlayState.ANSWER) {
                                if (playState != PlayState.INIT) {
                                    playAnswerSound(question.isCorrect());
                                }
                                playState = PlayState.ANSWER;
                                getActivity().invalidateOptionsMenu();
                                return;
                            } else if (question.getSelectedAnswer() == null && playState != PlayState.DISMISS) {
                                playState = PlayState.DISMISS;
                            }
                        }
                    } else {
                        // A null quiz plays the start sound on every such update without changing
                        // playState.
                        playStartSound();
                    }

                    getActivity().invalidateOptionsMenu();
                }
            });
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // Injection comes first because the provider below uses viewModelFactory.
        AndroidSupportInjection.inject(this);

        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        cachingRevision = getArguments().getString("cachingRevision");
        username = getArguments().getString("username");

        quizViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(QuizViewModel.class);

        // Sound loading and playback run on this thread; the CREATE message sent next carries the
        // activity as the Context for loading the samples.
        HandlerThread soundThread = new HandlerThread("quiz audio handler thread");
        soundThread.start();
        soundHandler = new Handler(soundThread.getLooper(), new SoundEffectHandler());
        sendCreateSoundMessage();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_quiz_play, container, false);

        Toolbar toolbar = v.findViewById(R.id.toolbar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        // Kept in a field because the observer attached in onActivityCreated, which runs after
        // onCreateView, writes the subtitle through it.
        actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setTitle(R.string.app_name);
        }

        progressBar = v.findViewById(R.id.progressBar);

        // The child fragment manager nests the question and summary fragments inside this
        // fragment.
        pagerAdapter = new QuizPagerAdapter(getChildFragmentManager(), getResources(), cachingRevision);
        viewPager = (ViewPager) v.findViewById(R.id.quizQuestionViewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.d("QuizFragment", "onPageSelected(), page = " + position);
                // Page 1 is the next question or the summary, reached after an answer; posting
                // moves dismissQuestion out of the pager's selection callback, so any adapter
                // update it leads to runs after the page change finishes.
                if (position == 1) {
                    viewPager.post(new Runnable() {
                        @Override
                        public void run() {
                            quizViewModel.dismissQuestion();
                        }
                    });
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setAdapter(pagerAdapter);

        // Only on first creation; after recreation the child FragmentManager restores the list
        // fragment, so adding it again would duplicate it. The arguments select play mode without
        // a summary row.
        if (savedInstanceState == null) {
            QuizQuestionListFragment listFragment = QuizQuestionListFragment.newInstance(false, false, cachingRevision);
            getChildFragmentManager().beginTransaction().add(R.id.question_list_container, listFragment).commit();
        }

        return v;
    }

    @Override public void onDestroy() {
        // The shutdown message releases the SoundPool and quits the sound thread's looper on that
        // thread, after the messages queued before it.
        sendShutdownMessage();
        super.onDestroy();
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.quiz_question, menu);
        // Visibility is set here and again in onPrepareOptionsMenu, which runs on each
        // invalidateOptionsMenu after the observer changes the flags.
        menu.findItem(R.id.action_next_question).setVisible(nextQuestionVisible);
        menu.findItem(R.id.action_quiz_done).setVisible(quizDoneVisible);
    }

    @Override public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.action_next_question).setVisible(nextQuestionVisible);
        menu.findItem(R.id.action_quiz_done).setVisible(quizDoneVisible);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_next_question:
                // Clearing the flag before refreshing hides the action at once, so a repeated tap
                // before the next state update does not move the pager again; both actions move
                // one page forward.
                nextQuestionVisible = false;
                getActivity().invalidateOptionsMenu();
                viewPager.setCurrentItem(viewPager.getCurrentItem()+1, true);
                return true;
            case R.id.action_quiz_done:
                quizDoneVisible = false;
                getActivity().invalidateOptionsMenu();
                viewPager.setCurrentItem(viewPager.getCurrentItem()+1, true);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a window of at most two questions starting at currentIndex, plus a summary page at the
     * end when the quiz is completed. Pages are fragments found again by tag, and all fragment
     * operations from one pager update are batched into a single transaction committed in
     * finishUpdate.
     */
    public static class QuizPagerAdapter extends PagerAdapter {

        private List questions;
        private final FragmentManager fragmentManager;
        private FragmentTransaction transaction;
        private int imageWidth;
        private Quiz quiz;
        private String cachingRevision;
        private int currentIndex;

        QuizPagerAdapter(FragmentManager fragmentManager, Resources res, String cachingRevision) {
            this.fragmentManager = fragmentManager;
            this.cachingRevision = cachingRevision;
            questions = new ArrayList();
            // imageWidth takes Quiz.getQuestionsPerQuiz(res) and is passed unchanged to every
            // QuestionFragment.
            imageWidth = Quiz.getQuestionsPerQuiz(res);
        }

        /**
         * Rebuilds the window: the current question, plus the next one only if the current is
         * answered and a next one exists. With 10 questions: index 3 answered gives [q3, q4],
         * index 9 answered gives [q9], index 10 gives an empty list. A null quiz keeps the old
         * list and currentIndex, but getCount then reports 0.
         */
        void updateQuestions(Quiz quiz, int questionIndex) {
            this.quiz = quiz;
            if (quiz != null) {
                currentIndex = questionIndex;
                questions.clear();
                if (questionIndex < quiz.getQuestions().size()) {
                    QuizQuestion question = (QuizQuestion) quiz.getQuestions().get(questionIndex);
                    questions.add(question);
                    if (question.getSelectedAnswer() != null && questionIndex+1 < quiz.getQuestions().size()) {
                        question = (QuizQuestion) quiz.getQuestions().get(questionIndex+1);
                        questions.add(question);
                    }
                }
            }
            notifyDataSetChanged();
        }

        @Override public boolean isViewFromObject(View view, Object object) {
            return ((Fragment)object).getView() == view;
        }

        @Override public int getCount() {
            if (quiz == null) {
                return 0;
            }
            // A completed quiz adds the summary as the last page, e.g. [q9] plus summary gives 2
            // pages.
            int c = (quiz.isCompleted() ? 1 : 0);
            return questions.size() + c;
        }

        @Override public void startUpdate(ViewGroup container) {
        }

        @Override public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment;
            // Positions below questions.size() are questions; any later position is the summary.
            if (questions.size() > position) {
                QuizQuestion question = (QuizQuestion) questions.get(position);
                // The tag uses the question's own index, so the same question maps to the same
                // fragment however the window shifts.
                String fragmentTag = "QuestionFragment-"+question.getIndex();
                fragment = fragmentManager.findFragmentByTag(fragmentTag);
                if (fragment == null) {
                    fragment = QuestionFragment.newInstance(question.getIndex(), false, quiz.getReviewSet(), quiz.getMode(), quiz.getCommonality(), imageWidth, quiz.getTotalPoints(), cachingRevision);
                }
                if (!fragment.isAdded()) {
                    // The transaction is opened lazily and shared by every call until finishUpdate
                    // commits it.
                    if (transaction == null) {
                        transaction = fragmentManager.beginTransaction();
                    }
                    transaction.add(container.getId(), fragment, fragmentTag);
                }
            } else {
                fragment = fragmentManager.findFragmentByTag("SummaryFragment");
                if (fragment == null) {
                    fragment = new QuizSummaryFragment();
                }
                if (!fragment.isAdded()) {
                    if (transaction == null) {
                        transaction = fragmentManager.beginTransaction();
                    }
                    transaction.add(container.getId(), fragment, "SummaryFragment");
                }
            }

            return fragment;
        }

        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            if (transaction == null) {
                transaction = fragmentManager.beginTransaction();
            }
            // Detaching rather than removing keeps the fragment in the manager, so
            // findFragmentByTag can find it again.
            transaction.detach((Fragment)object);
        }

        /**
         * Maps an existing fragment to its page after the window moves: question index minus
         * currentIndex. Example: currentIndex 4 with two questions puts question 5 at page 1 and
         * gives question 3 the value -1, so POSITION_NONE makes the pager destroy that page. The
         * summary always sits right after the questions.
         */
        @Override public int getItemPosition(Object object) {
            if (object instanceof QuizSummaryFragment) {
                return questions.size();
            }
            int pos = ((QuestionFragment)object).getIndex();
            pos -= currentIndex;
            return (pos < 0 || pos >= questions.size() ? PagerAdapter.POSITION_NONE : pos);
        }

        /**
         * ViewPager calls this for the page it treats as current, so the timer starts for the
         * question on screen.
         */
        @Override public void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (object instanceof QuestionFragment) {
                ((QuestionFragment)object).startTimer2();
            }
        }

        @Override public void finishUpdate(ViewGroup container) {
            if (transaction != null) {
                // Committing now, allowing state loss, applies the batched adds and detaches
                // before the pager continues, even after the host has saved its state; clearing
                // the field makes the next update open a new transaction.
                transaction.commitNowAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                transaction = null;
            }
        }
    }

    /**
     * Owns the SoundPool and is reached only through handleMessage on the sound thread, so its
     * fields need no locking. CREATE loads the sounds, READY arrives once the start sound has
     * loaded, PLAY plays or queues a sound, and SHUTDOWN releases the pool and stops the thread.
     */
    private static class SoundEffectHandler implements Handler.Callback {
        private SoundPool soundPool;
        private int startSoundId;
        private int correctSoundId;
        private int incorrectSoundId;
        private int finishSoundId;
        private boolean soundPoolReady;

        /**
         * Holds a single queued sound: each PLAY before READY overwrites the last, so only the
         * latest plays once ready.
         */
        SoundEvent pendingEvent;

        private int priority = 1;
        private int loop = 0;
        private float rate = 1.0f;

        private void loadSounds(Context context, final Handler handler) {
            AudioAttributes attr = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            // At most two streams, so two effects can overlap.
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(2)
                    .setAudioAttributes(attr)
                    .build();
            Log.d("QuizFragment", "createSoundPool(), SoundPool instantiated");

            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    // Readiness is signalled by the start sound alone; the listener posts READY
                    // through handler so the flag changes inside handleMessage.
                    if (sampleId == startSoundId) {
                        handler.sendMessage(Message.obtain(null, SoundMessageType.READY.ordinal()));
                        Log.d("QuizFragment", "OnLoadCompleteListener, sound loaded/ready");
                    }
                }
            });

            // load returns a sample id at once while loading finishes asynchronously, which is why
            // playback waits for READY.
            startSoundId = soundPool.load(context, R.raw.quiz_start_10, 1);
            correctSoundId = soundPool.load(context, R.raw.quiz_correct_17, 1);
            incorrectSoundId = soundPool.load(context, R.raw.quiz_incorrect_05, 1);
            finishSoundId = soundPool.load(context, R.raw.quiz_finish_04, 1);
        }

        /**
         * Nulling soundPool makes later PLAY messages do nothing, since playSound2 checks it.
         */
        private void releaseSoundPool() {
            if (soundPool != null) {
                Log.d("QuizFragment", "destroySoundPool(), unloading sounds and releasing SoundPool resources");
                soundPool.unload(correctSoundId);
                soundPool.unload(incorrectSoundId);
                soundPool.unload(finishSoundId);
                soundPool.unload(startSoundId);
                soundPool.release();
                soundPool = null;
            }
        }

        private void playSound2(SoundEvent event) {
            Log.d("QuizFragment", "playSound(), event: "+event);
            int soundId;
            switch (event) {
                case START:
                    soundId = startSoundId;
                    break;
                case CORRECT:
                    soundId = correctSoundId;
                    break;
                case INCORRECT:
                    soundId = incorrectSoundId;
                    break;
                case FINISH:
                    soundId = finishSoundId;
                    break;
                default:
                    throw new IllegalStateException("unhandled sound event: "+event);
            }
            if (soundPool != null) {
                // Full volume on both channels, loop 0 for a single play and rate 1.0 for normal
                // speed.
                soundPool.play(soundId, 1.0f, 1.0f, priority, loop, rate);
            }
        }

        @Override
        public boolean handleMessage(Message msg) {
            // what, and arg1 for PLAY, carry enum ordinals set by the send helpers and decoded by
            // indexing values().
            SoundMessageType msgType = SoundMessageType.values()[msg.what];
            Log.d("QuizFragment", "handleMessage(), SoundPoolEvent = "+ msgType);
            switch (msgType) {
                case CREATE:
                    Object obj = msg.obj;
                    if (obj instanceof Context) {
                        // Messages obtained with a null target still arrive here through
                        // soundHandler.sendMessage, which sets the target, so getTarget() returns
                        // the sound handler.
                        loadSounds((Context)obj, (Handler)msg.getTarget());
                    }
                    break;
                case READY:
                    if (pendingEvent != null) {
                        Log.d("QuizFragment", "handleMessage(), playing queued sound event: "+pendingEvent);
                        playSound2(pendingEvent);
                        pendingEvent = null;
                    }
                    // From now on PLAY messages play directly.
                    soundPoolReady = true;
                    break;
                case PLAY:
                    SoundEvent sound = SoundEvent.values()[msg.arg1];
                    if (!soundPoolReady) {
                        Log.d("QuizFragment", "handleMessage(), sound pool not ready, queuing sound event: "+sound);
                        pendingEvent = sound;
                    } else {
                        playSound2(sound);
                    }
                    break;
                case SHUTDOWN:
                    releaseSoundPool();
                    Handler handler = (Handler)msg.getTarget();
                    // Quitting the looper ends the HandlerThread; messages still queued behind
                    // SHUTDOWN are dropped.
                    handler.getLooper().quit();
                    break;
            }
            return true;
        }
    }

    private void sendCreateSoundMessage() {
        if (soundHandler != null) {
            // The activity travels in obj as the Context for loadSounds.
            Message msg = Message.obtain(soundHandler, QuizPlayFragment.SoundMessageType.CREATE.ordinal(), getActivity());
            soundHandler.sendMessage(msg);
        }
    }

    private void sendShutdownMessage() {
        if (soundHandler != null) {
            Message msg = Message.obtain(null, QuizPlayFragment.SoundMessageType.SHUTDOWN.ordinal());
            soundHandler.sendMessage(msg);
        }
    }

    private void playAnswerSound(boolean isCorrect) {
        // Each play helper checks the user's setting at call time and sends PLAY with the
        // SoundEvent ordinal in arg1.
        if (isSoundEnabled()) {
            SoundEvent sound = (isCorrect ? SoundEvent.CORRECT : SoundEvent.INCORRECT);
            Message msg = Message.obtain(null, SoundMessageType.PLAY.ordinal(), sound.ordinal(), 0);
            soundHandler.sendMessage(msg);
        }
    }

    private void playFinishSound() {
        if (isSoundEnabled()) {
            Message msg = Message.obtain(null, SoundMessageType.PLAY.ordinal(), SoundEvent.FINISH.ordinal(), 0);
            soundHandler.sendMessage(msg);
        }
    }

    private void playStartSound() {
        if (isSoundEnabled()) {
            Message msg = Message.obtain(null, SoundMessageType.PLAY.ordinal(), SoundEvent.START.ordinal(), 0);
            soundHandler.sendMessage(msg);
        }
    }

    private boolean isSoundEnabled() {
        // The setting key is per user, built by Quiz.getSetting from username; sounds default to
        // on when the key is unset.
        SharedPreferences pref = getActivity().getSharedPreferences("quiz", Context.MODE_PRIVATE);
        return pref.getBoolean(Quiz.buildKey(Quiz.QuizKey.PLAY_SOUNDS, username), true);
    }

    // different sound effects that we play
    private enum SoundEvent {
        START,
        CORRECT,
        INCORRECT,
        FINISH,
    }

    // tell the sound effect handler "what" to do
    private enum SoundMessageType {
        CREATE, // SoundPool needs to be created and sounds loaded
        READY,  // SoundPool/sounds are ready for playback
        PLAY,   // play the passed-in sound effect
        SHUTDOWN, // clean up all resources held by SoundPool
    }

    private enum PlayState {
        INIT,       // initial state of player
        ANSWER,     // quiz answer feedback is on-screen
        DISMISS,    // quiz answer feedback was explicitly dismissed
        COMPLETE,   // quiz is complete
    }
}
