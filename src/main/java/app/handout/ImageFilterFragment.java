/*
 * Shows the image filters for a diagnosis as an expandable list and keeps a summary of the active
 * filters above it. A DiagnosisViewModel, shared through the grandparent fragment, publishes
 * Diagnosis.ImageFilter snapshots. Each snapshot redraws the summary chips and rebuilds the
 * adapter's groups. Checkbox taps, chip removals and the reset button all go back to the view
 * model, so every later change returns through the same observer. The done button records the
 * filters in force with the analytics tracker.
 */
package app.handout;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import app.diagnosis2.DiagnosisViewModel;
import dagger.android.support.AndroidSupportInjection;
import app.ui.EventParameter;

import com.zentato.android.R;
import com.zentato.android.model.Diagnosis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * The view model is looked up in onCreate but only stored in viewModel and observed in
 * onActivityCreated. The click handlers set in onCreateView read viewModel when the user taps, by
 * which point it has been assigned.
 */
public class ImageFilterFragment extends Fragment {

    /**
     * Receives the "Images Filtered" event, built from the adapter's last filter, when the done
     * button is pressed.
     */
    @Inject
    public AnalyticsTracker analytics;

    /**
     * Set by FragmentInjector.inject in onCreate and used there to get the shared view model, so
     * injection must come before that lookup.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Holds the view model from onCreate until onActivityCreated copies it into viewModel.
     */
    private DiagnosisViewModel createdViewModel;
    private DiagnosisViewModel viewModel;

    /**
     * Whether the active-filters panel is open. It is saved in onSaveInstanceState, read back in
     * onCreate, and forced to false whenever the filter has no active entries.
     */
    private boolean expanded;

    /**
     * Owned by this fragment's view. It is replaced on every onCreateView and refilled by the
     * LiveData observer.
     */
    private ImageFilterAdapter adapter;
    private ExpandableListView listView;
    private CheckedTextView activeFiltersExpander;
    private ViewGroup activeFiltersLayout;

    private TextView exclusionFiltersText;

    private ViewGroup singleMultipleLesionLayout;
    private ViewGroup skinPigmentationLayout;
    private ViewGroup imageTypeLayout;
    private ViewGroup bodyLocationLayout;
    private Button doneButton;

    /**
     * Restores the panel state and gets the view model before any view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);

        super.onCreate(savedInstanceState);

        // With no saved bundle the panel starts collapsed; otherwise the saved flag wins.
        expanded = false;
        if (savedInstanceState != null) {
            expanded = savedInstanceState.getBoolean(STATE_EXPANDED);
        }

        // This needs the fragment to sit two levels deep; requireParentFragment throws
        // IllegalStateException at either level if there is no parent.
        Fragment parentFragment = requireParentFragment().requireParentFragment();
        // Using the grandparent as the ViewModelStore owner means every fragment that asks the
        // same grandparent for a DiagnosisViewModel gets the same instance. That is how filter
        // changes made here reach the rest of the screen.
        createdViewModel = new ViewModelProvider(parentFragment, viewModelFactory).get(DiagnosisViewModel.class);
    }

    /**
     * Callback the adapter uses to report a row's checkbox change, as the parameter id and its new
     * checked state, without holding a reference to the fragment.
     */
    interface OnParamCheckedListener {
        void onParamChecked(int id, boolean checked);
    }

