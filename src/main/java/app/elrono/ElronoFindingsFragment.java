/*
 * Drives the findings step of a elrono: a search field with server-backed autocomplete, a row of
 * chips for the findings already chosen, and an empty-state message when no key questions remain.
 * onViewCreated runs injection and looks up the views. onActivityCreated then wires the adapters
 * and listeners and subscribes to four view-model streams, so it relies on those views already
 * being bound. Picking a suggestion records an analytics event, passes the finding to the view
 * model as a search result, clears the field and sends an add-finding event to the server. Closing
 * a chip sends the finding back to the view model as a non-search selection. Selected findings
 * flow back through the current state into the suggestion adapter's exclusion set, so chosen
 * findings stop appearing as suggestions.
 */
package app.elrono;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.EventParameter;

import com.google.android.material.chip.Chip;
import com.zentato.android.MainActivity;
import com.zentato.android.R;
import com.zentato.android.model.Finding;
import com.zentato.android.model.FindingTerm;
import com.zentato.android.model.ObservableValue;
import com.zentato.android.model.ElronoRequestParams;
import com.zentato.android.remote.Analytics;
import com.zentato.android.remote.ZentaToApi;
import com.zentato.android.remote.Event;
import com.zentato.android.view.BulletTextView;

import analytics.AnalyticsTracker;

import dagger.android.support.AndroidSupportInjection;

import tasks.AddFindingTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import kotlin.collections.CollectionsKt;

public abstract class ElronoFindingsFragment extends DifferentialBuilderFragment2 {


    /**
     * Used only by onSubtitleClick to log the viewed-results event.
     */
    Analytics remoteAnalytics;
    /**
     * Receives every trackEvent call in this fragment, both search selections and key-question add
     * or remove events.
     */
    AnalyticsTracker analytics;

    /**
     * Passed to the suggestion adapter for autocomplete calls and to AddFindingTask when a
     * suggestion is picked.
     */
    ZentaToApi api;
    private AutoCompleteTextView searchField;
    private TextView noFindingsText;
    private BulletTextView noKeyQuestionsText;
    private RecyclerView findingsList;
    private FindingChipAdapter chipAdapter;
    private ViewGroup mainContent;
    private ProgressBar progressBar;
    Button viewButton;

    /**
     * Resolves the theme's secondary text colour through a styled-attributes array; -1 (opaque
     * white as ARGB) is returned when the attribute does not resolve, and the array is recycled
     * right after the read.
     */
    static int getSecondaryTextColor(Context context) {
        TypedValue typedValue = new TypedValue();
        int[] attrs = {android.R.attr.textColorSecondary};

        TypedArray typedArray = context.obtainStyledAttributes(typedValue.data, attrs);
        int color = typedArray.getColor(0, -1);
        typedArray.recycle();
        return color;
    }

    /**
     * Element 0 is the highlighted name and element 1 the highlighted secondary text; getView
     * depends on this order for its two text lines.
     */
    static Spanned[] buildSpannedTerms(String query, FindingTerm findingTerm) {
        Spanned[] spannedTerms = {findingTerm.getHighlightedNameText(), findingTerm.getHighlightedSecondaryText()};

        return Stream.of(spannedTerms).toArray(size -> newSpannedArray(size));
    }

    private static void putChiefComplaintId(HashMap map, Integer chiefComplaintId) {
        map.put(EventParameter.chief_complaint_id.name(), chiefComplaintId);
    }

    /**
     * Returns the first id or null for an empty array, e.g. {7, 3} gives 7; a null result empties
     * the Optional in trackFindingEvent, so no chief complaint key is added.
     */
    private static Integer firstOrNull(int[] ids) {
        return (ids.length > 0) ? Arrays.stream(ids).boxed().iterator().next() : null;
    }

    private void addFindingWithoutTracking(Finding finding) {
        selectFinding(finding,false);
    }

    /**
     * new Handler() binds to the calling thread's looper, so the selection runs in a later message
     * instead of inside the chip's close-click callback.
     */
    private void postFindingSelection(Finding selected) {
        final Handler handler = new Handler();
        handler.post(() -> this.addFindingWithoutTracking(selected));
    }

