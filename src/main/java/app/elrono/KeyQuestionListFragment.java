/*
 * Lists the answers of one key question, chosen by the "keyQuestions.id" argument, and keeps them
 * in step with three LiveData sources: the elrono's key questions, its loading-state set of
 * selected findings, and the shared finding link. A change in any source refreshes the adapter
 * with the current values of the other two plus the current request's first required finding.
 * onCreate injects dependencies and fetches view models, and onViewCreated builds the adapter.
 * onActivityCreated attaches observers and click handling, so both earlier steps must already have
 * run. Row taps select findings or move the link; taps on the expanded area only move the link.
 */
package app.elrono;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.android.R;
import com.zentato.android.model.Finding;
import com.zentato.android.model.Tools;
import com.zentato.android.model.ElronoRequestParams;
import com.zentato.android.remote.ZentaToApi;

import kotlin.jvm.internal.Intrinsics;

import dagger.android.support.AndroidSupportInjection;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.collections.CollectionsKt;

import ui.adapter.ClickBinder;

/**
 * Subclasses may override getFindingsViewModel to supply another ElronoViewModel, which
 * onActivityCreated then adopts.
 */
public abstract class KeyQuestionListFragment extends Fragment {

    /**
     * These fields are package-private so the FragmentDependencies setters can fill them.
     */
    ZentaToApi repository;
    ViewModelProvider.Factory viewModelFactory;
    Executor executor;

    private RecyclerView recyclerView;
    private KeyQuestionAdapter adapter;
    private ElronoViewModel findingsViewModel;
    /**
     * Scoped to the parent fragment when there is one, so sibling lists under that parent share
     * one finding link.
     */
    private FindingLinkViewModel viewModel;
    /**
     * Created lazily on the first selection change.
     */
    private FindingSyncViewModel selectionViewModel;

    private static View findExpandedView(View view) {
        return view.findViewById(R.id.expanded);
    }

    /**
     * getInt returns 0 when the key is absent, so a missing id matches an item with id 0; with no
     * arguments the id stays null. The method returns null when nothing in the filtered list
     * matches or the questions are null.
     */
    private Tools.KeyQuestion findSelectedKeyQuestion(KeyQuestions keyQuestions) {
        final Integer id;
        if (getArguments() != null) {
            id = getArguments().getInt("keyQuestions.id");
        } else {
            id = null;
        }
        List filtered = keyQuestions != null? keyQuestions.getFiltered() : Collections.emptyList();
        return (Tools.KeyQuestion) CollectionsKt.firstOrNull(filtered, (item) -> matchesKeyQuestionId(id, (Tools.KeyQuestion) item));
    }

    private static Boolean matchesKeyQuestionId(Integer keyQuestionId, Tools.KeyQuestion item) {
        return Intrinsics.areEqual(item.getId(), keyQuestionId);
    }

    private void updateFromElrono(KeyQuestions questions) {
        Tools.KeyQuestion keyQuestion = findSelectedKeyQuestion(questions);
        adapter.refresh(keyQuestion,
                (Set) findingsViewModel.getLoadingState().getValue(),
                (Tools.FindingLink) viewModel.getFindingLink().getValue(),
                ((ElronoRequestParams) findingsViewModel.getCurrentState().getValue()).getFirstRequiredFinding()
        );
    }

    /**
     * Besides refreshing the rows, passes the new set on to the FindingSyncViewModel.
     */
    private void onSelectedFindingsChanged(Set selectedFindings) {
        Tools.KeyQuestion keyQuestion = findSelectedKeyQuestion((KeyQuestions) findingsViewModel.getFindings().getValue());
        adapter.refresh(keyQuestion,
                selectedFindings,
                (Tools.FindingLink) viewModel.getFindingLink().getValue(),
                ((ElronoRequestParams) findingsViewModel.getCurrentState().getValue()).getFirstRequiredFinding()
        );
        setSelectedFindings(selectedFindings);
    }

    private void onFindingLinkChanged(Tools.FindingLink findingLink) {
        adapter.refresh(findSelectedKeyQuestion((KeyQuestions) findingsViewModel.getFindings().getValue()),
                (Set) findingsViewModel.getLoadingState().getValue(),
                findingLink,
                ((ElronoRequestParams) findingsViewModel.getCurrentState().getValue()).getFirstRequiredFinding()
        );
    }