    /**
     * Inflates the layout, wires the list and buttons, and applies the restored expanded state. It
     * shows no filter data until the observer set in onActivityCreated delivers a filter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_filter_images, container, false);

        // make a list adapter and pass in a listener to notify this fragment that unchecked items are checked or unchecked.
        adapter = new ImageFilterAdapter(new OnParamCheckedListener() {
            @Override
            public void onParamChecked(int id, boolean checked) {
                // Only sends the selection to the view model. The checkbox already shows the new
                // state, and any filter the view model publishes afterwards rebuilds the list.
                viewModel.setImageFilterSelection(id, checked);
            }
        });

        // assign the list adapter.
        listView = (ExpandableListView) fragmentView.findViewById(R.id.expandableListView);
        listView.setAdapter(adapter);

        // custom behavior for the group headers.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning true consumes clicks on top-level parameter rows, so they never
                // expand; their own click listener toggles the checkbox instead. Category rows
                // return false and expand or collapse normally.
                return !adapter.isCategoryGroup(i);
            }
        });

        // hide genitals, hide severe
        exclusionFiltersText = (TextView) fragmentView.findViewById(R.id.exclusion_filters_text);

        // map the layout containers for each of the filter sections.
        singleMultipleLesionLayout = (ViewGroup) fragmentView.findViewById(R.id.single_multiple_lesion_layout);
        skinPigmentationLayout = (ViewGroup) fragmentView.findViewById(R.id.skin_pigmentation_layout);
        imageTypeLayout = (ViewGroup) fragmentView.findViewById(R.id.image_type_layout);
        bodyLocationLayout = (ViewGroup) fragmentView.findViewById(R.id.body_location_layout);

        // map the active filter expander arrow, and the view reset button.
        activeFiltersLayout = (ViewGroup) fragmentView.findViewById(R.id.active_filters_layout);
        // Starts the panel in the state restored in onCreate, so an open panel survives
        // recreation.
        activeFiltersLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);

        activeFiltersExpander = (CheckedTextView) fragmentView.findViewById(R.id.active_filters_expander);
        // Keeps the arrow's checked state in step with the panel's visibility.
        activeFiltersExpander.setChecked(expanded);
        activeFiltersExpander.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The expanded flag is read back from the toggled view, so the view is the single
                // source for the click.
                activeFiltersExpander.toggle();
                expanded = activeFiltersExpander.isChecked();
                activeFiltersLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
            }
        });
        Button resetButton = (Button) fragmentView.findViewById(R.id.reset_button);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the list's expansion is reset here. Filter contents change only if the view
                // model publishes a new filter after this call.
                viewModel.refreshDiagnosisView();
                // Collapses every group, categories and top-level rows alike, so after a reset the
                // list shows only headers.
                for (int i = adapter.getGroupCount() - 1; i >= 0; i--) {
                    listView.collapseGroup(i);
                }
            }
        });

        // The click handler is attached in onActivityCreated, once viewModel is available.
        doneButton = (Button) fragmentView.findViewById(R.id.done_button);

        return fragmentView;
    }

    /**
     * Connects the view to the view model. This runs after onCreateView, so every view field it
     * touches is already set.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // listen to the view model and react appropriately.
        viewModel = createdViewModel;
        // Observing with the view lifecycle owner stops updates when the view is destroyed and
        // re-observes on a new view, so stale views are never touched.
        viewModel.getImageFilter().observe(getViewLifecycleOwner(), new Observer<Diagnosis.ImageFilter>() {
            @Override
            public void onChanged(Diagnosis.ImageFilter imageFilter) {
                // The summary is drawn from the same snapshot the adapter receives, so the chips
                // and the list always show one filter state.
                updateFilterSummary(imageFilter);
                adapter.rebuildGroups(imageFilter);
            }
        });

        // Handle buttons
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called before the analytics event. The event itself reads the filter from the
                // adapter, not from the view model.
                viewModel.setSavedState(false);
                trackFilterAnalytics();
            }
        });
    }

    /**
     * Redraws everything above the list from one filter: the expander label and enabled state, the
     * exclusion line, and the chips for each category.
     */
    private void updateFilterSummary(Diagnosis.ImageFilter imageFilter) {
        int numActive = imageFilter.getSelectedParams().size();

        // With no active filters there is nothing to expand, so the panel is closed and the flag
        // cleared. A later filter with entries keeps the panel closed until the user opens it.
        if (numActive == 0) {
            activeFiltersExpander.setText(R.string.no_active_filters);
            activeFiltersExpander.setChecked(false);

            activeFiltersLayout.setVisibility(View.GONE);
            expanded = false;
        } else {
            // numActive is passed both as the plural quantity and as the format argument. With 3
            // active filters, the "other" form is chosen and filled with 3.
            activeFiltersExpander.setText(getResources().getQuantityString(R.plurals._active_filters, numActive, numActive));
        }
        // Disabling the expander at zero stops the user from opening an empty panel.
        activeFiltersExpander.setEnabled(numActive > 0);

        Drawable drawable = activeFiltersExpander.getCompoundDrawables()[2];  // NB 2 = right-slot image.
        // At zero active filters the arrow is drawn at 77 of 255, about 30% opacity, to match its
        // disabled state.
        drawable.setAlpha(numActive > 0 ? 255 : 77);

        Diagnosis.ImageFilterParam genitalParam = imageFilter.getExcludeRestrictedImagesFilter();
        Diagnosis.ImageFilterParam severeParam = imageFilter.getExcludeSevereImagesFilter();
        // Either exclusion parameter may be missing from a filter, so null counts as not hiding.
        boolean hidingGenitals = genitalParam != null && genitalParam.isEnabled();
        boolean hidingSevere = severeParam != null && severeParam.isEnabled();
        // Both flags picks the combined message first. With neither flag the text is left as it
        // was, and only hidden by the visibility line below.
        if (hidingGenitals && hidingSevere) {
            exclusionFiltersText.setText(R.string.hiding_severe_and_genital_images);
        } else if (hidingGenitals) {
            exclusionFiltersText.setText(R.string.hiding_genital_images);
        } else if (hidingSevere) {
            exclusionFiltersText.setText(R.string.hiding_severe_images);
        }
        exclusionFiltersText.setVisibility((hidingGenitals || hidingSevere) ? View.VISIBLE : View.GONE);

        // The four calls each sync one container with its category, showing one chip per selected
        // parameter.
        populateChips(singleMultipleLesionLayout, imageFilter.getSingleMultiLesionFilters());
        populateChips(skinPigmentationLayout, imageFilter.getSkinTypeFilters());
        populateChips(imageTypeLayout, imageFilter.getImageTypeFilters());
        populateChips(bodyLocationLayout, imageFilter.getBodyLocationFilters());
    }