    /**
     * Requires the view model; a chip-driven change passes false and an empty name, while a search
     * pick first records the search-result event and then passes true with the finding's name.
     */
    private void selectFinding(Finding finding, boolean isSearchResult) {
        ElronoViewModel elronoViewModel = this.createViewModel();
        if (elronoViewModel == null) {
            throw new IllegalStateException("ElronoViewModel should be present");
        }

        if(!isSearchResult){
            elronoViewModel.selectFinding(finding,false,"");
        }else {
            HashMap map = new HashMap<>();

            map.put(EventParameter.finding_id.name(), finding.getId());
            map.put(EventParameter.finding_name.name(), finding.getName());
            map.put(EventParameter.context.name(), EventParameter.elrono.name());

            analytics.trackEvent("Fx Search Result Selected", map);
            elronoViewModel.selectFinding(finding,true,finding.getName());
        }
    }

    /**
     * Replaces the adapter's excluded ids with the ids of the currently selected findings, which
     * SuggestionFilter uses to drop suggestions already chosen.
     */
    private static void updateSuggestionsFromParams(FindingSuggestionAdapter suggestionAdapter, ElronoRequestParams params) {
        FindingSuggestionAdapter.setItems(suggestionAdapter,params.getSelectedFindings());
    }

    private static Spanned[] newSpannedArray(int size) {

        return new Spanned[size];
    }

    /**
     * An empty set shows the no-findings text; the chip adapter's list is replaced in every case,
     * including with an empty set.
     */
    private void showSelectedFindings(Set findings) {
        noFindingsText.setVisibility((findings.isEmpty())? View.VISIBLE:View.GONE);
        FindingChipAdapter.updateItems(chipAdapter,findings);
    }

    /**
     * Ignores null so nothing changes before key questions arrive; once a value arrives the
     * spinner is hidden and the content shown.
     */
    private void updateEmptyState(KeyQuestions kq) {
        if (kq == null) {
            return;
        }
        progressBar.setVisibility(View.INVISIBLE);
        mainContent.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the explanation's space in the layout when questions
        // exist.
        noKeyQuestionsText.setVisibility((kq.getFiltered().isEmpty()) ? View.VISIBLE : View.INVISIBLE);
        viewButton.setEnabled(!kq.getFiltered().isEmpty());
        // When all questions exist but every one is filtered out (all non-empty, filtered empty),
        // the filtered explanation is shown; with no questions at all, the general one is shown.
        noKeyQuestionsText.setText(!kq.getAll().isEmpty() ? R.string.no_elrono_explanation_filtered : R.string.no_elrono_explanation);
    }


    /**
     * The pair holds the Finding first and a status string second; an empty status records
     * nothing, explicitRemove in any letter case records a removal, and any other status records
     * an addition.
     */
    private void trackFindingChange(Pair activeStatus) {
        if (!((String) activeStatus.second).isEmpty()) {
            if (((String) activeStatus.second).equalsIgnoreCase(EventParameter.explicitRemove.name())) {
                trackFindingEvent("DDx Findings Removed", EventParameter.keyQuestion.name(), "", (Finding) activeStatus.first);
            } else {
                trackFindingEvent("DDx Findings Added", EventParameter.keyQuestion.name(), "", (Finding) activeStatus.first);
            }
        }
    }


    /**
     * Backs the autocomplete dropdown: SuggestionFilter fetches and filters terms off the UI
     * thread, then stores them here and triggers a refresh. The static accessors are how
     * SuggestionFilter and ErrorSnackbarRunnable reach the private state.
     */
    static class FindingSuggestionAdapter extends BaseAdapter implements Filterable {


        private final Context context;
        private final ZentaToApi remoteApi;
        private final int moduleId;
        private final int textColorSecondary;
        /**
         * Null until the first published result, which getCount and getItem treat as an empty
         * list.
         */
        private List results;
        /**
         * Term ids to hide from suggestions; SuggestionFilter reads it during filtering and
         * updateExcludedIds rewrites it under the adapter's lock.
         */
        private final Set excludedIds = new HashSet();
        /**
         * Set on every filtering pass, including to "" for a null constraint.
         */
        private String query;
        private Filter filter = new SuggestionFilter(this);

        FindingSuggestionAdapter(Context context, ZentaToApi remoteApi, int moduleId) {
            this.context = context;
            this.remoteApi = remoteApi;
            this.moduleId = moduleId;
            // Resolved once per adapter and reused for every row's secondary line.
            this.textColorSecondary = getSecondaryTextColor(context);
        }

        static Context getContext(FindingSuggestionAdapter adapter) {
            return adapter.context;
        }

        static int getModuleId(FindingSuggestionAdapter adapter) {
            return adapter.moduleId;
        }

        static Set getExcludedIds(FindingSuggestionAdapter adapter) {
            return adapter.excludedIds;
        }

        static ZentaToApi getRemoteApi(FindingSuggestionAdapter adapter) {
            return adapter.remoteApi;
        }

