/*
 * Shows a body image for one key question and keeps its highlighted regions in step with the
 * selected findings. onCreate fills the drawable tables for key questions 251 and 291,
 * onViewCreated hands the matching ones to OverlayImageView, and once findings load,
 * loadFindingLinks maps every finding and its first-level children to the top-level finding that
 * owns an overlay. Selection then flows both ways: view-model selections become highlighted ids,
 * and tapping an overlay selects or deselects findings through setFindingSelected.
 */
package app.elrono;

import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentato.android.R;
import com.zentato.android.model.Finding;
import com.zentato.android.model.Tools;
import com.zentato.android.view.OverlayImageView;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OverlayFragment extends KeyQuestionListFragment {
    private int keyQuestionId;

    private Tools.KeyQuestion keyQuestion;
    private OverlayImageView overlayView;
    /**
     * Makes sure the finding maps are built only on the first emission of the findings data.
     */
    private boolean loaded;

    /**
     * Base image per key question id.
     */
    private SparseIntArray drawableIds;
    /**
     * Per key question, the overlay drawable for each top-level finding id.
     */
    private SparseArray<SparseIntArray> locationDrawableMaps;
    /**
     * Finding objects by id, covering both top-level and child findings.
     */
    private SparseArray<Finding> findingsById;
    /**
     * Maps each finding id to its top-level finding id; a top-level finding maps to itself.
     */
    private SparseIntArray parentFindingIds;

    /**
     * Only key questions 251 and 291 get entries; any other id finds no base image and no overlay
     * map.
     */
    private void initDrawableMaps() {
        drawableIds.put(251, R.drawable.location_body_adult_homunculus);
        {
            SparseIntArray ids = new SparseIntArray();
            ids.put(1202, R.drawable.location_body_adult_scalp);
            ids.put(1203, R.drawable.location_body_adult_face);
            ids.put(1213, R.drawable.location_body_adult_neck);
            ids.put(1216, R.drawable.location_body_adult_arm);
            ids.put(1220, R.drawable.location_body_adult_hand_fingers);
            ids.put(1226, R.drawable.location_body_adult_trunk);
            ids.put(24430, R.drawable.location_body_adult_anogenital);
            ids.put(1244, R.drawable.location_body_adult_leg);
            ids.put(1250, R.drawable.location_body_adult_foot_toes);
            locationDrawableMaps.put(251, ids);
        }
        drawableIds.put(291, R.drawable.distribution_body_adult_homunculus);
        {
            SparseIntArray ids = new SparseIntArray();
            ids.put(20192, R.drawable.distribution_body_adult_widespread);
            ids.put(20198, R.drawable.distribution_body_adult_scattered_haphazard);
            ids.put(20203, R.drawable.distribution_body_adult_scattered_few);
            ids.put(20200, R.drawable.distribution_body_adult_acral);
            ids.put(20195, R.drawable.distribution_body_adult_photodistributed);
            ids.put(20197, R.drawable.distribution_body_adult_intertriginous);
            ids.put(20196, R.drawable.distribution_body_adult_symmetric_extremities);
            ids.put(20202, R.drawable.distribution_body_adult_lymphangitic);
            ids.put(20207, R.drawable.distribution_body_adult_dermatomal);
            locationDrawableMaps.put(291, ids);
        }
    }

    /**
     * The loading-state observer is added after the maps exist, so applySelection can resolve
     * parent ids.
     */
    private void onKeyQuestionLoaded(FindingsViewModel viewModel, KeyQuestions keyQuestions) {
        if (!loaded) {
            loadFindingLinks(keyQuestions.getFiltered());
            loaded = true;
        }
        viewModel.getLoadingState().observe(getViewLifecycleOwner(), this::applySelection);
    }

    public static OverlayFragment newInstance(int keyQuestionId) {
        final OverlayFragment fragment = new OverlayFragment();
        final Bundle args = new Bundle();
        args.putInt("keyQuestions.id", keyQuestionId);
        fragment.setArguments(args);
        return fragment;
    }

    static SparseArray<Finding> getFindingsById(OverlayFragment host) {
        return host.findingsById;
    }

    static SparseIntArray getParentFindingIds(OverlayFragment host) {
        return host.parentFindingIds;
    }

    /**
     * Example: if finding 1216 owns child 7001 and 7001 is selected, id 1216 is highlighted;
     * unknown findings get the default -1 and are skipped, and several children of one parent
     * collapse into a single id.
     */
    private void applySelection(Collection<Finding> selectedFindings) {
        Set<Integer> ids = new HashSet<>();
        for (Finding selected : selectedFindings) {
            int parentId = parentFindingIds.get(selected.getId(), -1);
            if (parentId != -1) {
                ids.add(parentId);
            }
        }
        overlayView.setSelectedIds(ids);
    }

    /**
     * Only the first child key question of each link is read, so deeper levels are not mapped.
     */
    private void loadFindingLinks(List<Tools.KeyQuestion> keyQuestions) {
        for (Tools.KeyQuestion kq : keyQuestions) {
            if (kq.getId() == keyQuestionId) {
                keyQuestion = kq;
                break;
            }
        }
        // If no key question matches keyQuestionId, both maps stay empty.
        if (keyQuestion == null) return;
        for (Tools.FindingLink link : keyQuestion.getFindingLinks()) {
            Finding finding = link.getFinding();
            findingsById.put(finding.getId(), finding);
            parentFindingIds.put(finding.getId(), finding.getId());
            if (link.getKeyQuestions().isEmpty()) continue;
            Tools.KeyQuestion childKq = link.getKeyQuestions().get(0);
            for (Tools.FindingLink childLink : childKq.getFindingLinks()) {
                Finding childFinding = childLink.getFinding();
                findingsById.put(childFinding.getId(), childFinding);
                parentFindingIds.put(childFinding.getId(), finding.getId());
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final FindingsViewModel findingsViewModel = getFindingsViewModel();
        findingsViewModel.getFindings().observe(getViewLifecycleOwner(),
                keyQuestions -> onKeyQuestionLoaded(findingsViewModel, keyQuestions));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The maps are allocated before initDrawableMaps writes into them.
        keyQuestionId = getArguments().getInt("keyQuestions.id");
        drawableIds = new SparseIntArray();
        locationDrawableMaps = new SparseArray<>();
        findingsById = new SparseArray<>();
        parentFindingIds = new SparseIntArray();
        initDrawableMaps();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_diffdx_tools_overlay_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The location flag is true only for key question 251.
        boolean location = keyQuestionId == 251;
        overlayView = view.findViewById(R.id.overlayImageView);
        overlayView.setResourceIds(drawableIds.get(keyQuestionId),
                locationDrawableMaps.get(keyQuestionId), location);
        // Overlay ids are treated as top-level finding ids. Selecting one selects that finding;
        // deselecting clears every finding whose parent is that id, so deselecting 1216 clears
        // 1216 itself and any children such as 7001.
        overlayView.setOnOverlaySelectedListener(new OverlayImageView.OnOverlaySelectedListener() {
            @Override
            public void onSelected(int id, boolean selected) {
                if (selected) {
                    setFindingSelected(getFindingsById(OverlayFragment.this).get(id), true);
                } else {
                    for (int i = 0; i < getParentFindingIds(OverlayFragment.this).size(); i++) {
                        if (getParentFindingIds(OverlayFragment.this).valueAt(i) == id) {
                            int parentFindingId = getParentFindingIds(OverlayFragment.this)
                                    .keyAt(i);
                            setFindingSelected(
                                    getFindingsById(OverlayFragment.this).get(parentFindingId),
                                    false);
                        }
                    }
                }
            }
        });
    }
}
