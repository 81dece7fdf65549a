/*
 * Shows one tab of differential diagnosis results as a vertical list. Every tab page reads the
 * same shared view model and keeps only the diagnoses tagged for its own tab. Results, the layout
 * mode and the elrono parameters arrive through LiveData observers and are pushed into a
 * DiagnosisAdapter, which picks a compact, large or footer row type for each position. Row taps
 * are turned back into positions, looked up in the adapter's list and sent to MainActivity as
 * DiagnosisRequestParams, while image events go to the injected metrics logger. A single
 * StrengthColors instance is kept in one static slot shared by all pages.
 */
package com.zentato.android.differential;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handout.ThumbnailAdapter;
import app.handout.ThumbnailListener;
import app.image.ImageLoader;
import app.image.ImageQuality;
import app.image.ImageRequest;
import app.image.ImageSize;
import app.image.ListenersKtKt;
import app.image.SympticonRequest;
import app.ui.EventRecorder;

import com.zentato.android.MainActivity;
import com.zentato.android.R;
import com.zentato.android.model.Age;
import com.zentato.android.model.Diagnosis;
import com.zentato.android.model.DiagnosisRequestParams;
import com.zentato.android.model.MatchResultData;
import com.zentato.android.model.Resource;
import com.zentato.android.model.QuizViewModel;
import com.zentato.android.model.DifferentialCategory;
import com.zentato.android.model.ElronoRequestParams;

import com.bumptech.glide.signature.ObjectKey;

import dagger.android.support.AndroidSupportInjection;

import imageoptions.ImageOptions;

import java.util.ArrayList;
import java.util.List;

public class DiagnosisResultsTabPageFragment extends Fragment {
    /**
     * Package-private so the field injector in this package can assign it; it must be set before
     * the first image event is tracked.
     */
    EventRecorder metricsLogger;
    private DifferentialCategory tab;
    private RecyclerView recyclerView;
    private DiagnosisAdapter adapter;
    private DifferentialViewModel viewModel;
    /**
     * Null until the first elrono emission arrives; the tap callbacks dereference it, so they rely
     * on that emission coming first.
     */
    private ElronoRequestParams elronoParams;
    /**
     * Passed down to the adapter and into each row, where it becomes the image request signature.
     */
    private String cachingRevision;

    /**
     * Also assigned from outside; it is read only when the view model is fetched in onViewCreated.
     */
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Static accessor used by the anonymous listeners in onViewCreated to read whatever elrono
     * applyElronoParams stored last.
     */
    static ElronoRequestParams getElronoParams(DiagnosisResultsTabPageFragment instance) {
        return instance.elronoParams;
    }

    /**
     * Runs from a posted runnable, so the fragment may already be detached; in that case it does
     * nothing. A null saved state or a missing layout manager also leaves the current scroll
     * position alone.
     */
    private void restoreLayoutState(/* Nullable */ Parcelable mgrState) {
        if (getActivity() == null) {
            return;
        }
        LinearLayoutManager layoutMgr = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (mgrState != null && layoutMgr != null) {
            layoutMgr.onRestoreInstanceState(mgrState);
        }
    }

    /**
     * Resources with no data are ignored, so the rows already shown stay. The scroll restore is
     * posted rather than run inline so that it happens after the adapter's notifyDataSetChanged
     * has been handled; the same state captured in onViewCreated is passed on every emission.
     */
    private void onResultsLoaded(Parcelable layoutMgrState, Resource<QuizViewModel> results) {
        if (results.getData() == null) {
            return;
        }
        adapter.updateContent(results.getData());
        new Handler().post(() -> restoreLayoutState(layoutMgrState));
    }

    private void applyLayoutMode(TabbedDiagnosisResultsFragment.DisplayMode config) {
        adapter.setLayoutMode(config);
    }

    /**
     * Stores the elrono for later taps and sets the adapter's image flag from its skin-of-color
     * setting, which rebinds every row.
     */
    private void applyElronoParams(ElronoRequestParams elrono) {
        elronoParams = elrono;
        adapter.setImagesEnabled(elrono.getSkinOfColor());
    }


