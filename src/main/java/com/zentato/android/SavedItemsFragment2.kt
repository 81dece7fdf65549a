/*
 * Shows the user's saved diagnoses as a paged list, reloading it on start, on pull-to-refresh,
 * when the shared progress signal turns true, and after any delete. The list, its loading state,
 * the chosen item and delete results all come from one activity-scoped view model, which this
 * fragment observes to toggle the list, empty view and progress bar. Dependencies are injected in
 * onCreate, and the view models are only reached after that. Tapping a bookmark opens a dialog,
 * while selecting a saved diagnosis logs an analytics event and hands its parameters to the host
 * activity.
 */
package com.zentato.android

import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import com.zentato.android.BookmarkViewHolder.BookmarkClickListener
import dagger.android.support.AndroidSupportInjection
import app.ui.binding.SavedItemPageBinding
import app.ui2.BookmarkDialogFragment
import app.ui2.DiagnosisViewModel
import app.ui2.SearchViewModel
import com.zentato.android.diagnosis.Bookmark
import com.zentato.android.model.DiagnosisRequestParams
import javax.inject.Inject

class SavedItemsFragment2 : Fragment(), BookmarkClickListener {
    private lateinit var savedItemAdapter: SavedItemsAdapter
    private lateinit var binding: SavedItemPageBinding
    /**
     * Activity-scoped, so these instances are shared with other fragments of the same activity and
     * outlive this fragment's view. The factory lambda runs on first access, so it needs the
     * injected viewModelFactory to be set by then.
     */
    private val savedItemsViewModel: DiagnosisViewModel by activityViewModels { viewModelFactory }
    private val bookmarkViewModel: DiagnosisViewModel by activityViewModels { viewModelFactory }

    private val sharedViewModel: SearchViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var segmentAnalytics: AnalyticsTracker

    /**
     * Every reload asks for page "1" with 50 items, so only the first 50 saved items can be
     * listed.
     */
    var page = "1"
        private set
    var pageSize = "50"
        private set

    private fun trackScreenView() {
        segmentAnalytics.sendTrackEvents("Saved Items Viewed")
    }

    private fun refreshData() {
        savedItemsViewModel.searchDiagnoses(page, pageSize)
        // The refresh spinner is cleared right after the request call returns.
        binding.refreshLayout.isRefreshing = false
    }

    override fun onBookmarkClick(item: Bookmark) {
        // The dialog opens only once the adapter holds a non-null bookmark list.
        if (savedItemAdapter.itemList != null) {
            BookmarkDialogFragment(item).apply {
                isCancelable = true
                show(childFragmentManager, "")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateView, because the view-model delegates and analytics depend
        // on the injected fields.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SavedItemPageBinding.inflate(layoutInflater)
        val layoutManager = LinearLayoutManager(context)
        binding.savedItemsList.layoutManager = layoutManager
        // The adapter starts with whatever result the view model already holds, which may be null.
        savedItemAdapter = SavedItemsAdapter(
            savedItemsViewModel.diagnosisResult.value?.data?.toMutableList(),
            savedItemsViewModel,
            lifecycleScope,
            viewLifecycleOwner
        )
        binding.savedItemsList.adapter = savedItemAdapter

        // The divider draws nothing because onDraw is empty. It only adds the list-item image
        // margin as bottom spacing under each row.
        val dividerItemDecoration: RecyclerView.ItemDecoration =
            object : DividerItemDecoration(context, layoutManager.orientation) {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    outRect.set(
                        0,
                        0,
                        0,
                        resources.getDimensionPixelSize(R.dimen.list_item_dx_image_margin)
                    )
                }

                override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {}
            }

        binding.savedItemsList.addItemDecoration(dividerItemDecoration)
        binding.recentlyViewedText.visibility = View.GONE
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreenView()
        // Clearing the old result first keeps a previous result from rendering before the new
        // search answers.
        savedItemsViewModel.diagnosisResult.value = null
        savedItemsViewModel.searchDiagnoses(page, pageSize)
        savedItemsViewModel.diagnosisResult.observe(viewLifecycleOwner) {
            // The empty view appears only for a non-null result whose data is an empty list. A
            // null result or null data keeps the list visible.
            if (it != null && it.data?.isEmpty() == true) {
                binding.emptyListLayout.visibility = View.VISIBLE
                binding.savedItemsList.visibility = View.GONE
            } else {
                binding.emptyListLayout.visibility = View.GONE
                binding.savedItemsList.visibility = View.VISIBLE
            }
        }
        binding.refreshLayout.setOnRefreshListener { refreshData() }
        // A VISIBLE progress value from the shared search view model reloads the list. The spinner
        // is set and cleared within the same callback.
        sharedViewModel.progressVisibility.observe(viewLifecycleOwner) {
            if (it == View.VISIBLE) {
                binding.refreshLayout.isRefreshing = true
                savedItemsViewModel.searchDiagnoses(page, pageSize)
                binding.refreshLayout.isRefreshing = false
            }
        }
        savedItemAdapter.clickListener = this
        // This observer and the result observer both set the list's visibility, so whichever fires
        // last decides it.
        savedItemsViewModel.loading.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = if (it == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (it == true) {
                binding.savedItemsList.visibility = View.GONE
            } else {
                binding.savedItemsList.visibility = View.VISIBLE
            }
        }
        savedItemsViewModel.diagnosisRequest.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            // The request is a pair: first holds the saved-item id, and second must be a
            // DiagnosisRequestParams, or the cast throws.
            val diagnosisRequestParams = it.second as DiagnosisRequestParams
            val map = HashMap<String, Any?>()
            map["diagnosis_name"] = diagnosisRequestParams.diagnosisName
            map["diagnosis_id"] = diagnosisRequestParams.diagnosisId.toString()
            map["module_id"] = diagnosisRequestParams.moduleId.toString()
            map["saved_diagnosis_id"] = it.first
            segmentAnalytics.trackEvent("Saved Dx Selected", map)
            (requireActivity() as MainActivity).openDiagnosisPreview(diagnosisRequestParams)
        }
        savedItemsViewModel.deleteStatus.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            // Any non-null delete status, whatever its value, reloads the first page.
            savedItemsViewModel.searchDiagnoses(page, pageSize)
        }
    }
}