    /**
     * Builds the "Images Filtered" event from the adapter's last filter. Only selected parameters
     * are named in each list.
     */
    private void trackFilterAnalytics() {
        // This is the last snapshot the observer gave the adapter, so it matches what the user saw
        // when pressing done.
        Diagnosis.ImageFilter imageFilter = adapter.getFilter();

        // prepare display text lists of the filters that are in force.
        List<String> pigmentList = new ArrayList<>();
        // Each helper adds the parameter's name only when it is selected. An unselected category
        // gives an empty list, not a missing key.
        imageFilter.getSkinTypeFilters().forEach(param -> addPigmentName(pigmentList, param));
        List<String> bodyLocationList = new ArrayList<>();
        imageFilter.getBodyLocationFilters().forEach(param -> addBodyLocationName(bodyLocationList, param));
        List<String> imageTypes = new ArrayList<>();
        imageFilter.getImageTypeFilters().forEach(param -> addImageTypeName(imageTypes, param));
        List<String> hiddenList = new ArrayList<>();
        // The exclusion parameters are top-level switches, so their names go in only when switched
        // on.
        if (imageFilter.getExcludeRestrictedImagesFilter() != null && imageFilter.getExcludeRestrictedImagesFilter().isEnabled()) {
            hiddenList.add(imageFilter.getExcludeRestrictedImagesFilter().getName());
        }
        if (imageFilter.getExcludeSevereImagesFilter() != null && imageFilter.getExcludeSevereImagesFilter().isEnabled()) {
            hiddenList.add(imageFilter.getExcludeSevereImagesFilter().getName());
        }

        // prepare the HashMap.
        HashMap<String, Object> properties = new HashMap<>();

        // The diagnosis keys are added only when the view model has a diagnosis; the filter keys
        // are always sent.
        Diagnosis diagnosis = viewModel.getCurrentDiagnosis();
        if (diagnosis != null) {
            properties.put(EventParameter.diagnosis_name.name(), diagnosis.getName());
            properties.put(EventParameter.diagnosis_id.name(), String.valueOf(diagnosis.getId()));
        }
        // Lists are turned into Object arrays before they go into the properties map.
        properties.put(EventParameter.pigment.name(), pigmentList.toArray());
        properties.put(EventParameter.body_location.name(), bodyLocationList.toArray());
        properties.put(EventParameter.image_type.name(), imageTypes.toArray());
        properties.put(EventParameter.images_hidden.name(), hiddenList.toArray());

        // send the HashMap and name.
        analytics.track("Images Filtered", properties);
    }

    /**
     * Shared shape of the three name helpers: copy the name only for selected parameters.
     */
    private static void addPigmentName(List<String> list, Diagnosis.ImageFilterParam param) {
        if (param.isEnabled()) {
            list.add(param.getName());
        }
    }

    private static void addBodyLocationName(List<String> list, Diagnosis.ImageFilterParam param) {
        if (param.isEnabled()) {
            list.add(param.getName());
        }
    }

