/*
 * Shows a scrolling list of full-text search hits for the "query" argument, fetched from
 * ZentaToApi at offsets stepped by 10. onCreate reads the query and any saved start offset, then
 * builds a factory for SearchViewModel. onViewCreated obtains that view model and observes its
 * results, handing each snapshot to ResultsAdapter and updating the toolbar title. Data flows from
 * SearchViewModel through SearchDataSourceFactory to SearchDataSource, which calls
 * fetchFullTextSearchResults. ResultViewHolder binds each hit's icon, title and up to five text
 * lines, and ResultClickListener routes row clicks and image events back to the fragment.
 */
package com.zentato.android;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.EventRecorder;

import app.image.ImageLoader;
import app.image.ImageQuality;
import app.image.ImageRequest;
import app.image.ImageSize;
import app.image.ListenersKtKt;
import app.image.SympticonRequest;

import com.zentato.android.model.Age;
import com.zentato.android.model.DiagnosisRequestParams;
import com.zentato.android.model.FullTextSearch;
import com.zentato.android.model.FullTextSearchResult;

import com.zentato.android.remote.RemoteException;
import com.zentato.android.remote.RemoteUtils;
import com.zentato.android.remote.ZentaToApi;

import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import java.util.concurrent.Executors;

import javax.inject.Inject;

/**
 * Displays Full Text Search results. Uses a LiveData-backed paging RecyclerView.
 */
public class FullTextSearchResultsFragment extends Fragment {
    // arguments
    private String query;
    /**
     * Account name that RemoteUtils derives from apiService; the adapter passes it into every
     * image request a row makes.
     */
    private String region;
    /**
     * Offset of the first page to load. It is 0 on fresh creation, otherwise the "start" value
     * that onSaveInstanceState rounded down to a multiple of 10.
     */
    private int start;
    private ViewModelProvider.Factory viewModelFactory;
    /**
     * Saved layout-manager state from a previous instance. It is applied on the first snapshot
     * only and then set to null, so later snapshots do not pull the scroll position back.
     */
    private Parcelable layoutState;
    private ActionBar actionBar;
    private ResultsAdapter adapter;
    private RecyclerView recyclerView;
    @Inject
    ZentaToApi apiService;
    @Inject
    EventRecorder tracker;
    /**
     * Both checks end up comparing only getDiagnosisId, so two results with the same diagnosis id
     * count as the same item with the same contents, even if their other fields differ.
     */
    private static final DiffUtil.ItemCallback<FullTextSearch> DIFF_CALLBACK = new DiffUtil.ItemCallback<FullTextSearch>() {
        @Override
        public boolean areItemsTheSame(FullTextSearch oldItem, FullTextSearch newItem) {
            return areContentsTheSame(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(FullTextSearch oldItem, FullTextSearch newItem) {
            return oldItem.getDiagnosisId() == newItem.getDiagnosisId();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dagger.android.support.AndroidSupportInjection.inject(this);
        // The fragment must be created with an arguments bundle; without one this line throws.
        query = getArguments().getString("query");
        region = RemoteUtils.accountNameOf(apiService);
        start = 0;
        if (savedInstanceState != null) {
            layoutState = savedInstanceState.getParcelable("layout_state");
            start = savedInstanceState.getInt("start", 0);
        }
        // The factory captures query and start as they stand after the restore above, so a rebuilt
        // view model starts loading at the saved offset.
        viewModelFactory = new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // Only SearchViewModel or a subclass can be created; any other requested class
                // throws IllegalArgumentException.
                if (SearchViewModel.class.isAssignableFrom(modelClass)) {
                    return (T) new SearchViewModel(apiService, query, start);
                }
                throw new IllegalArgumentException("modelClass must be FullTextSearchResultsViewModel, got " + modelClass.getSimpleName());
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fulltext_search_results, container, false);
        final Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_home_as_up);
            actionBar.setSubtitle(R.string.app_name);
        }
        // Row clicks require the host activity to be a MainActivity, because of the cast in
        // onDiagnosisClick. The two image callbacks only record events through tracker.
        adapter = new ResultsAdapter(region, new ResultClickListener() {
            @Override
            public void onDiagnosisClick(DiagnosisRequestParams params) {
                ((MainActivity) getActivity()).openDiagnosisPreview(params);
            }

            @Override
            public void onMediumSympticonClick(int sympticonId, String sympticonCaption, int diseaseContentId, int moduleContentId) {
                // Both image callbacks pass the same fixed "160" argument; they differ only in
                // which tracker method they call.
                tracker.recordImageView("160", diseaseContentId, moduleContentId, sympticonId, sympticonCaption);
            }

            @Override
            public void onLargeSympticonClick(int sympticonId, String sympticonCaption, int diseaseContentId, int moduleContentId) {
                tracker.recordSympticonView("160", diseaseContentId, moduleContentId, sympticonId, sympticonCaption);
            }
        });
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (recyclerView != null) {
            // The first visible position is kept so it can be rounded to a page boundary below.
            int topVisible = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            outState.putParcelable("layout_state", recyclerView.getLayoutManager().onSaveInstanceState());
            // Rounds down to the 10-step offsets that SearchDataSource uses: a first visible
            // position of 27 saves start 20, so the restored load begins with the page that holds
            // row 27.
            outState.putInt("start", (topVisible/10) * 10);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment, so a retained SearchViewModel keeps its
        // original query and offset, and the factory runs only when none exists yet.
        SearchViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(SearchViewModel.class);
        // Observing with the view lifecycle owner ties the observer to this view, so a recreated
        // view does not stack up duplicate observers.
        viewModel.getResults().observe(getViewLifecycleOwner(), new Observer<PagedList<FullTextSearch>>() {
            @Override
            public void onChanged(@Nullable PagedList<FullTextSearch> snapshot) {
                // The first snapshot swaps the progress bar for the list; later snapshots repeat
                // this without visible change.
                getView().findViewById(R.id.progressBar).setVisibility(View.GONE);
                getView().findViewById(R.id.recyclerView).setVisibility(View.VISIBLE);
                adapter.submitList(snapshot);
                // Scroll state is restored only after the snapshot has been handed to the adapter,
                // and only once per restored instance.
                if (layoutState != null) {
                    if (recyclerView != null) {
                        recyclerView.getLayoutManager().onRestoreInstanceState(layoutState);
                    }
                    layoutState = null;
                }
                // The title is formatted from the snapshot's size and the query.
                actionBar.setTitle(getResources().getString(R.string.n_results_for_s, snapshot.size(), query));
            }
        });
    }

    /**
     * Holds the row views. A row can show at most five text lines, one per id in searchTextIds.
     */
    static class ResultViewHolder extends RecyclerView.ViewHolder {
        private static int[] searchTextIds = { R.id.searchResultText1, R.id.searchResultText2, R.id.searchResultText3,
            R.id.searchResultText4, R.id.searchResultText5 };
        private ImageView icon;
        private TextView title;
        private TextView[] textViews;

        ResultViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.sympticonView);
            title = (TextView) view.findViewById(R.id.title);
            textViews = new TextView[searchTextIds.length];
            for ( int i = 0; i < textViews.length; ++i) {
                textViews[i] = (TextView) view.findViewById(searchTextIds[i]);
            }
        }