        static void setQuery(FindingSuggestionAdapter adapter, String query) {
            adapter.query = query;
        }

        static void setResults(FindingSuggestionAdapter adapter, List results) {
            adapter.results = results;
        }

        static Finding getFindingAt(FindingSuggestionAdapter adapter, int position) {
            return adapter.buildFinding(position);
        }

        static void setItems(FindingSuggestionAdapter adapter, List findings) {
            adapter.updateExcludedIds(findings);
        }


        /**
         * Converts the term at this position into a Finding with its id, name and full name; the
         * position must be within the current results.
         */
        private Finding buildFinding(int position) {
            FindingTerm findingTerm = (FindingTerm)this.results.get(position);
            return new Finding(findingTerm.getId(), findingTerm.getName(), findingTerm.getFullName());
        }


        /**
         * Clears the set and refills it, so the set always reflects only the latest selection, and
         * duplicate ids collapse into one entry.
         */
        private synchronized void updateExcludedIds(final List newFindings) {
            this.excludedIds.clear();
            this.excludedIds.addAll(CollectionsKt.map(newFindings, finding -> ((Finding) finding).getId()));
        }

        public int getCount() {
            return this.results == null ? 0 : this.results.size();
        }

        public Filter getFilter() {
            return this.filter;
        }

        public Object getItem(int position) {
            return this.results == null ? null : this.results.get(position);
        }

        /**
         * The row id is the term's own id.
         */
        public long getItemId(int position) {
            return (long)((FindingTerm)this.results.get(position)).getId();
        }

        /**
         * Reuses a recycled row when one is given, otherwise inflates the platform two-line
         * layout; line one shows the highlighted name and line two the secondary text in the
         * theme's secondary colour.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            }

            TextView text1 = (TextView) convertView.findViewById(android.R.id.text1);
            TextView text2 = (TextView)convertView.findViewById(android.R.id.text2);
            text2.setTextColor(this.textColorSecondary);
            Spanned[] spannedTerms = buildSpannedTerms(this.query, (FindingTerm)this.results.get(position));
            text1.setText(spannedTerms[0]);
            text2.setText(spannedTerms[1]);
            return convertView;
        }

    }

    /**
     * The cast means the host must be a MainActivity; with no attached activity nothing happens,
     * otherwise the keyboard is hidden, the differential elrono opens and the viewed event is
     * logged.
     */
    private void onSubtitleClick(View view) {
        MainActivity activityWithDrawer = (MainActivity) getActivity();
        if (activityWithDrawer != null) {
            activityWithDrawer.hideKeyboardIfFocused();

            activityWithDrawer.openDifferentialElrono();
            remoteAnalytics.logEvent(Analytics.AnalyticsEvent.ViewedDxResultsEvent.INSTANCE);
        }

    }

    /**
     * Adds the chief complaint id only when the view model, its state value and a non-empty
     * required-id array are all present, using the first id, e.g. required ids {12, 40} record 12;
     * search_string is added only when non-empty.
     */
    private void trackFindingEvent(String eventName, String controlName, String search_string, Finding activeStatus) {
        HashMap map = new HashMap();

        map.put(EventParameter.findings_control.name(), controlName);
        map.put(EventParameter.finding_name.name(), activeStatus.getName());
        map.put(EventParameter.finding_id.name(), activeStatus.getId());
        final Optional<Integer> chiefComplaintId = Optional.ofNullable( this.createViewModel()).map(workupviewModel -> workupviewModel.getCurrentState())
                .map(ObservableValue::getValue)
                .map(ElronoRequestParams::getRequiredFindingIds)
                .map(chiefComplaintIds -> firstOrNull(chiefComplaintIds));
        chiefComplaintId.ifPresent(chiefComplaintPresent -> putChiefComplaintId(map, chiefComplaintPresent));

        if (!TextUtils.isEmpty(search_string)) {
            map.put(EventParameter.search_string.name(), search_string);
        }
        analytics.trackEvent(eventName, map);
    }

    /**
     * Sends the added finding and module id to the server in the background through
     * AddFindingTask; the view and control id strings are fixed.
     */
    private void addFindingToModule(int moduleId, Finding selected) {
        final Event evt = new Event(120);
        evt.putString("viewId", "120");
        evt.putString("controlId", "140");
        evt.putInt("addedFindingId", selected.getId());
        evt.putInt("moduleId", moduleId);
        new AddFindingTask(api).execute(evt);
    }