    private static void addImageTypeName(List<String> list, Diagnosis.ImageFilterParam param) {
        if (param.isEnabled()) {
            list.add(param.getName());
        }
    }

    /**
     * Makes the layout's children match the selected parameters in order, one chip each. Existing
     * chips are reused by position, missing ones are inflated, and extra ones are removed from the
     * end.
     */
    private void populateChips(ViewGroup layout, List<Diagnosis.ImageFilterParam> params) {
        // Counts selected parameters only, so chips stay packed from index 0 whatever the
        // unselected parameters are.
        int childIndex = 0;
        for (Diagnosis.ImageFilterParam param : params) {
            if (param.isEnabled()) {
                ViewGroup chip;

                // Example: with 3 existing chips and 1 selected parameter, child 0 is reused and
                // the loop below removes children 2 and 1.
                if (layout.getChildCount() > childIndex) {
                    // reuse an existing chip.
                    chip = (ViewGroup) layout.getChildAt(childIndex);
                } else {
                    // make a new chip.
                    Context context = layout.getContext();
                    LayoutInflater inflater = LayoutInflater.from(context);
                    chip = (ViewGroup) inflater.inflate(R.layout.component_image_filter_chip, layout, false);
                    layout.addView(chip);
                }

                // wire up the chip.
                int id = param.getId();
                TextView textView = (TextView) chip.findViewById(R.id.text);
                // Parameters with a skin type get their name formatted through the type_ string.
                // Others show the raw name.
                String skinType = param.getSkinType() != 0 ? layout.getResources().getString(R.string.type_, param.getName()) : param.getName();
                textView.setText(skinType);

                ImageButton button = (ImageButton) chip.findViewById(R.id.remove_button);
                // A reused chip's old listener is replaced, so the remove button always targets
                // this pass's parameter id.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removing a chip deselects its parameter in the view model. Any filter it
                        // then publishes redraws these chips.
                        viewModel.setImageFilterSelection(id, false);
                    }
                });