    /**
     * The selection flag is true when the finding should be selected. An unselected item becomes
     * selected, a radio-group item is selected again, and a selected checkbox item is cleared.
     * Non-flagged items always update the link. Flagged items update it only when going from
     * unselected to selected while collapsed and having linked findings.
     */
    private void onItemSelected(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof AnswerViewHolder) {
            AnswerItem item = (AnswerItem) ((AnswerViewHolder) viewHolder).getData();
            boolean selection = !item.isSelected() || item.getQuestionType() == Tools.KeyQuestionType.RADIO_GROUP;
            if (item.isFindingFlagged()) {
                findingsViewModel.selectFinding(item.getLink().getFinding(), selection, "");
            }

            // Update finding link within current key question.
            if (!item.isFindingFlagged() || !item.isSelected() && selection && !item.isExpanded() && item.getHasLinkedFindings()) {
                updateFindingLink(item);
            }
        }
    }

    /**
     * Clicks on the expanded area only change the finding link, and only for items that have
     * linked findings.
     */
    private void onItemClicked(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof AnswerViewHolder) {
            AnswerItem item = (AnswerItem) ((AnswerViewHolder) viewHolder).getData();
            if (item.getHasLinkedFindings()) {
                updateFindingLink(item);
            }
        }
    }

    /**
     * The first call scopes the view model to the parent fragment when there is one and seeds it
     * with setFindings; later calls use syncFindings.
     */
    private void setSelectedFindings(Set findings) {
        if (selectionViewModel == null) {
            Fragment viewModelScope = getParentFragment() != null ? getParentFragment() : this;
            selectionViewModel = (FindingSyncViewModel) new ViewModelProvider(viewModelScope, viewModelFactory).get(FindingSyncViewModel.class);
            selectionViewModel.setFindings(findings);
        } else {
            selectionViewModel.syncFindings(findings);
        }
    }

    private void updateFindingLink(AnswerItem item) {
        // Clicking an expanded item clears the link with null; clicking a collapsed one sets the
        // link to that item's link.
        viewModel.getFindingLink().setValue(item.isExpanded()? null : item.getLink());
    }

    /**
     * Does nothing while no elrono view model is set.
     */
    protected void setFindingSelected(Finding finding, boolean selected) {
        ElronoViewModel findingsViewModel = this.findingsViewModel;
        if (findingsViewModel != null) {
            findingsViewModel.selectFinding(finding, selected, "");
        }
    }

    protected ElronoViewModel getFindingsViewModel() {
        return findingsViewModel;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Lets an override of getFindingsViewModel replace the activity-scoped instance fetched in
        // onCreate.
        findingsViewModel = getFindingsViewModel();
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are attached again with a new view.
        findingsViewModel.getFindings().observe(getViewLifecycleOwner(), (questions) -> updateFromElrono((KeyQuestions) questions));
        findingsViewModel.getLoadingState().observe(getViewLifecycleOwner(), (rawFindings) -> onSelectedFindingsChanged((Set) rawFindings));
        viewModel.getFindingLink().observe(getViewLifecycleOwner(), (rawFindingLink) -> onFindingLinkChanged((Tools.FindingLink) rawFindingLink));
        recyclerView.addItemDecoration(KeyQuestionAdapter.ItemDecorations.INSTANCE);
        // Two click handlers are set up: whole-row clicks go to onItemSelected, and clicks that
        // the resolver maps to the R.id.expanded view go to onItemClicked.
        ClickBinder.attach(recyclerView).setClickListener(this::onItemSelected);
        ClickBinder.attach(recyclerView).setResolver((rawView) -> findExpandedView((View) rawView)).setClickListener(this::onItemClicked);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come first because the activity-scoped provider below uses
        // viewModelFactory.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);

        findingsViewModel = (ElronoViewModel) new ViewModelProvider(requireActivity(), viewModelFactory).get(ElronoViewModel.class);
        // Uses the default factory, unlike the elrono view model, and the same parent-or-self
        // scope as setSelectedFindings.
        viewModel = (FindingLinkViewModel) new ViewModelProvider(getParentFragment() != null ? getParentFragment() : this).get(FindingLinkViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Created here with the injected executor, so the observers attached later in
        // onActivityCreated have an adapter to refresh.
        adapter = new KeyQuestionAdapter(executor);
        recyclerView.setAdapter(adapter);
    }
}
