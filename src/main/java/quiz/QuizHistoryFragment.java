/*
 * Lists the account's completed quizzes, newest first, from the quiz content provider and opens
 * the details of a tapped quiz. newInstance puts the Account into the arguments and onCreate reads
 * it back, so it is set before onCreateView starts the loader whose query filters on its user
 * name. onCreateLoader builds that query, onLoadFinished passes the cursor to updateCursor, and
 * updateCursor switches between the empty view and the list. bindView tags each row with its quiz
 * id, and the click listener reads that tag back and passes it to MainActivity.
 */
package quiz;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.zentato.android.MainActivity;
import com.zentato.android.R;
import com.zentato.android.model.Account;
import com.zentato.android.model.Quiz;

import data.ContentAuthority;

/**
 * Show the history of completed quizzes as a list.
 *
 * The user can select a quiz from the list to view its results.
 */
public class QuizHistoryFragment extends Fragment
        implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Loader id shared by onCreateView, onCreateLoader and updateCursor; both callbacks throw
     * IllegalArgumentException for any other id.
     */
    private static final int QUERY_ID = 110;
    /**
     * Argument key under which newInstance stores the Account and onCreate reads it.
     */
    private static final String STATE_ACCOUNT = "account";
    private Account account;
    private QuizHistoryAdapter adapter;
    /**
     * Query projection; the first column is aliased to _id because CursorAdapter requires a column
     * with that name.
     */
    private final String[] historyColumns = {
            "id as _id",
            "user",
            "seq",
            "date_time",
            "total_points",
            "total_duration",
            "answer_count",
            "correct_count",
            "training_level",
            "mode",
            "review_set",
            "commonality",
            "is_completed",
    };

    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment; callers
     * should use newInstance so the account argument is present.
     */
    public QuizHistoryFragment() {
    }

    public static QuizHistoryFragment newInstance(Account account) {
        QuizHistoryFragment fragment = new QuizHistoryFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(STATE_ACCOUNT, account);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Receives each loaded cursor; a null cursor is ignored, so the adapter keeps whatever it had.
     */
    public void updateCursor(final Loader<Cursor> loader, final Cursor data) {
        if (loader.getId() != QUERY_ID) {
            throw new IllegalArgumentException("Unknown Loader Id: " +
                    loader.getId());
        }
        // Update the cursor for the quiz adapter
        if (data != null) {
            // The view can already be gone when a load finishes, so the visibility toggling is
            // skipped, but the cursor is still handed to the adapter.
            if (getView() != null) {
                View emptyView = getView().findViewById(R.id.quiz_history_empty);
                // With 0 rows the empty view is shown and the list hidden; with, say, 4 rows the
                // list is shown and the empty view hidden.
                emptyView.setVisibility(data.getCount() == 0 ? View.VISIBLE : View.GONE);
                ListView listView = (ListView) getView().findViewById(R.id.quiz_listview);
                listView.setVisibility(data.getCount() == 0 ? View.GONE : View.VISIBLE);
            }
            adapter.swapCursor(data);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id != QUERY_ID) {
            throw new IllegalArgumentException("Unknown Loader Id: " + id);
        }
        // The quiz content provider supplies the data
        Uri uri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                .authority(ContentAuthority.AUTHORITY).path("/quiz").build();

        // Fetch only completed quizzes for this user
        return new CursorLoader(getActivity(),
                uri,
                historyColumns,
                "is_completed = ? AND user = ?",
                new String[]{"1", account.getUserName()},
                "date_time DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        updateCursor(loader, data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        adapter.swapCursor(null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Throws a NullPointerException if the fragment was not built through newInstance, because
        // getArguments() then returns null.
        account = arguments.getParcelable(STATE_ACCOUNT);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_quiz_history, container, false);
        // The layout's own Toolbar becomes the activity's support action bar, so
        // getSupportActionBar below returns a bar for this toolbar.
        Toolbar toolbar = (Toolbar) layout.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(false);
            ab.setHomeActionContentDescription(R.string.app_name);
            ab.setTitle(R.string.quiz_history);
        }

        ListView listView = (ListView) layout.findViewById(R.id.quiz_listview);
        // Only when the list exists is an adapter created; updateCursor and onLoaderReset use this
        // adapter field.
        if (listView != null) {
            QuizHistoryAdapter summaryAdapter = new QuizHistoryAdapter(getActivity(), null);
            listView.setAdapter(summaryAdapter);
            adapter = summaryAdapter;
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Get the Id of the selected quiz
                    long quizId = (long) view.getTag(R.layout.list_item_quiz_summary);
                    // Show the details of the selected quiz
                    ((MainActivity) getActivity()).showQuizReview(quizId);
                }
            });
        }

        getLoaderManager().initLoader(QUERY_ID, null, this);

        return layout;
    }

    /**
     * Inflates and fills list rows from the quiz cursor, one Quiz per row.
     */
    private static class QuizHistoryAdapter extends CursorAdapter {
        QuizHistoryAdapter(Context context, Cursor c) {
            super(context, c, 0);
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            // Quiz.fromCursor reads the row the cursor is currently positioned on, which
            // CursorAdapter moves before calling bindView.
            Quiz quiz = Quiz.fromCursor(cursor);
            QuizSummaryFragment.bindQuizSummary(view, quiz);

            // Store the Quiz Id so that the item click listener can read it
            view.setTag(R.layout.list_item_quiz_summary, quiz.getId());
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            View view =
                    LayoutInflater.from(context).inflate(R.layout.list_item_quiz_summary, parent,
                            false);
            // Binds right after inflating; CursorAdapter.getView also calls bindView after
            // newView, so a new row is bound twice with the same data.
            bindView(view, context, cursor);
            return view;
        }
    }
}