        /**
         * Resets the icon to the loading drawable first, so a recycled row never shows the
         * previous row's image while the new one loads.
         */
        public void bind(FullTextSearch item, String accountName, ResultClickListener listener) {
            icon.setImageResource(R.drawable.image_loading);
            int moduleContentId = item.getModuleId();
            int diseaseContentId = item.getDiagnosisId();
            int sympticonId = item.getSympticonId();
            int sympticonCaption = item.getImageId();
            // Image choice: a nonzero sympticon id gets a large SympticonRequest; otherwise a
            // nonzero image id gets a medium ImageRequest. If both are 0, the icon stays on the
            // loading drawable.
            if (sympticonId != 0) {
                // The lambda given to createRequestListener reports a large-sympticon event with
                // this row's sympticon, diagnosis and module ids.
                ImageLoader.with(icon)
                    .load(new SympticonRequest(sympticonId, ImageQuality.LARGE))
                    .signature(new ObjectKey(accountName))
                    .placeholder(R.drawable.image_loading)
                    .apply(RequestOptions.centerCropTransform())
                    .listener(ListenersKtKt.createRequestListener(d -> dispatchLargeSympticon(listener, sympticonId, diseaseContentId, moduleContentId, d)))
                    .into(icon);
            } else if (sympticonCaption != 0) {
                // Same chain as above, but keyed by the image id and reporting a medium event
                // instead.
                ImageLoader.with(icon)
                    .load(new ImageRequest(sympticonCaption, ImageSize.MEDIUM))
                    .signature(new ObjectKey(accountName))
                    .placeholder(R.drawable.image_loading)
                    .apply(RequestOptions.centerCropTransform())
                    .listener(ListenersKtKt.createRequestListener(d -> dispatchMediumSympticon(listener, sympticonCaption, diseaseContentId, moduleContentId, d)))
                    .into(icon);
            }
            title.setText(item.getDiagnosis());
            // Each of the five slots is shown only if i is below getTextCount. For example, a
            // count of 2 fills slots 0 and 1 and hides slots 2 to 4.
            for (int i = 0; i < this.textViews.length; ++i) {
                boolean hasItem = i < item.getTextCount();
                String itemText = "";
                if (hasItem) {
                    // The first three text types wrap the text in a labelled string resource;
                    // TEXT_FRAGMENTS uses the text unchanged. Any other type leaves an empty but
                    // visible line.
                    switch (item.getTextType(i)) {
                        case MATCHING_DIFFDXS:
                            itemText = itemView.getResources().getString(R.string.differential_diagnosis_, item.getText(i));
                            break;
                        case MATCHING_FINDINGS:
                            itemText = itemView.getResources().getString(R.string.matching_findings_, item.getText(i));
                            break;
                        case MATCHING_KEYWORDS:
                            itemText = itemView.getResources().getString(R.string.keywords_, item.getText(i));
                            break;
                        case TEXT_FRAGMENTS:
                            itemText = item.getText(i);
                            break;
                    }
                }
                // Text is parsed as HTML. Unused slots get null text and GONE, so a recycled
                // holder shows none of the previous row's lines.
                textViews[i].setText(hasItem ? HtmlCompat.fromHtml(itemText, 0) : null);
                textViews[i].setVisibility(hasItem ? View.VISIBLE : View.GONE);
            }
        }