    /**
     * Handles the keyboard action on the search field. With enough text typed (one character, per
     * setupSearchField) and at least one suggestion, it picks the first one, as if it were
     * clicked. For example, typing "ras" and pressing Enter with three suggestions shown selects
     * the first of them.
     */
    private boolean onSuggestionEditorAction(int moduleId, TextView v, int actionId, KeyEvent event) {
        final AutoCompleteTextView autocompleteTextView = (AutoCompleteTextView) v;
        boolean isGoAction = actionId == EditorInfo.IME_ACTION_GO;
        boolean isEnterKey = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        boolean isKeyDown = event != null && event.getAction() == KeyEvent.ACTION_DOWN;
        // react to "go" or Enter once, skipping the key-down half of a key event
        if ((isGoAction || isEnterKey) && !isKeyDown && autocompleteTextView.enoughToFilter()) {
            FindingSuggestionAdapter adapter = (FindingSuggestionAdapter)autocompleteTextView.getAdapter();
            if (adapter.getCount() > 0) {
                Finding selected = FindingSuggestionAdapter.getFindingAt(adapter,0);

                selectFinding(selected,true);
                autocompleteTextView.setText("");
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity)getActivity()).hideKeyboardIfFocused();
                }
                addFindingToModule(moduleId, selected);
            }
        }
        // Returns true in every case, so the action is consumed even when nothing was selected.
        return true;
    }

    /**
     * Same steps as the keyboard path, but uses the clicked row's position and clears the field
     * through the searchField reference.
     */
    private void onSuggestionClicked(int moduleId, AdapterView<?> parent, View view, int position, long id) {
        FindingSuggestionAdapter adapter = (FindingSuggestionAdapter)parent.getAdapter();
        final Finding selected = FindingSuggestionAdapter.getFindingAt(adapter,position);

        selectFinding(selected, true);
        searchField.setText("");
       if(getActivity() instanceof MainActivity){
           ((MainActivity) getActivity()).hideKeyboardIfFocused();
       }

        addFindingToModule(moduleId, selected);
    }

    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Injection runs first, so the injected fields are set before any listener registered below
     * can fire.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onViewCreated(view, savedInstanceState);


        searchField = (AutoCompleteTextView)view.findViewById(R.id.autocomplete);
        noFindingsText = (TextView)view.findViewById(R.id.noFindingsTextView);
        noKeyQuestionsText  = (BulletTextView)view.findViewById(R.id.noKeyQuestionsExplanation);
        findingsList = (RecyclerView)view.findViewById(R.id.findingsRecyclerView);
        mainContent = (ViewGroup)view.findViewById(R.id.main_content);
        progressBar = (ProgressBar)view.findViewById(R.id.progressBar);
        viewButton = (Button)view.findViewById(R.id.view_button);
        // The view button is enabled by updateEmptyState only while filtered key questions exist.
        viewButton.setOnClickListener(ex -> this.onSubtitleClick(ex));


    }

    /**
     * The module id is captured by both listener lambdas, so later picks use the id read when the
     * activity was created.
     */
    private void setupSearchField(int moduleId) {
        int SEARCH_QUERY_THRESHOLD = 1;
        searchField.setThreshold(SEARCH_QUERY_THRESHOLD); // start showing suggestions when a single character is entered
        searchField.setOnItemClickListener((parent, view, position, id)->this.onSuggestionClicked(moduleId, parent, view, position, id));
        searchField.setOnEditorActionListener((v, actionId, event) ->this.onSuggestionEditorAction(moduleId, v, actionId, event));
    }

    /**
     * Without a view model nothing is wired: no adapters, no listeners and no observers. The
     * current state's value must be non-null here, because the module id is read from it directly.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final ElronoViewModel viewModel = createViewModel();

        if(viewModel != null) {

                // A chip's close icon routes through postFindingSelection, so closing a chip sends
                // that finding back to the view model as a non-search selection.
                chipAdapter = new FindingChipAdapter(getActivity(), selected -> postFindingSelection(selected));
                findingsList.setAdapter(chipAdapter);
                // Two rows that scroll horizontally.
                findingsList.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.HORIZONTAL));

                final int moduleId = viewModel.getCurrentState().getValue().getModuleId();

                final FindingSuggestionAdapter suggestionAdapter = new FindingSuggestionAdapter(getActivity(), api, moduleId);
                searchField.setAdapter(suggestionAdapter);
                setupSearchField(moduleId);

                // The loading-state stream carries the set of selected findings shown as chips.
                viewModel.getLoadingState().observe(getViewLifecycleOwner(), findings->showSelectedFindings((Set) findings));
                // Each new state refreshes the suggestion exclusions from its selected findings.
                viewModel.getCurrentState().observe(getViewLifecycleOwner(), params-> updateSuggestionsFromParams(suggestionAdapter,(ElronoRequestParams) params));
                viewModel.getFindings().observe(getViewLifecycleOwner(), keyQuestions -> updateEmptyState((KeyQuestions) keyQuestions));
                // Handout events carry the finding and status pair that trackFindingChange turns
                // into analytics.
                viewModel.getHandoutEvents().observe(getViewLifecycleOwner(), status -> trackFindingChange((Pair) status));
            }
        }




         /**
          * Holds one chip; its close icon reports the holder's adapter position to the listener
          * set by bind.
          */
         private static class FindingChipViewHolder extends RecyclerView.ViewHolder {
            private FindingChipViewHolder.OnChipCloseListener chipCloseListener;
            private Chip chip;


             FindingChipViewHolder(View view) {
                super(view);
                 this.chip = view.findViewById(R.id.chip);
                 this.chip.setOnCloseIconClickListener(clicked -> this.onCloseClicked(clicked));
            }

            private void onCloseClicked(View view) {
                if (this.chipCloseListener != null) {
                     this.chipCloseListener.onChipClose(this.getAdapterPosition());
                }

            }

            /**
             * The label is the preferred term when non-empty, else the name, cut before the first
             * " (" and parsed as HTML. For example, "Fever (acute)" shows as "Fever", and a null
             * name shows as empty text.
             */
            public void bind(Finding finding, FindingChipViewHolder.OnChipCloseListener listener) {
                this.chipCloseListener =  listener;
                String preferredTerm = finding.getPreferredTerm();
                String terms = (preferredTerm==null || preferredTerm.isEmpty()) ?  finding.getName() : finding.getPreferredTerm();
                int cutIndex = (terms != null) ? ((String) terms).indexOf(" (") : -1;
                CharSequence label =  (terms != null) ? HtmlCompat.fromHtml((cutIndex != -1)?  terms.substring(0,cutIndex) :  terms, HtmlCompat.FROM_HTML_MODE_LEGACY) : "";
                this.chip.setText(label);

                // Content descriptions are built from the finding id, e.g. id 42 gives "42Chip"
                // and "42Close".
                String chipId = finding.getId() + "Chip";
                String closeButtonId = finding.getId() + "Close";
                this.chip.setContentDescription(chipId);
                this.chip.setCloseIconContentDescription(closeButtonId);
                this.chipCloseListener =  listener;
            }
             interface OnChipCloseListener {
                void onChipClose(int position);
            }
        }


        /**
         * Keeps the list of selected findings shown as chips. Stable ids are the finding ids, and
         * every update replaces the whole list and refreshes all rows.
         */
        private static class FindingChipAdapter extends RecyclerView.Adapter {
        private Context context;
        private List findings;
        private FindingChipViewHolder.OnChipCloseListener chipCloseListener;
        private FindingChipAdapter.FindingSelectListener listener;

        FindingChipAdapter(Context context, FindingChipAdapter.FindingSelectListener listener) {
            this.context = context;
            this.listener = listener;
            this.findings = new ArrayList();
            this.setHasStableIds(true);
            // Maps a closed chip's position back to its Finding and hands it to the select
            // listener.
            this.chipCloseListener =  position->notifyFindingSelected(position);
        }



        private void notifyFindingSelected(int position) {
            this.listener.onFindingSelected((Finding)this.findings.get(position));
        }

        private void setItems(Collection newFindings) {
            this.findings.clear();
            this.findings.addAll(newFindings);
            this.notifyDataSetChanged();
        }

        public int getItemCount() {
            return this.findings ==null?0:this.findings.size();
        }

        public long getItemId(int position) {
            return (long)((Finding)this.findings.get(position)).getId();
        }

        public void bindFinding(FindingChipViewHolder holder, final int position) {
            holder.bind((Finding) findings.get(position), chipCloseListener);
        }

        public  FindingChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(this.context).inflate( R.layout.component_finding_chip, parent, false);
            return new FindingChipViewHolder(view);
        }

        public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
            FindingChipViewHolder chipViewHolder = (FindingChipViewHolder) holder;

            chipViewHolder.bind(((Finding)this.findings.get(position)),this.chipCloseListener);
        }


        /**
         * Static entry used by the fragment to swap in a new set of findings.
         */
        static void updateItems(FindingChipAdapter adapter, Collection newFindings) {
            adapter.setItems(newFindings);
        }

            interface FindingSelectListener {

                void onFindingSelected(Finding finding);
            }

        }
}