    /**
     * Only the enum ordinal goes into the arguments, and onCreate maps it back, so the order of
     * the DifferentialCategory constants decides which tab a restored fragment gets.
     */
    static DiagnosisResultsTabPageFragment newInstance(
            DifferentialCategory tab, String cachingRevision) {
        DiagnosisResultsTabPageFragment fragment = new DiagnosisResultsTabPageFragment();
        Bundle args = new Bundle();
        args.putInt("tabOrdinal", tab.ordinal());
        args.putString("cachingRevision", cachingRevision);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first so that the injected fields are present by the time onViewCreated
        // needs them.
        AndroidSupportInjection.inject(this);
        if (!getArguments().containsKey("tabOrdinal")) {
            throw new IllegalArgumentException("missing tab argument for DiagnosisResultsTabPageFragment");
        }
        // For example, an enum with four constants accepts 0 through 3; 4 or -1 is rejected below.
        int ordinal = getArguments().getInt("tabOrdinal");
        // Check for valid ordinal
        if (ordinal < 0 || ordinal >= DifferentialCategory.values().length) {
            throw new IllegalArgumentException("ordinal value of tab argument for DiagnosisResultsTabPageFragment makes no sense");
        }
        tab = DifferentialCategory.values()[ordinal];
        cachingRevision = getArguments().getString("cachingRevision");
        // The colors are created once, from the first page's context, and are then reused by every
        // page; the lock on DiagnosisViewHolder.class keeps two pages from both seeing null and
        // creating separate instances.
        synchronized(DiagnosisViewHolder.class) {
            if (DiagnosisViewHolder.getSharedColors() == null) {
                DiagnosisViewHolder.setSharedColors(new StrengthColors(getContext()));
            }
        }
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            outState.putParcelable("layoutMgrState", recyclerView.getLayoutManager().onSaveInstanceState());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_diffdx_result, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager  layoutMgr = new LinearLayoutManager(container.getContext());
        recyclerView.setLayoutManager(layoutMgr);
        // The divider is subclassed only for spacing. Each item gets a bottom offset of
        // list_item_diffdx_result_margin, and the empty onDraw means no divider line is painted.
        RecyclerView.ItemDecoration divider = new DividerItemDecoration(getContext(), layoutMgr.getOrientation()) {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,  @NonNull RecyclerView.State state) {
                int margin = getResources().getDimensionPixelSize(R.dimen.list_item_diffdx_result_margin);
                outRect.set(0, 0, 0, margin);
            }

            @Override public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent,  @NonNull RecyclerView.State state) {}
        };
        recyclerView.addItemDecoration(divider);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both callbacks build the same DiagnosisRequestParams from the diagnosis and the current
        // elrono: the age as its ordinal, the sex code as a string, and the required and selected
        // finding ids. They differ only in which MainActivity method opens the result, and the
        // cast requires the host to be MainActivity.
        DiagnosisAdapter.DiagnosisSelectionListener diffDxSelectJavascriptBridge = new DiagnosisAdapter.DiagnosisSelectionListener() {
            @Override public void openDiagnosis(Diagnosis dx) {
                DiagnosisRequestParams params = new DiagnosisRequestParams(
                        dx.getName(), dx.getId(), dx.getModuleId(),
                        getElronoParams(DiagnosisResultsTabPageFragment.this).getAge().ordinal(),
                        String.valueOf(getElronoParams(DiagnosisResultsTabPageFragment.this).getSex().getCharCode()),
                        getElronoParams(DiagnosisResultsTabPageFragment.this).getRequiredFindingIds(),
                        getElronoParams(DiagnosisResultsTabPageFragment.this).getSelectedFindingIds());
                ((MainActivity) getActivity()).openDiagnosis(params);
            }

            @Override public void openDiagnosisDetails(Diagnosis dx) {
                DiagnosisRequestParams params = new DiagnosisRequestParams(
                        dx.getName(), dx.getId(), dx.getModuleId(),
                        getElronoParams(DiagnosisResultsTabPageFragment.this).getAge().ordinal(),
                        String.valueOf(getElronoParams(DiagnosisResultsTabPageFragment.this).getSex().getCharCode()),
                        getElronoParams(DiagnosisResultsTabPageFragment.this).getRequiredFindingIds(),
                        getElronoParams(DiagnosisResultsTabPageFragment.this).getSelectedFindingIds());
                ((MainActivity) getActivity()).openDiagnosisSummary(params, false);
            }
        };
        // Sends image events from the rows to the metrics logger: primary actions are recorded as
        // image views and secondary ones as sympticon views.
        ActionListener onActionClicked = new ActionListener() {
            @Override public void trackPrimaryAction(int dxId, int moduleId, int imageId, String revision) {
                metricsLogger.recordImageView("120", dxId, moduleId, imageId, revision);
            }

            @Override public void trackSecondaryAction(int dxId, int moduleId, int imageId, String revision) {
                metricsLogger.recordSympticonView("120", dxId, moduleId, imageId, revision);
            }
        };
        // The adapter is attached before the observers are registered, because LiveData can
        // deliver a stored value at once and every callback writes to the adapter.
        adapter = new DiagnosisAdapter(tab, cachingRevision, diffDxSelectJavascriptBridge, onActionClicked);
        recyclerView.setAdapter(adapter);
        // Scoping the view model to the parent fragment, when there is one, makes all tab pages
        // share one DifferentialViewModel and therefore one set of results; without a parent the
        // page gets its own.
        viewModel = ViewModelProviders
                .of(getParentFragment() != null ? getParentFragment() : this, viewModelFactory)
                .get(DifferentialViewModel.class);
        // Captured once when the view is created; a fresh page with no saved state passes null and
        // keeps its default scroll position.
        Parcelable layoutMgrState = savedInstanceState != null
                ? savedInstanceState.getParcelable("layoutMgrState") : null;
        // The observers use the view lifecycle, so they stop when the view is destroyed and are
        // added again with the next view.
        viewModel.getResults().observe(getViewLifecycleOwner(),
                result -> onResultsLoaded(layoutMgrState, result));
        viewModel.getDisplayLive().observe(getViewLifecycleOwner(), this::applyLayoutMode);
        viewModel.getElronoLive().observe(getViewLifecycleOwner(), this::applyElronoParams);
    }

    /**
     * Holds the tab's filtered diagnoses plus an optional footer row. The same list backs both the
     * rows and the positions reported by clicks, and updateContent clears and refills it in place.
     */
    private static class DiagnosisAdapter extends RecyclerView.Adapter  {
        private List diagnoses;
        /**
         * Taken from the results' selected findings count and passed unchanged into each row's
         * MatchResultData.
         */
        private int totalCount;
        /**
         * Non-empty text adds one extra row after the diagnoses.
         */
        private String footerText;
        private TabbedDiagnosisResultsFragment.DisplayMode layoutMode = TabbedDiagnosisResultsFragment.DisplayMode.COMPACT;
        private DiagnosisViewHolder.DiagnosisItemListener itemListener;
        private DifferentialCategory tab;
        /**
         * May be null; the compact row treats null as DEFAULT.
         */
        private QuizViewModel.ViewMode displayMode;
        private boolean imagesEnabled;
        private String cachingRevision;

        interface DiagnosisSelectionListener {
            void openDiagnosis(Diagnosis diagnosis);
            void openDiagnosisDetails(Diagnosis diagnosis);
        }

        /**
         * The item listener turns adapter positions into Diagnosis objects by indexing the
         * diagnoses list, so a position is only meaningful against the list's current contents.
         */
        DiagnosisAdapter(DifferentialCategory tab, String cachingRevision, DiagnosisSelectionListener selectionListener, ActionListener onActionClicked) {
            this.cachingRevision = cachingRevision;
            diagnoses = new ArrayList();
            this.tab = tab;
            itemListener = new DiagnosisViewHolder.DiagnosisItemListener() {
                @Override
                public void onDiagnosisClicked(int position) {
                    selectionListener.openDiagnosis((Diagnosis) diagnoses.get(position));
                }

                @Override
                public void onPrimaryAction(int dxId, int moduleId, int imageId, String revision) {
                    onActionClicked.trackPrimaryAction(dxId, moduleId, imageId, revision);
                }

                @Override
                public void onSecondaryAction(int dxId, int moduleId, int imageId, String revision) {
                    onActionClicked.trackSecondaryAction(dxId, moduleId, imageId, revision);
                }

                @Override
                public void onDiagnosisDetailsRequested(int position) {
                    selectionListener.openDiagnosisDetails((Diagnosis) diagnoses.get(position));
                }
            };
        }

        /**
         * Returns a new list. The ALL tab keeps every diagnosis, and any other tab keeps those
         * whose view sort classes contain it; both keep the input order, and an empty input gives
         * an empty list.
         */
        private List filterByTab(List dxs) {
            List subset = new ArrayList();
            if (tab == DifferentialCategory.ALL) {
                subset.addAll(dxs);
            } else {
                for (Diagnosis dx : (List<Diagnosis>) dxs) {
                    if (dx.getViewSortClasses().contains(tab)) {
                        subset.add(dx);
                    }
                }
            }
            return subset;
        }

        /**
         * notifyDataSetChanged makes every row rebind, and getItemViewType then reports the new
         * type, so the list creates holders of the other layout.
         */
        void setLayoutMode(TabbedDiagnosisResultsFragment.DisplayMode layoutMode) {
            this.layoutMode = layoutMode;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Example: 5 diagnoses and a truncation message give 6 items, with the footer at
            // position 5; a null or empty message gives 5.
            int footerItemCount = footerText != null && !footerText.isEmpty() ? 1: 0;
            return (diagnoses != null ? diagnoses.size() : 0) + footerItemCount;
        }

        @Override
        public int getItemViewType(int position) {
            // The row after the last diagnosis is the footer message
            if (diagnoses != null && position == diagnoses.size()) {
                return 2;
            }
            // Every diagnosis row shares the one layout mode; types 0 and 1 must match the cases
            // in onCreateViewHolder.
            switch (layoutMode) {
                case COMPACT: return 0;
                case LARGE: return 1;
                default: throw new IllegalStateException("missing case for " + layoutMode);
            }
        }

        /**
         * Replaces the list and takes the footer, count and default view from the same results
         * object, then rebinds everything; the list object itself stays the same.
         */
        void updateContent(QuizViewModel results) {
            diagnoses.clear();
            diagnoses.addAll(filterByTab(results.getDiagnoses()));
            totalCount = results.getNumSelectedFindings();
            footerText = results.getResultsTruncatedMsg();
            displayMode = results.getDefaultView();
            notifyDataSetChanged();
        }

        void setImagesEnabled(boolean showImages) {
            imagesEnabled = showImages;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            // Dispatch is by holder class: diagnosis holders are bound from their position in the
            // list, and the message holder gets only the footer text.
            if (viewHolder instanceof DiagnosisViewHolder) {
                Diagnosis dx = (Diagnosis) diagnoses.get(position);
                ((DiagnosisViewHolder) viewHolder).bind(new MatchResultData(dx, totalCount, cachingRevision, displayMode, imagesEnabled), itemListener);
            } else if (viewHolder instanceof MessageViewHolder) {
                ((MessageViewHolder) viewHolder).bindMessage(footerText);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The types here mirror getItemViewType: 0 is compact, 1 is large and 2 is the footer
            // message; any other value throws.
            switch (viewType) {
                case 0: {
                    View view = inflater.inflate(R.layout.list_item_diffdx_result_compact, parent, false);
                    return new CompactDiagnosisViewHolder(view);
                }
                case 1: {
                    View view = inflater.inflate(R.layout.list_item_diffdx_result_large, parent, false);
                    return new LargeDiagnosisViewHolder(view);
                }
                case 2: {
                    View view = inflater.inflate(R.layout.list_item_diffdx_result_message, parent, false);
                    return new MessageViewHolder(view);
                }
            }
            throw new IllegalStateException("unknown view type " + viewType);
        }
    }

    private interface ActionListener {
        void trackPrimaryAction(int dxId,int moduleId, int imageId, String revision);
        void trackSecondaryAction(int dxId,int moduleId, int imageId, String revision);
    }

    /**
     * Footer row that shows the results-truncated message; it has no click handling.
     */
    private static class MessageViewHolder extends RecyclerView.ViewHolder {
        private TextView messageText;

        MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.text);
        }

        void bindMessage(String message) {
            messageText.setText(message);
        }
    }

    /**
     * Base row for both diagnosis layouts. It fills the name, image count and severity views and
     * stores the listener for subclasses to call. Subclasses call super.bind first because
     * sourceName and listener are set there.
     */
    private abstract static class DiagnosisViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView countText;
        private ImageView severityIcon;
        private TextView emergencyText;
        private int emergencyColor;
        private int warningColor;
        private int groupIndex;
        /**
         * Static, so every page and row shares the one instance set up in the fragment's onCreate.
         */
        private static StrengthColors sharedColors;
        protected String sourceName;
        protected DiagnosisItemListener listener;

        static interface DiagnosisItemListener {
            void onDiagnosisClicked(int position);
            void onPrimaryAction(int dxId,int moduleId, int imageId, String revision);
            void onSecondaryAction(int dxId,int moduleId, int imageId, String revision);
            void onDiagnosisDetailsRequested(int position);
        }

        DiagnosisViewHolder(View itemView) {
            super(itemView);
            emergencyColor = ResourcesCompat.getColor(itemView.getResources(),
                    R.color.category_emergencies, itemView.getContext().getTheme());
            warningColor = ResourcesCompat.getColor(itemView.getResources(), R.color.warning_yellow,
                    itemView.getContext().getTheme());
            nameText = itemView.findViewById(R.id.diagnosisTextView);
            countText = itemView.findViewById(R.id.imageCount);
            severityIcon = itemView.findViewById(R.id.severityIcon);
            emergencyText = itemView.findViewById(R.id.emergencyTextView);
            // The position is resolved when the click happens, not at bind time, so a row that has
            // moved since binding reports where it is now.
            itemView.setOnClickListener(view -> onItemClicked(view));
        }

        static StrengthColors getSharedColors() {
            return sharedColors;
        }

        static void setSharedColors(StrengthColors colors) {
            sharedColors = colors;
        }

        private void onItemClicked(View view) {
            // A negative position means the row is not tied to an adapter item, for example while
            // it is being removed; the click is then dropped, as it also is before the first bind
            // sets a listener.
            int pos = getAdapterPosition();
            if (pos >= 0 && listener != null) {
                listener.onDiagnosisClicked(pos);
            }
        }

        void bind(MatchResultData resultData, DiagnosisItemListener clickListener) {
            groupIndex = resultData.getSelectedFindingsCount();
            sourceName = resultData.getCachingRevision();
            listener = clickListener;
            Diagnosis dx = resultData.getDiagnosis();
            // A null name becomes an empty string before the HTML parse, so the view is cleared
            // instead of keeping a recycled row's text.
            String name = dx.getName() != null ? dx.getName() : "";
            String dxId = String.valueOf(dx.getId());
            nameText.setText(HtmlCompat.fromHtml(name, HtmlCompat.FROM_HTML_MODE_LEGACY));
            itemView.setContentDescription(dxId);
            nameText.setContentDescription("diagnosisName");
            countText.setContentDescription("imageCount");
            emergencyText.setContentDescription("severityText");
            // Severity 2 shows the yellow warning icon and text, and 3 shows the emergency color.
            // Any other value hides both, which also resets a recycled row that last showed an
            // emergency.
            switch (dx.getSeverity()) {
                case 2:
                    emergencyText.setVisibility(View.VISIBLE);
                    emergencyText.setText(R.string.emergency_requires_immediate_attention);
                    severityIcon.setVisibility(View.VISIBLE);
                    severityIcon.setColorFilter(warningColor);
                    break;
                case 3:
                    emergencyText.setVisibility(View.VISIBLE);
                    emergencyText.setText(R.string.potentially_life_threatening_emergency);
                    severityIcon.setVisibility(View.VISIBLE);
                    severityIcon.setColorFilter(emergencyColor);
                    break;
                default:
                    emergencyText.setText(null);
                    emergencyText.setVisibility(View.GONE);
                    severityIcon.setVisibility(View.GONE);
            }

        }

        void setImageCount(CharSequence imageCount) {
            countText.setText(imageCount);
        }
    }

    /**
     * Resolves the green, yellow and red strength colors against the given context's theme when it
     * is built; the values stay fixed after that.
     */
    static class StrengthColors {
        private ArgbEvaluator colorEvaluator = new ArgbEvaluator();
        private int greenColor;
        private int yellowColor;
        private int redColor;

        StrengthColors(Context context) {
            greenColor = ResourcesCompat.getColor(context.getResources(),
                    R.color.strength_green_100, context.getTheme());
            yellowColor = ResourcesCompat.getColor(context.getResources(),
                    R.color.strength_yellow_60, context.getTheme());
            redColor = ResourcesCompat.getColor(context.getResources(),
                    R.color.strength_red_10, context.getTheme());
        }
    }

    /**
     * Large row: the name and severity from the base class, plus a summary and a horizontal strip
     * of thumbnails whose events feed back into the row's listener.
     */
    private static class LargeDiagnosisViewHolder extends DiagnosisViewHolder {
        private RecyclerView imageRecycler;
        private ThumbnailAdapter imageAdapter;
        private TextView summaryText;

        LargeDiagnosisViewHolder(View itemView) {
            super(itemView);
            imageRecycler = itemView.findViewById(R.id.imageRecyclerView);
            summaryText = itemView.findViewById(R.id.summaryTextView);
            // The thumbnail callbacks read the listener field when they fire, so they use
            // whichever listener the latest bind stored, and they do nothing before the first
            // bind.
            ThumbnailListener onImageShown = new ThumbnailListener() {
                @Override
                public void onMediumImageShown(int dxId, int moduleId, int imageId, String revision) {
                    if (listener != null) {
                        listener.onPrimaryAction(dxId, moduleId, imageId, revision);
                    }
                }

                @Override
                public void onSympticonShown(int dxId, int moduleId, int imageId, String revision) {
                    if (listener != null) {
                        listener.onSecondaryAction(dxId, moduleId, imageId, revision);
                    }
                }

                @Override
                public void onItemClick(DiagnosisRequestParams diagnosis, List images, List sympticons, int indexOnScreen, boolean skinOfColor, int page) {
                    // The thumbnail's own params and image lists are ignored; the tap opens the
                    // details for this row's position instead.
                    int pos = getBindingAdapterPosition();
                    if (pos >= 0 && listener != null) {
                        listener.onDiagnosisDetailsRequested(pos);
                    }
                }
            };
            imageAdapter = new ThumbnailAdapter(onImageShown, R.layout.list_item_diffdx_result_image, null);
            imageRecycler.setAdapter(imageAdapter);
            imageRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
            // Each thumbnail gets a right-hand gap of list_item_dx_image_margin; unlike the outer
            // list, this decoration keeps its default drawing.
            imageRecycler.addItemDecoration(new DividerItemDecoration(itemView.getContext(), RecyclerView.HORIZONTAL) {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    int margin = parent.getResources().getDimensionPixelSize(R.dimen.list_item_dx_image_margin);
                    outRect.set(0, 0, margin, 0);
                }
            });
        }

        @Override
        void bind(MatchResultData resultData, DiagnosisItemListener clickListener) {
            super.bind(resultData, clickListener);
            Diagnosis dx = resultData.getDiagnosis();
            // For example, 4 images and 2 sympticons give 6, which is formatted through the
            // _images string.
            int imageCount = dx.getImages().size() + dx.getSympticons().size();
            setImageCount(itemView.getResources().getString(R.string._images, imageCount));
            summaryText.setText(HtmlCompat.fromHtml(dx.getSummaryHtml(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            // Fixed age and sex values for the thumbnail request params
            DiagnosisRequestParams diagnosis = new DiagnosisRequestParams(dx.getName(),
                    dx.getId(), dx.getModuleId(), Age.AGE_50_TO_59_YEARS.ordinal(), "F",
                    new int[0], new int[0]);
            // The skin-of-color list replaces the photos when the flag is set, while the
            // sympticons are the same either way. sourceName was set by super.bind just above.
            List images = resultData.getSkinOfColor() ? dx.getSkinOfColorImages() : dx.getImages();
            imageAdapter.setDataWithRevision(diagnosis, images, dx.getSympticons(), sourceName);
        }
    }

    /**
     * Compact row: a single main image chosen by the view mode, plus a plain count. Tapping the
     * image opens the details, while tapping elsewhere on the row opens the diagnosis.
     */
    private static class CompactDiagnosisViewHolder extends DiagnosisViewHolder {
        private ImageView mainImage;

        CompactDiagnosisViewHolder(View itemView) {
            super(itemView);
            mainImage = itemView.findViewById(R.id.mainImageView);
            mainImage.setOnClickListener(view -> onImageClicked(view));
        }

        private void onImageClicked(View view) {
            int pos = getBindingAdapterPosition();
            if (pos >= 0 && listener != null) {
                listener.onDiagnosisDetailsRequested(pos);
            }
        }

        private void onMediumImageLoaded(int dxId, int moduleId, int imageId, Drawable bitmap) {
            listener.onPrimaryAction(dxId, moduleId, imageId, "Medium");
        }

        private void onNormalImageLoaded(int dxId, int moduleId, int imageId, Drawable bitmap) {
            listener.onSecondaryAction(dxId, moduleId, imageId, "Normal");
        }

        /**
         * Prefers the first photo at medium size and falls back to the first sympticon at normal
         * quality; if both lists are empty no load is started.
         */
        private void bindPhotoFirst(Diagnosis dx, String source, boolean skinOfColor) {
            List images = skinOfColor ? dx.getSkinOfColorImages() : dx.getImages();
            if (!images.isEmpty()) {
                int imageId = ((Diagnosis.Image) images.get(0)).getId();
                loadMediumImage(dx.getId(), dx.getModuleId(), imageId, source);
            } else if (!dx.getSympticons().isEmpty()) {
                int sympticonId = ((Diagnosis.Sympticon) dx.getSympticons().get(0)).getId();
                loadNormalImage(dx.getId(), dx.getModuleId(), sympticonId, source);
            }

        }

        /**
         * Same as bindPhotoFirst with the order reversed: the first sympticon, then the first
         * photo.
         */
        private void bindSympticonFirst(Diagnosis dx, String source, boolean skinOfColor) {
            List images = skinOfColor ? dx.getSkinOfColorImages() : dx.getImages();
            if (!dx.getSympticons().isEmpty()) {
                int sympticonId = ((Diagnosis.Sympticon) dx.getSympticons().get(0)).getId();
                loadNormalImage(dx.getId(), dx.getModuleId(), sympticonId, source);
            } else if (!images.isEmpty()) {
                int imageId = ((Diagnosis.Image) images.get(0)).getId();
                loadMediumImage(dx.getId(), dx.getModuleId(), imageId, source);
            }
        }

        /**
         * The content description is set to the image id before loading. The caching revision goes
         * in as the request signature, and the loading drawable shows until the image arrives.
         */
        private void loadMediumImage(int dxId, int moduleId, int imageId, String source) {
            mainImage.setContentDescription(String.valueOf(imageId));
            ImageLoader.with(mainImage).load(new ImageRequest(imageId, ImageSize.MEDIUM))
                    .signature(new ObjectKey(source))
                    .placeholder(R.drawable.image_loading)
                    .apply(ImageOptions.defaultOptions())
                    .listener(ListenersKtKt.createRequestListener(bitmap -> onMediumImageLoaded(dxId, moduleId, imageId, bitmap)))
                    .into(mainImage);
        }

        private void loadNormalImage(int dxId, int moduleId, int imageId, String source) {
            mainImage.setContentDescription(String.valueOf(imageId));
            ImageLoader.with(mainImage).load(new SympticonRequest(imageId, ImageQuality.NORMAL))
                    .signature(new ObjectKey(source))
                    .placeholder(R.drawable.image_loading)
                    .apply(ImageOptions.defaultOptions())
                    .listener(ListenersKtKt.createRequestListener(bitmap -> onNormalImageLoaded(dxId, moduleId, imageId, bitmap)))
                    .into(mainImage);
        }

        @Override
        public void bind(MatchResultData resultData, DiagnosisItemListener clickListener) {
            super.bind(resultData, clickListener);
            Diagnosis dx = resultData.getDiagnosis();
            String source = resultData.getCachingRevision();
            // A missing default view falls back to DEFAULT, so the switch below always has a
            // value.
            QuizViewModel.ViewMode displayMode = resultData.getDefaultView() == null
                    ? QuizViewModel.ViewMode.DEFAULT : resultData.getDefaultView();
            // Shown as a plain number here, unlike the large row's formatted string; for example,
            // 4 images and 2 sympticons show as 6.
            setImageCount(Integer.toString(dx.getImages().size() + dx.getSympticons().size()));
            // DEFAULT lets each diagnosis choose by its own default view type, while SYMPTICON and
            // PHOTO force the same order for every row.
            switch (displayMode) {
                case DEFAULT:
                    if (Diagnosis.DefaultViewType.PHOTO == dx.getDefaultViewType()) {
                        bindPhotoFirst(dx, source, resultData.getSkinOfColor());
                    } else {
                        bindSympticonFirst(dx, source, resultData.getSkinOfColor());
                    }
                    break;
                case SYMPTICON:
                    bindSympticonFirst(dx, source, resultData.getSkinOfColor());
                    break;
                case PHOTO:
                    bindPhotoFirst(dx, source, resultData.getSkinOfColor());
                    break;
                default:
                    break;
            }
        }
    }
}