        /**
         * Placeholder state for a position that has no item yet. It resets the icon and texts but
         * leaves line visibility and any click listener from an earlier bind.
         */
        public void clear() {
            icon.setImageResource(R.drawable.image_loading);
            this.title.setText(null);
            for (TextView view : this.textViews) {
                view.setText(null);
            }
        }

        /**
         * The drawable is ignored. Both dispatchers send fixed caption strings, not the item's own
         * data.
         */
        private static void dispatchLargeSympticon(ResultClickListener listener, int sympticonId, int contentId, int moduleId, Drawable d) {
            listener.onLargeSympticonClick(sympticonId, "Large Sympticon", contentId, moduleId);
        }

        private static void dispatchMediumSympticon(ResultClickListener listener, int sympticonId, int contentId, int moduleId, Drawable d) {
            listener.onMediumSympticonClick(sympticonId,"Medium", contentId, moduleId);
        }
    }

    /**
     * Rows come from e(position), which may return null. A null item gets a cleared placeholder
     * instead of a bind.
     */
    static class ResultsAdapter extends PagedListAdapter<FullTextSearch, ResultViewHolder> {
        private String region;
        private ResultClickListener listener;

        ResultsAdapter(String region, ResultClickListener listener) {
            super(DIFF_CALLBACK);
            this.region = region;
            this.listener = listener;
        }

        @Override
        public void onBindViewHolder(ResultViewHolder holder, int position) {
            FullTextSearch item = getItem(position);
            if (item != null) {
                holder.bind(item, region, listener);
                // A new click listener is set on every bind and captures this item, so a recycled
                // row always opens the item it was last bound to.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A negative adapter position means the holder is no longer tied to a row,
                        // so the click is ignored.
                        if (holder.getAdapterPosition() < 0) { return; }
                        // Preview parameters come from the item's name, diagnosis id and module
                        // id, plus the ordinal of AGE_50_TO_59_YEARS and three nulls.
                        DiagnosisRequestParams params =
                            new DiagnosisRequestParams(
                                item.getDiagnosis(),
                                item.getDiagnosisId(),
                                item.getModuleId(),
                                Age.AGE_50_TO_59_YEARS.ordinal(),
                                null,
                                null,
                                null
                            );

                        listener.onDiagnosisClick(params);
                    }
                });
            } else {
                holder.clear();
            }
        }

        @Override
        public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.list_item_text_search_result, parent, false);
            return new ResultViewHolder(view);
        }
    }

    /**
     * Implemented by the anonymous class in onCreateView; the adapter and view holders call it.
     */
    private interface ResultClickListener {
        void onDiagnosisClick(DiagnosisRequestParams params);
        void onMediumSympticonClick(int sympticonId, String sympticonCaption, int diseaseContentId, int moduleContentId);
        void onLargeSympticonClick(int sympticonId, String sympticonCaption, int diseaseContentId, int moduleContentId);
    }

    /**
     * Builds its LiveData once, in the constructor, so every observer of this view model shares
     * one result stream.
     */
    static class SearchViewModel extends ViewModel {
        private LiveData<PagedList<FullTextSearch>> results;
        SearchViewModel(ZentaToApi apiService, String query, int start) {
            // The 10 here matches the offset step SearchDataSource uses for its keys. A new
            // single-thread executor is created for each view model.
            results = (new LivePagedListBuilder<>(
                    new SearchDataSourceFactory(apiService, query, start),
                    10
            ).setFetchExecutor(Executors.newSingleThreadExecutor())).build();
        }

        LiveData<PagedList<FullTextSearch>> getResults() { return results; }
    }

    /**
     * Keys are integer result offsets. Each load method calls the API with one offset and reports
     * keys 10 away from it.
     */
    static class SearchDataSource extends PageKeyedDataSource<Integer, FullTextSearch> {
        private final ZentaToApi apiService;
        private String query;
        private int startOffset;

        SearchDataSource(ZentaToApi apiService, String query, int start) {
            this.apiService = apiService;
            this.query = query;
            this.startOffset = start;
        }

        /**
         * Initial load, always at the constructor's startOffset.
         */
        @Override
        public void loadInitial(@NonNull PageKeyedDataSource.LoadInitialParams<Integer> params, @NonNull PageKeyedDataSource.LoadInitialCallback<Integer, FullTextSearch> callback) {
            try {
                FullTextSearchResult result = apiService.fetchFullTextSearchResults(query, startOffset);
                Log.d("FullTextS...DataSource", "ran search, start = " + startOffset);
                // Example: startOffset 20 reports items placed at 20, the total from
                // getTotalCount, previous key 10 and next key 30. At 0 the previous key is null,
                // because nothing comes before.
                callback.onResult(
                        result.getSearchResults(),
                        startOffset,
                        result.getTotalCount(),
                        startOffset == 0 ? null : startOffset - 10,
                        startOffset + 10
                );
            } catch(RemoteException exception) {
                // On RemoteException the error is only logged and the callback is never called.
                // The same holds in the two methods below.
                Log.e("FullTextS...DataSource", "loadInitial failed", exception);
            }
        }

        /**
         * Loads the page at the given key.
         */
        @Override
        public void loadAfter(@NonNull PageKeyedDataSource.LoadParams<Integer> params, @NonNull PageKeyedDataSource.LoadCallback<Integer, FullTextSearch> callback) {
            try {
                FullTextSearchResult result = apiService.fetchFullTextSearchResults(query, params.key);
                Log.d("FullTextS...DataSource", "ran search, start = " + params.key);
                // The next key is the requested offset plus 10: a request at 30 reports 40.
                callback.onResult(
                    result.getSearchResults(),
                    params.key + 10
                );
            } catch(RemoteException exception) {
                Log.e("FullTextS...DataSource", "loadAfter failed", exception);
            }
        }

        /**
         * Loads the page at the given key, reporting a key 10 lower: a request at 20 reports 10, and
         * one at 0 reports null, because nothing comes before.
         */
        @Override
        public void loadBefore(@NonNull PageKeyedDataSource.LoadParams<Integer> params, @NonNull PageKeyedDataSource.LoadCallback<Integer, FullTextSearch> callback) {
            try {
                FullTextSearchResult result = apiService.fetchFullTextSearchResults(query, params.key);
                Log.d("FullTextS...DataSource", "ran search, start = " + params.key);
                callback.onResult(
                    result.getSearchResults(),
                    params.key == 0 ? null : params.key - 10
                );
            } catch(RemoteException exception) {
                Log.e("FullTextS...DataSource", "loadBefore failed", exception);
            }
        }
    }

    /**
     * Stores the constructor arguments so each data source it makes repeats the same query and
     * start offset.
     */
    static class SearchDataSourceFactory extends DataSource.Factory<Integer, FullTextSearch> {
        private final ZentaToApi apiService;
        private String query;
        private int startOffset;

        SearchDataSourceFactory(ZentaToApi apiService, String query, int start) {
            this.apiService = apiService;
            this.query = query;
            this.startOffset = start;
        }

        @NonNull
        @Override
        public DataSource<Integer, FullTextSearch> create() {
            // Each call returns a new SearchDataSource that begins at the stored startOffset.
            Log.d("FullTextSearchDSFactory", "made a datasource");
            return new SearchDataSource(apiService, query, startOffset);
        }
    }
}
