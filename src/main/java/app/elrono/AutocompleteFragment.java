/*
 * Shows a text field whose input goes through the adapter's Filter to the remote autocomplete
 * call, and lists the returned terms in a RecyclerView. Picking a term (a tap, or Go/Enter for the
 * first row) adds it to the shared ElronoViewModel, clears the field and the results, and hands an
 * Event to AddFindingTask. onCreate injects dependencies and gets the view model, onCreateView
 * reads findingId and wires the text listeners, and onActivityCreated builds the adapter, so
 * filtering relies on that order. Findings in the view model's loading state are excluded from
 * later suggestions.
 */
package app.elrono;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.android.support.AndroidSupportInjection;
import tasks.AddFindingTask;
import app.ui.TaskDispatcher;

import com.google.android.material.snackbar.Snackbar;
import com.zentato.android.MainActivity;
import com.zentato.android.R;
import com.zentato.android.model.Finding;
import com.zentato.android.model.FindingTerm;
import com.zentato.android.model.FindingTermSuggestions;
import com.zentato.android.remote.Event;
import com.zentato.android.remote.RemoteException;
import com.zentato.android.remote.ZentaToApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Set;

public class AutocompleteFragment extends Fragment {
    private RecyclerView recyclerView;
    private AutocompleteAdapter adapter;
    private EditText editText;
    /**
     * Read from the arguments in onCreateView and passed to the adapter, where it picks the search
     * scope and is dropped from suggestions; here it also picks the hint text.
     */
    private int findingId;
    private int hintResId;
    private ElronoViewModel viewModel;
    /**
     * These three fields are set from outside through AutocompleteFragmentInjector's static
     * setters, and viewModelFactory must be set before onCreate uses it.
     */
    TaskDispatcher uiExecutor;
    ZentaToApi api;
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Holds the current suggestion list and runs remote lookups through its Filter; the list is
     * replaced only in publishResults, selections go to ItemSelectListener and request failures to
     * ErrorListener.
     */
    static class AutocompleteAdapter
            extends RecyclerView.Adapter
            implements Filterable {

        interface ItemSelectListener {
            void onFindingSelected(Finding finding);
        }

        /**
         * Android's Filter runs performFiltering on a worker thread and publishResults on the UI
         * thread, so the blocking api call stays off the main thread while items is replaced on
         * the UI thread.
         */
        private final Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null or empty constraint returns results with null values, which
                // publishResults ignores, so the list shown stays as it is.
                if (constraint != null && constraint.length() > 0) {
                    // Kept so rows can be bound with the query text through buildSpannedTerms;
                    // clearResults resets it to an empty string.
                    lastQuery = constraint.toString();
                    try {
                        // A null response becomes an empty list, so the removal loop below always
                        // has a list to walk.
                        List<FindingTerm> autocomplete =
                                Optional.ofNullable(api.autocompleteFindings(constraint.toString(), moduleId, searchScope))
                                        .map(FindingTermSuggestions::getFindingMatchList)
                                        .orElse(new ArrayList<>());
                        // The label lets the inner loop move to the next term right after
                        // it.remove(); reaching the findingId check with the same element would
                        // call remove twice and throw IllegalStateException. Example: excluded ids
                        // {5}, findingId 3700 and results with ids [5, 3700, 8] leave [8].
                        terms:
                        for (Iterator<FindingTerm> it = autocomplete.iterator(); it.hasNext(); ) {
                            FindingTerm next = it.next();
                            // Drop terms whose finding is already excluded
                            for (Finding finding : excludedFindings) {
                                if (finding.getId() == next.getId()) {
                                    it.remove();
                                    continue terms;
                                }
                            }
                            if (next.getId() == findingId) {
                                it.remove();
                            }
                        }
                        filterResults.values = autocomplete;
                        filterResults.count = autocomplete.size();
                    } catch (RemoteException e) {
                        filterResults.values = e;
                        filterResults.count = 0;
                    }
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results != null && results.values != null) {
                    if (results.values instanceof Exception) {
                        items = null;
                        notifyDataSetChanged();
                        Exception err = (Exception) results.values;
                        errorListener.onError(err);
                    } else {
                        // An empty list is stored as null, so getItemCount returns 0 in both
                        // cases.
                        if (results.count > 0) {
                            items = (List<FindingTerm>) results.values;
                        } else {
                            items = null;
                        }
                        notifyDataSetChanged();
                    }
                }
            }
        };

        private final ZentaToApi api;

        private final int findingId;
        private final int searchScope;
        private final int moduleId;
        private final ItemSelectListener selectionListener;
        private final ErrorListener errorListener;
        private final TermViewHolder.ItemClickListener clickListener;

        /**
         * Replaced by setExcluded and read only in performFiltering, so a new set affects the next
         * query's results rather than the rows already shown.
         */
        private volatile Set<Finding> excludedFindings;

        private List<FindingTerm> items;
        private String lastQuery;

        private int textColor;

        /**
         * searchScope is derived from findingId and sent with every request: 9600 gives 16, 3700
         * gives 7, any other id gives 0.
         */
        AutocompleteAdapter(Context context, ZentaToApi api, int findingId, int moduleId,
                            ItemSelectListener selectionListener, ErrorListener errorListener) {
            this.api = api;
            this.findingId = findingId;
            this.moduleId = moduleId;
            switch (findingId) {
                case 9600:
                    searchScope = 16;
                    break;
                case 3700:
                    searchScope = 7;
                    break;
                default:
                    searchScope = 0;
            }
            this.selectionListener = selectionListener;
            this.errorListener = errorListener;
            excludedFindings = new HashSet<>();
            // The secondary colour is resolved once here and then applied to the second line of
            // every row created.
            textColor = ElronoFindingsFragment.getSecondaryTextColor(context);
            this.clickListener = this::onItemClick;
        }

        private Finding toFinding(FindingTerm findingTerm) {
            return new Finding(findingTerm.getId(), findingTerm.getName(), findingTerm.getFullName());
        }

        /**
         * The position comes from TermViewHolder.onClick, which skips negative positions; the
         * chosen term is reported as a Finding and the list is then cleared.
         */
        private void onItemClick(View v, int position) {
            FindingTerm result = items.get(position);
            selectionListener.onFindingSelected(toFinding(result));
            clearResults();
        }

        @Override
        public Filter getFilter() {
            return filter;
        }

        @Override
        public int getItemCount() {
            if (items == null) {
                return 0;
            } else {
                return items.size();
            }
        }

        /**
         * Resetting lastQuery means rows bound later start from an empty query.
         */
        void clearResults() {
            items = null;
            lastQuery = "";
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FindingTerm result = items.get(position);
            ((TermViewHolder) holder).bind(result, lastQuery);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false);
            TextView secondaryText = v.findViewById(android.R.id.text2);
            secondaryText.setTextColor(textColor);
            return new TermViewHolder(v, clickListener);
        }

        /**
         * Called from the Go/Enter handler; does nothing when no suggestions are shown, and leaves
         * clearing the list to the selection listener, which for this fragment is addFinding.
         */
        void selectFirst() {
            if (items != null && !items.isEmpty()) {
                FindingTerm item = items.get(0);
                selectionListener.onFindingSelected(toFinding(item));
            }
        }

        /**
         * Copies into the adapter's own set instead of keeping the caller's collection.
         */
        void setExcluded(Collection<Finding> findings) {
            excludedFindings = new HashSet<>(findings);
            notifyDataSetChanged();
        }
    }

    interface ErrorListener {
        void onError(Exception e);
    }

    static class TermViewHolder
            extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        interface ItemClickListener {
            void onItemClick(View v, int position);
        }

        private TextView titleView;
        private TextView subtitleView;
        private ItemClickListener clickListener;

        TermViewHolder(View itemView, ItemClickListener clickListener) {
            super(itemView);
            titleView = itemView.findViewById(android.R.id.text1);
            subtitleView = itemView.findViewById(android.R.id.text2);
            this.clickListener = clickListener;
            itemView.setOnClickListener(this);
        }

        /**
         * buildSpannedTerms returns the styled title and subtitle, in that order, from the term
         * and the last query.
         */
        public void bind(FindingTerm searchResult, String lastQuery) {
            Spanned[] spanneds = ElronoFindingsFragment.buildSpannedTerms(lastQuery, searchResult);
            titleView.setText(spanneds[0]);
            subtitleView.setText(spanneds[1]);
        }

        @Override
        public void onClick(View v) {
            // A negative position means the row was removed or the data changed before layout;
            // such clicks are ignored so stale indexes never reach items.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition < 0) return;
            clickListener.onItemClick(v, adapterPosition);
        }
    }

    /**
     * Lets the anonymous TextWatcher fetch the adapter at run time, because adapter is created in
     * onActivityCreated, after the watcher is registered.
     */
    static AutocompleteAdapter getAdapter(AutocompleteFragment host) {
        return host.adapter;
    }

    /**
     * Receives each value of the view model's loading state.
     */
    private void applyExcludedFindings(Set<Finding> excluded) {
        adapter.setExcluded(excluded);
    }

    /**
     * The current text is read and passed to selectFinding before the field is cleared. Clearing
     * fires onTextChanged with an empty constraint, which the filter ignores, so clearResults is
     * what empties the list. The event then carries the added finding id and the moduleId captured
     * when the adapter was built.
     */
    private void addFinding(int moduleId, Finding finding) {
        if (viewModel != null) {
            viewModel.selectFinding(finding, true, editText.getText().toString());
        }
        editText.setText("");
        adapter.clearResults();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideKeyboardIfFocused();
        }
        Event[] events = new Event[1];
        Event event = new Event(120);
        events[0] = event;
        event.putString("viewId", "120");
        event.putString("controlId", "140");
        event.putInt("addedFindingId", finding.getId());
        event.putInt("moduleId", moduleId);
        new AddFindingTask(api).execute(events);
    }

    /**
     * Any exception thrown while finding the layout or showing the Snackbar is logged instead of
     * reaching the caller.
     */
    private void showError(Exception e) {
        try {
            View v = getActivity().findViewById(R.id.main_layout);
            if (v != null) {
                Snackbar.make(v, e.getMessage(), Snackbar.LENGTH_SHORT).show();
            }
        } catch (Exception e2) {
            Log.e("AutocompleteFragment", "secondary error occurred trying to display " +
                    "autocomplete retrieval error", e2);
        }
    }

    /**
     * Drops the error once the fragment has no activity; otherwise posts it to the UI thread so
     * callers on any thread can use it.
     */
    private void reportError(Exception e) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> showError(e));
    }

    /**
     * Consumes Go and Enter whether or not anything is selected. A hardware Enter sends
     * ACTION_DOWN then ACTION_UP and only the non-down event selects, so one press adds one
     * finding; an IME Go with a null event also selects. Empty text never selects.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean actionGo = actionId == EditorInfo.IME_ACTION_GO;
        boolean enterKey = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        boolean keyDown = event != null && event.getAction() == KeyEvent.ACTION_DOWN;
        if (actionGo || enterKey) {
            if (!keyDown && !v.getText().toString().isEmpty()) {
                adapter.selectFirst();
            }
            return true;
        }
        return false;
    }

    /**
     * The id travels in the arguments Bundle, so it is still available after the fragment is
     * recreated.
     */
    public static AutocompleteFragment newInstance(int findingId) {
        final AutocompleteFragment fragment = new AutocompleteFragment();
        final Bundle args = new Bundle();
        args.putInt("findingId", findingId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Falls back to module 100 without a view model; the value is captured in the selection
        // callback here, so later module changes do not reach addFinding.
        int moduleId = viewModel != null
                ? viewModel.getCurrentState().getValue().getModuleId()
                : 100;
        adapter = new AutocompleteAdapter(getActivity(), api, findingId, moduleId,
                (finding -> addFinding(moduleId, finding)),
                this::reportError);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        // Only findingIds 3700 and 9600 set a hint string.
        switch (findingId) {
            case 3700:
                hintResId = R.string.enter_medication;
                break;
            case 9600:
                hintResId = R.string.enter_geographic_location;
                break;
        }
        if (hintResId != 0) {
            editText.setHint(hintResId);
        }
        // Each emitted set replaces the adapter's excluded findings.
        if (viewModel != null) {
            viewModel.getLoadingState()
                    .observe(getViewLifecycleOwner(), this::applyExcludedFindings);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection has to run before viewModelFactory is used below.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory)
                .get(ElronoViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read here so that onActivityCreated can pass it to the adapter.
        findingId = getArguments().getInt("findingId");
        View rootView = inflater.inflate(R.layout.fragment_diffdx_tools_autocomplete,
                container, false);
        recyclerView = rootView.findViewById(R.id.autocompleteRecyclerView);
        editText = rootView.findViewById(R.id.autocompleteEditText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change starts a new filter request; Android's Filter discards a
                // still-queued earlier request in favour of the newer one.
                uiExecutor.execute(() -> filterAdapter(s));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // do nothing
            }

            private void filterAdapter(CharSequence constraint) {
                getAdapter(AutocompleteFragment.this).getFilter().filter(constraint);
            }
        });
        editText.setOnEditorActionListener(this::onEditorAction);
        return rootView;
    }

    /**
     * When hidden, the query, results and keyboard are cleared; each step is guarded because this
     * can be called before the views or the adapter exist.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (editText != null) {
                editText.setText("");
            }
            if (adapter != null) {
                adapter.clearResults();
            }
            if (getView() != null) {
                ((MainActivity) getActivity()).hideKeyboardIfFocused();
            }
        }
    }

}