                // Advances only after a chip is filled, so childIndex ends as the number of
                // selected parameters.
                childIndex++;
            }
        }

        // remove extra unused chips.
        while (layout.getChildCount() > childIndex) {
            // Removing from the end keeps the indices of the chips still in use unchanged while
            // trimming.
            layout.removeViewAt(layout.getChildCount()-1);
        }

        // set visibility according to whether there are children.
        layout.setVisibility(layout.getChildCount()==0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Bundle key shared by onSaveInstanceState and onCreate.
     */
    private final static String STATE_EXPANDED = "expanded";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(STATE_EXPANDED, expanded);

        // The flag is written before the superclass saves its own state into the same bundle.
        super.onSaveInstanceState(outState);
    }

    /**
     * Lays out groups in two bands. Positions 0 to params.size()-1 are single-parameter checkbox
     * rows with no children. The positions after them are the non-empty categories, with
     * childLists, groupTitles and groupIds read at groupPosition minus params.size().
     */
    private static class ImageFilterAdapter extends BaseExpandableListAdapter {

        /**
         * Set once at construction, so each row's checkbox reports to the fragment that built this
         * adapter.
         */
        private OnParamCheckedListener listener;
        /**
         * English keys, not display text; getGroupView maps them to localized strings.
         */
        private List<String> groupTitles;
        private List<Integer> groupIds;
        /**
         * childLists, groupTitles and groupIds are parallel lists: index i in each describes the
         * same category, so they are always cleared and filled together.
         */
        private List<List<Diagnosis.ImageFilterParam>> childLists;

        /**
         * Holds at most two entries, genital first and then severe, in that order when both exist.
         */
        private List<Diagnosis.ImageFilterParam> params;  // top-level single-parameter groups (genital, severe).

        /**
         * Kept only so trackFilterAnalytics can read the state that was last shown. It stays null
         * until the first rebuild.
         */
        Diagnosis.ImageFilter filter;

        /**
         * Starts with empty lists, so the list shows no groups until rebuildGroups runs.
         */
        ImageFilterAdapter(OnParamCheckedListener listener) {
            this.listener = listener;
            childLists = new ArrayList<>();
            groupTitles = new ArrayList<>();
            groupIds = new ArrayList<>();
            params = new ArrayList<>();
        }

        /**
         * Replaces all group data from one filter snapshot and then redraws. Clearing all four
         * lists first keeps the parallel lists the same length.
         */
        private void rebuildGroups(Diagnosis.ImageFilter imageFilter) {
            childLists.clear();
            groupTitles.clear();
            groupIds.clear();
            params.clear();

            // Stored before the groups are built, so getFilter matches what is shown once this
            // returns.
            filter = imageFilter;

            // Missing exclusion parameters are skipped, which shifts every category position down
            // by one.
            Diagnosis.ImageFilterParam genital = imageFilter.getExcludeRestrictedImagesFilter();
            if (genital != null) params.add(genital);

            Diagnosis.ImageFilterParam severe = imageFilter.getExcludeSevereImagesFilter();
            if (severe != null) params.add(severe);

            // Empty categories are left out, so positions only count categories that have
            // parameters. With both exclusions present and no lesion parameters, position 2 is
            // Skin Pigmentation.
            if (!imageFilter.getSingleMultiLesionFilters().isEmpty()) {
                childLists.add(imageFilter.getSingleMultiLesionFilters());
                groupTitles.add("Single/Multiple Lesions");
                groupIds.add(10);
            }
            if (!imageFilter.getSkinTypeFilters().isEmpty()) {
                childLists.add(imageFilter.getSkinTypeFilters());
                groupTitles.add("Skin Pigmentation");
                groupIds.add(11);
            }
            if (!imageFilter.getImageTypeFilters().isEmpty()) {
                childLists.add(imageFilter.getImageTypeFilters());
                groupTitles.add("Image Type");
                groupIds.add(12);
            }
            if (!imageFilter.getBodyLocationFilters().isEmpty()) {
                childLists.add(imageFilter.getBodyLocationFilters());
                groupTitles.add("Body Location");
                groupIds.add(13);
            }

            // Triggers getGroupCount and the view callbacks again over the new lists.
            notifyDataSetChanged();
        }

        public Diagnosis.ImageFilter getFilter() {
            return filter;
        }

        /**
         * True for positions past the top-level parameters, which are the expandable category
         * rows.
         */
        boolean isCategoryGroup(int groupPosition) {
            return groupPosition >= params.size();
        }

        @Override
        public int getGroupCount() {
            // Top-level rows come first, then categories. For example 2 + 3 gives 5 groups.
            return params.size() + childLists.size();
        }

        @Override
        public int getGroupTypeCount() {
            // Two types let ListView recycle checkbox rows and category headers separately, so
            // convertView in getGroupView always matches the layout for its type.
            return 2;
        }

        @Override
        public int getGroupType(int groupPosition) {
            // 0 means a top-level parameter row and 1 a category header. The split point is the
            // same one isCategoryGroup uses.
            return (groupPosition < params.size()
                    ? 0
                    : 1);
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Top-level parameter rows never expand, so they report no children.
            if (groupPosition < params.size()) {
                return 0;
            }
            int categoryPosition = groupPosition-params.size();
            return childLists.get(categoryPosition).size();
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Returns null for top-level rows, whose children count is 0, so a caller that
            // respects the count never asks for them.
            if (groupPosition < params.size()) {
                // top-level group => single parameter.
                return null;
            } else {
                int categoryPosition = groupPosition-params.size();
                return childLists.get(categoryPosition).get(childPosition);
            }
        }

        /**
         * Child rows handle their own taps through a click listener, so the list's child selection
         * is turned off.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }

        @Override
        public Object getGroup(int groupPosition) {
            // Returns a single ImageFilterParam for top-level rows and the category's parameter
            // list otherwise; getChildView relies on the list form.
            if (groupPosition < params.size()) {
                return params.get(groupPosition);
            } else {
                int categoryPosition = groupPosition-params.size();
                return childLists.get(categoryPosition);
            }
        }

        /**
         * Top-level ids are 1 or 2 and category ids are 10 to 13, so no two groups in one build
         * share an id.
         */
        @Override
        public long getGroupId(int groupPosition) {
            if (groupPosition < params.size()) {
                Diagnosis.ImageFilterParam param = params.get(groupPosition);
                // the severe-images param gets id 2, the other top-level param id 1.
                return (param.getName().contains("Severe"))
                        ? 2
                        : 1;
            } else {
                int categoryPosition = groupPosition - params.size();
                return groupIds.get(categoryPosition);

            }
        }

        /**
         * Inflates a layout by group type when there is no recycled view, then binds the data. A
         * recycled view always has the matching layout because getGroupType is also reported to
         * the list.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
            View groupView = view;
            if (groupView == null) {
                switch (getGroupType(groupPosition)) {
                    case 0: {
                        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                        groupView = inflater.inflate(R.layout.list_item_image_filter_param, viewGroup, false);
                        break;
                    }
                    case 1: {
                        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                        groupView = inflater.inflate(R.layout.list_item_expandable_group, viewGroup, false);
                        break;
                    }
                    default:
                        // Unreachable while getGroupType only returns 0 or 1. It catches a new
                        // type added without a matching layout.
                        throw new IllegalStateException("bad group type number: " + getGroupType(groupPosition));
                }
            }

            switch (getGroupType(groupPosition)) {
                case 0: {
                    // For type 0, groupPosition indexes params directly, with no offset.
                    final Diagnosis.ImageFilterParam param = params.get(groupPosition);
                    int id = param.getId();

                    TextView labelTextView = (TextView) groupView.findViewById(R.id.imageFilterNameTextView);
                    // Only the two known exclusion names are replaced with localized labels.
                    switch (param.getName()) {
                        case "Hide Genital Images": {
                            labelTextView.setText(R.string.hide_genital_images);
                            break;
                        }
                        case "Hide Severe Images": {
                            labelTextView.setText(R.string.hide_severe_images);
                            break;
                        }
                    }
                    // The content description copies the final label so screen readers read the
                    // same text.
                    labelTextView.setContentDescription(labelTextView.getText());

                    final CheckBox checkBox = (CheckBox)groupView.findViewById(R.id.imageFilterCheckBox);
                    // The listener is removed before setChecked, so binding a recycled row never
                    // reports a change for the row it used to show.
                    checkBox.setOnCheckedChangeListener(null);
                    checkBox.setChecked(param.isEnabled());

                    TextView countTextView = (TextView)groupView.findViewById(R.id.imageFilterCountTextView);
                    // Locale.US keeps the count in ASCII digits whatever the device locale.
                    countTextView.setText(String.format(Locale.US, "%d", param.getCount()));

                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            // id is captured per bind, so the callback always reports the
                            // parameter this row currently shows.
                            listener.onParamChecked(id, b);
                        }
                    });

                    View skinTypeLayout = groupView.findViewById(R.id.imageFilterSkinTypeLayout);
                    View skinTypeView = groupView.findViewById(R.id.imageFilterSkinTypeView);

                    Resources resources = viewGroup.getResources();
                    int[] skinTypeColors = resources.getIntArray(R.array.skin_type_colors);
                    int skinType = param.getSkinType();
                    // Skin types 1 to 6 map to skin_type_colors entries 0 to 5; type 3 uses
                    // skinTypeColors[2]. Other values hide the swatch.
                    if (0 < skinType && skinType <= 6) {
                        skinTypeView.setBackground(new ColorDrawable(skinTypeColors[skinType - 1]));
                        skinTypeLayout.setVisibility(View.VISIBLE);
                    } else {
                        skinTypeLayout.setVisibility(View.GONE);
                    }

                    // Tapping anywhere on the row toggles the checkbox, which fires the listener
                    // set above.
                    groupView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            checkBox.toggle();
                        }
                    });
                    break;
                }
                case 1: {
                    CheckedTextView textView = (CheckedTextView) groupView.findViewById(R.id.textView);
                    // The header's checked state follows the list's expansion, which flips the
                    // arrow.
                    textView.setChecked(isExpanded);
                    // The title is read at the same offset used for childLists, so header and
                    // children always match.
                    switch (groupTitles.get(groupPosition-params.size())) {
                        case "Skin Pigmentation": {
                            textView.setText(R.string.skin_pigmentation);
                            break;
                        }
                        case "Image Type": {
                            textView.setText(R.string.image_type);
                            break;
                        }
                        case "Body Location": {
                            textView.setText(R.string.body_location);
                            break;
                        }
                        case "Single/Multiple Lesions": {
                            textView.setText(R.string.single_multiple_lesions);
                            break;
                        }
                    }
                    textView.setContentDescription(textView.getText());
                    break;
                }
            }

            return groupView;
        }

        /**
         * Maps an English image-type name to its localized string resource. Any other name returns
         * -1.
         */
        private static int getImageTypeNameId(String groupTitle) {
            switch (groupTitle) {
                case "Angiography":
                    return R.string.image_type_angiography;
                case "Equipment":
                    return R.string.image_type_equipment;
                case "Imaging Studies":
                    return R.string.image_type_imaging_studies;
                case "Fluoroscopy":
                    return R.string.image_type_fluoroscopy;
                case "Dermoscopic":
                    return R.string.image_type_dermoscopic;
                case "Ultrasound":
                    return R.string.image_type_ultrasound;
                case "CT":
                    return R.string.image_type_ct;
                case "ECG":
                    return R.string.image_type_ecg;
                case "Lab":
                    return R.string.image_type_lab;
                case "MRI":
                    return R.string.image_type_mri;
                case "OCT":
                    return R.string.image_type_oct;
                case "PET/CT":
                    return R.string.image_type_pet_ct;
                case "Icon":
                    return R.string.image_type_icon;
                case "Irritant or Object":
                    return R.string.image_type_irritant_or_object;
                case "X-ray":
                    return R.string.image_type_xray;
                case "Echocardiogram":
                    return R.string.image_type_echocardiogram;
                case "Homunculus":
                    return R.string.image_type_homunculus;
                case "Nuclear Medicine Scan":
                    return R.string.image_type_nuclear;
                case "Procedure":
                    return R.string.image_type_procedure;
                case "Clinical":
                    return R.string.image_type_clinical;
                case "Illustration":
                    return R.string.image_type_illustration;
                case "Organism":
                    return R.string.image_type_organism;
                case "Sympticon":
                    return R.string.image_type_sympticon;
                // -1 tells getChildView to keep the label it already set.
                default:
                    return -1;
            }
        }

        /**
         * Binds one parameter row inside an expanded category with the same checkbox, count and
         * swatch logic as top-level rows, plus image-type localization of the label.
         */
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
            View childView = view;
            // Children use one layout only, so any recycled view can be reused directly.
            if (childView == null) {
                LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                childView = inflater.inflate(R.layout.list_item_image_filter_param, viewGroup, false);
            }

            // Only category groups have children, so getGroup returns a List here and the cast
            // holds.
            Diagnosis.ImageFilterParam param = (Diagnosis.ImageFilterParam) ((List<?>) getGroup(groupPosition)).get(childPosition);
            int id = param.getId();

            final CheckBox checkBox = (CheckBox)childView.findViewById(R.id.imageFilterCheckBox);
            // The listener is cleared before setChecked so recycling does not send a stale
            // selection to the view model.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(param.isEnabled());

            TextView countTextView = (TextView)childView.findViewById(R.id.imageFilterCountTextView);
            countTextView.setText(String.format(Locale.US, "%d", param.getCount()));

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    listener.onParamChecked(id, b);
                }
            });

            View skinTypeLayout = childView.findViewById(R.id.imageFilterSkinTypeLayout);
            View skinTypeView = childView.findViewById(R.id.imageFilterSkinTypeView);

            Resources resources = viewGroup.getResources();
            int[] skinTypeColors = resources.getIntArray(R.array.skin_type_colors);
            int skinType = param.getSkinType();
            // The same 1 to 6 bounds as in getGroupView keep skinType-1 inside the six-entry color
            // array.
            if (0 < skinType && skinType <= 6) {
                skinTypeView.setBackground(new ColorDrawable(skinTypeColors[skinType-1]));
                skinTypeLayout.setVisibility(View.VISIBLE);
            } else {
                skinTypeLayout.setVisibility(View.GONE);
            }

            TextView labelTextView = (TextView) childView.findViewById(R.id.imageFilterNameTextView);
            // The skin-type formatting applies only to positive skin types; other rows show the
            // raw name.
            String label = param.getSkinType()>0 ? viewGroup.getResources().getString(R.string.type_,param.getName()) : param.getName();
            labelTextView.setText(label);
            // A known image-type name overrides the label with its localized resource. This lookup
            // runs for every child, whatever its category.
            int imageTypeNameId = ImageFilterAdapter.getImageTypeNameId(param.getName());
            if (imageTypeNameId != -1) {
                labelTextView.setText(imageTypeNameId);
            }
            labelTextView.setContentDescription(labelTextView.getText());

            // The whole child row acts as the checkbox, since isChildSelectable is false.
            childView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkBox.toggle();
                }
            });

            return childView;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return ((Diagnosis.ImageFilterParam) getChild(groupPosition, childPosition)).getId();
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

    }
}
